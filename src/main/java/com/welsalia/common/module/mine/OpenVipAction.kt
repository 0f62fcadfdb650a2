/*
 * Opens the VIP page in a FragmentContainerActivity, started without a result and with no extra
 * arguments.
 */
package com.welsalia.common.module.mine

import androidx.fragment.app.Fragment

import com.welsalia.base.util.PageStarter

/**
 * Opens the VIP page from fragment.
 */
class OpenVipAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        PageStarter.startFragment(PageStarter(fragment), VipFragment::class.java)
    }
}
