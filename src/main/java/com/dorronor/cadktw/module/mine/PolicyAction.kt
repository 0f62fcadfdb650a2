package com.dorronor.cadktw.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 隐私政策: opens the privacy policy page, or says that no app can open it.
 */
class PolicyAction(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        try {
            page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.policy_url))))
        } catch (e: ActivityNotFoundException) {
            j.Toasts.showShort(page, "未找到可打开网页的应用")
        }
    }
}
