/*
 * Builds a centered column of the stored nickname and a log-out button; logging out clears the
 * stored account and closes the hosting activity.
 */
package com.welsalia.common.module.mine.accountsetting

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.welsalia.common.AccountStore

/**
 * Account management: the signed-in account and a log-out button.
 */
class AccountSettingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val account = TextView(context)
        // Read once at creation; with no user or no nickname the text is empty.
        account.text = AccountStore.getUser(context)?.nickName
        val logout = Button(context)
        logout.text = "退出登录"
        logout.setOnClickListener {
            // Clearing first means the Mine page, which reloads the account in onResume, shows the
            // logged-out header when it comes back.
            AccountStore.clear(context)
            requireActivity().finish()
        }
        layout.addView(account)
        layout.addView(logout)
        return layout
    }
}
