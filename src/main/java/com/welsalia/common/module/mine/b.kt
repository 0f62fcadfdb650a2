package com.welsalia.common.module.mine

import androidx.fragment.app.Fragment

import com.welsalia.base.util.d_2

/**
 * Opens the VIP page from fragment.
 */
class b(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        d_2.a(d_2(fragment), VipFragment::class.java)
    }
}
