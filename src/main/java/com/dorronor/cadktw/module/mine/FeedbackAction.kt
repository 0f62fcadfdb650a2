package com.dorronor.cadktw.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 意见反馈: opens the mail composer addressed to the contact address, or says that no app
 * can send mail.
 */
class FeedbackAction(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + view.context.getString(R.string.contact_email)))
            .putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
        try {
            page.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            j.Toasts.showShort(page, "未找到可发送邮件的应用")
        }
    }
}
