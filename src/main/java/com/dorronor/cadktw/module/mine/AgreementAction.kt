package com.dorronor.cadktw.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 用户协议: opens the user agreement page, or says that no app can open it.
 */
class AgreementAction(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        try {
            page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.agreement_url))))
        } catch (e: ActivityNotFoundException) {
            j.Toasts.showShort(page, "未找到可打开网页的应用")
        }
    }
}
