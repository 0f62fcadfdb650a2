package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.welsalia.common.data.bean.LoginChannel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * Launches the login screen through launcher, offering channels (all when null). continuation is
 * that of the coroutine that runs it, unused here.
 */
class LaunchLoginAction(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val channels: List<LoginChannel>?,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(context, WeChatLoginActivity::class.java)
        if (channels != null) {
            intent.putStringArrayListExtra(WeChatLoginActivity.EXTRA_CHANNELS, ArrayList(channels.map { it.name }))
        }
        launcher.launch(intent)
    }
}
