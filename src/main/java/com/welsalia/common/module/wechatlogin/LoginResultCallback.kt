package com.welsalia.common.module.wechatlogin

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Result of a login started through the headless fragment: removes that fragment, then calls
 * success on RESULT_OK and fail otherwise.
 */
class LoginResultCallback(
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val success: (() -> Unit)?,
    private val fail: (() -> Unit)?
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        if (result.resultCode == Activity.RESULT_OK) {
            success?.invoke()
        } else {
            fail?.invoke()
        }
    }
}
