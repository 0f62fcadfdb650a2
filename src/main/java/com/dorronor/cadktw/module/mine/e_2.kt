package com.dorronor.cadktw.module.mine

import android.content.Intent
import android.net.Uri
import android.view.View

import com.dorronor.cadktw.R

/**
 * Row 隐私政策: opens the privacy policy page.
 */
class e_2(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(view.context.getString(R.string.policy_url))))
    }
}
