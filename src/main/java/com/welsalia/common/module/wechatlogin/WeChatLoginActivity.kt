/*
 * Builds a login screen in code: one button per offered channel and a status line. A tap asks
 * SignInService for the account; on success it saves it and finishes with RESULT_OK, and on
 * failure it shows a retry message and stays.
 */
package com.welsalia.common.module.wechatlogin

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.welsalia.common.AccountStore
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User

import stub.SignInService

/**
 * The login screen: a button for each channel of the extra login_channel_list (all when absent).
 * A sign-in stores the user and returns RESULT_OK.
 */
class WeChatLoginActivity : AppCompatActivity() {
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Names map back with valueOf, so each must be an enum constant name such as WECHAT; an
        // unknown name throws IllegalArgumentException.
        val channels = intent.getStringArrayListExtra(EXTRA_CHANNELS)?.map { LoginChannel.valueOf(it) }
            ?: LoginChannel.values().toList()
        for (channel in channels) {
            val button = Button(this)
            button.text = channel.label
            button.setOnClickListener { signIn(channel) }
            layout.addView(button)
        }
        // Created before setContentView, so it exists before any button can be tapped.
        status = TextView(this)
        layout.addView(status)
        setContentView(layout)
    }

    private fun signIn(channel: LoginChannel) {
        val account = SignInService.signIn(channel)
        if (account == null) {
            status.text = "登录失败，请重试"
            return
        }
        // The stored user gets only name and avatar, so it starts as a non-member with no expiry.
        AccountStore.save(this, User(account.nickName, account.avatarUrl))
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_CHANNELS = "login_channel_list"
    }
}
