/*
 * Copies the contact email to the clipboard and confirms it in a toast.
 */
package com.dorronor.cadktw.module.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 联系我们: copies the contact address to the clipboard.
 */
class ContactAction(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        val email = view.context.getString(R.string.contact_email)
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the email is its text, and it replaces whatever the
        // clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText("contact", email))
        j.Toasts.showShort(page, "已复制联系邮箱：$email")
    }
}
