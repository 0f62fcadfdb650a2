package com.welsalia.common.data.bean

/**
 * The services an account can sign in with; label is the login button's text.
 */
enum class LoginChannel(val label: String) {
    WECHAT("微信登录"),
    QQ("QQ登录")
}
