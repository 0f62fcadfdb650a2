package com.dorronor.cadktw.module.mine

import android.content.Intent
import android.net.Uri
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 用户协议: opens the user agreement page.
 */
class b(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.agreement_url))))
    }
}
