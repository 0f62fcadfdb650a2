package com.dorronor.cadktw.module.mine

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Row 版本更新: opens the app's store page when an update is out, else says this is the newest.
 */
class f_2(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        if (page.viewModel.isNeedUpdate.value == true) {
            page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + view.context.packageName)))
        } else {
            j.d_2.b(page, "当前已是最新版本")
        }
    }
}
