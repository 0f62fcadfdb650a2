package com.welsalia.common.module.mine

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

import stub.PayService

/**
 * The VIP page: the membership pitch and a buy button. A paid purchase makes the stored user a
 * member until the expiry that the payment gives.
 */
class VipFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val pitch = TextView(context)
        pitch.text = "开通会员畅享无限超快速导入，去除所有广告"
        val status = TextView(context)
        val buy = Button(context)
        buy.text = "立即开通"
        buy.setOnClickListener { status.text = buy() }
        layout.addView(pitch)
        layout.addView(buy)
        layout.addView(status)
        return layout
    }

    /** Asks the billing service for a membership; returns what the page then says. */
    private fun buy(): String {
        val user = AccountStore.getUser(requireContext()) ?: return "请登录后使用该功能~"
        val expiry = PayService.buy(PRODUCT_MEMBERSHIP) ?: return "支付未完成，会员未开通"
        AccountStore.save(requireContext(), user.copy(mStatus = true, expiry = expiry))
        return "会员已开通"
    }

    companion object {
        private const val PRODUCT_MEMBERSHIP = "vip_membership"
    }
}
