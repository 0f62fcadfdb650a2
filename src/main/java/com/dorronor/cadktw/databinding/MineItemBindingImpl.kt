/*
 * Binds one row of the Mine page to an icon resource, a title and a description. Each setter
 * stores its value, ORs its dirty bit and requests a rebind; executeBindings then takes and clears
 * the flags under the lock and writes only the views whose own bit, or the full-invalidation bit,
 * is set. Construction maps the four tagged views, clears their tags and invalidates everything,
 * so the first pass fills all three views.
 */
package com.dorronor.cadktw.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * No LiveData is observed here, so 0 local field slots are passed up.
 */
class MineItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MineItemBinding(bindingComponent, root, 0) {

    /**
     * mapBindings fills 4 slots: 0 the root, 1–3 the icon, title and description.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null)
    )

    /**
     * Dirty bits: 0x1 imgRes, 0x2 title, 0x4 desc, 0x8 full invalidation.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView

    init {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        // Stores this binding as the root's tag, where data binding later finds it from the view.
        setRootTag(root)
        // Replaces the initial -1 with 0x8 before any pass has run.
        invalidateAll()
    }

    /**
     * 2 desc, 5 imgRes and 11 title are the ids passed to notifyPropertyChanged in the setters.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            2 -> setDesc(value as String?)
            5 -> setImgRes(value as Int)
            11 -> setTitle(value as String?)
            else -> variableSet = false
        }
        // False tells the caller that the id is not a variable of this layout; nothing is changed
        // then.
        return variableSet
    }

    override fun setImgRes(imgRes: Int) {
        this.mImgRes = imgRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    override fun setDesc(desc: String?) {
        this.mDesc = desc
        synchronized(this) {
            // OR keeps other pending bits: setTitle then setDesc leaves 0x6, and both text views
            // update in one pass.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x8 alone selects every view in executeBindings.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Taking and clearing in one locked step means a setter that runs during the pass sets
            // a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0
        }
        // A row with no icon yet (0) keeps its image empty.
        if ((dirtyFlags and 0x9L) != 0L && mImgRes != 0) {
            mboundView1.setImageResource(mImgRes)
        }
        // 0xa is title or full; after only setDesc the flags are 0x4, and 0x4 and 0xa is 0, so the
        // title view is left as is.
        if ((dirtyFlags and 0xaL) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, mTitle)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(mboundView3, mDesc)
        }
    }
}
