package com.welsalia.base.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.welsalia.base.FragmentContainerActivity

/**
 * Starts pages from a fragment: extras are gathered first; with a request code the activity is
 * started for result.
 */
class PageStarter(private val fragment: Fragment) {
    /** Request code; null starts without a result. */
    var requestCode: Int? = null

    private val extras = Bundle()

    fun putStringArrayList(key: String, value: ArrayList<String>): PageStarter {
        extras.putStringArrayList(key, value)
        return this
    }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) {
        val intent = Intent(fragment.requireContext(), cls).putExtras(extras)
        val code = requestCode
        if (code != null) {
            fragment.startActivityForResult(intent, code, options)
        } else {
            fragment.startActivity(intent, options)
        }
    }

    companion object {
        /** Opens fragmentClass in a FragmentContainerActivity, with the starter's extras as arguments. */
        @JvmStatic
        fun startFragment(starter: PageStarter, fragmentClass: Class<out Fragment>) {
            starter.extras.putString(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClass.name)
            starter.startActivity(FragmentContainerActivity::class.java, null)
        }
    }
}
