package com.dorronor.cadktw.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Row 版本更新: opens the app's store page when an update is out (or says that there is no store),
 * else says this is the newest.
 */
class UpdateAction(private val page: MineFragment, private val view: View) : () -> Unit {
    override fun invoke() {
        if (page.viewModel.isNeedUpdate.value == true) {
            try {
                page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + view.context.packageName)))
            } catch (e: ActivityNotFoundException) {
                j.Toasts.showShort(page, "未找到应用商店")
            }
        } else {
            j.Toasts.showShort(page, "当前已是最新版本")
        }
    }
}
