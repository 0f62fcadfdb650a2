/*
 * Declares the binding of the Mine page layout: the two ad views found by id, the page and view
 * model variables whose setters a generated subclass provides, and an inflate entry point.
 */
package com.dorronor.cadktw.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.anythink.nativead.api.ATNativeAdView
import com.dorronor.cadktw.R
import com.dorronor.cadktw.module.mine.MineFragment
import com.dorronor.cadktw.module.mine.MineViewModel

/**
 * Binding of layout fragment_mine: the views found by id, the page and view model variables.
 */
abstract class FragmentMineBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int,
    @JvmField val adGroup: ImageView?,
    @JvmField val adView: ATNativeAdView?
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    /**
     * Set through setPage; MineFragment passes itself in onCreateView.
     */
    @JvmField
    protected var mPage: MineFragment? = null

    @JvmField
    protected var mViewModel: MineViewModel? = null

    abstract fun setPage(page: MineFragment?)

    abstract fun setViewModel(viewModel: MineViewModel?)

    companion object {
        // Inflates with a null binding component; the mapper turns it into a
        // FragmentMineBindingImpl when the root tag is layout/fragment_mine_0.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentMineBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, null)
    }
}
