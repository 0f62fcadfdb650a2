package com.welsalia.common

import androidx.fragment.app.Fragment

import com.welsalia.common.data.bean.LoginChannel

/**
 * A login handler that the app may hand in through AccountStore.Config.loginHandler; it then
 * starts the login itself.
 */
interface LoginHandler {
    fun startLogin(fragment: Fragment, channels: List<LoginChannel>)
}
