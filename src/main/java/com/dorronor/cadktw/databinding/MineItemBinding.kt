package com.dorronor.cadktw.databinding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * Binding of layout mine_item, one row of the Mine page: icon, title and description.
 */
abstract class MineItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    localFieldCount: Int
) : ViewDataBinding(bindingComponent, root, localFieldCount) {

    @JvmField
    protected var mImgRes: Int = 0

    @JvmField
    protected var mTitle: String? = null

    @JvmField
    protected var mDesc: String? = null

    abstract fun setImgRes(imgRes: Int)

    abstract fun setTitle(title: String?)

    abstract fun setDesc(desc: String?)
}
