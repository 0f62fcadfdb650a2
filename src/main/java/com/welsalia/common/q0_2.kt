package com.welsalia.common

import androidx.fragment.app.Fragment

import com.welsalia.common.data.bean.LoginChannel

/**
 * A login handler that the app may hand in through k_2.b_3.g; it then starts the login itself.
 */
interface q0_2 {
    fun a(fragment: Fragment, channels: List<LoginChannel>)
}
