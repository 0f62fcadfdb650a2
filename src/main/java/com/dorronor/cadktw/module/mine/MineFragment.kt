package com.dorronor.cadktw.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.anythink.interstitial.api.ATInterstitial
import com.dorronor.cadktw.databinding.FragmentMineBinding
import com.welsalia.common.AccountStore

/**
 * The Mine page: account header, membership card and rows, bound through FragmentMineBinding.
 */
class MineFragment : Fragment() {
    val viewModel: MineViewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMineBinding.inflate(inflater, container, false)
        binding.setPage(this)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    /** The page shows again after login, the VIP page or logout: reload what it shows. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh(requireContext())
    }

    /**
     * Runs callback behind the interstitial ad of placement key. Members, whose membership removes
     * all ads, skip it.
     */
    fun runBehindInterstitialAd(key: String, callback: () -> Unit) {
        if (AccountStore.getUser(requireContext())?.mStatus == true) {
            callback()
        } else {
            ATInterstitial.show(requireActivity(), key, callback)
        }
    }
}
