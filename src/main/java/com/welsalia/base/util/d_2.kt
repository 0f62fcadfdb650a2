package com.welsalia.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.welsalia.base.FragmentContainerActivity

/**
 * Starts pages from a fragment: extras are gathered first; with a request code c the activity is
 * started for result.
 */
class d_2(private val fragment: Fragment) {
    /** Request code; null starts without a result. */
    var c: Int? = null

    private val extras = Bundle()

    fun b(key: String, value: ArrayList<String>): d_2 {
        extras.putStringArrayList(key, value)
        return this
    }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) {
        val intent = Intent(fragment.requireContext(), cls).putExtras(extras)
        val requestCode = c
        if (requestCode != null) {
            fragment.startActivityForResult(intent, requestCode, options)
        } else {
            fragment.startActivity(intent, options)
        }
    }

    companion object {
        /** Opens fragmentClass in a FragmentContainerActivity, with the starter's extras as arguments. */
        @JvmStatic
        fun a(starter: d_2, fragmentClass: Class<out Fragment>) {
            starter.extras.putString(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name)
            starter.startActivity(FragmentContainerActivity::class.java, null)
        }
    }
}
