/*
 * Turns a layout id and an inflated root view into that layout's binding, after checking that the
 * root's tag names the matching layout; a layout id it does not know yields null.
 */
package androidx.databinding

import android.view.View

import com.dorronor.cadktw.R
import com.dorronor.cadktw.databinding.FragmentMineBindingImpl
import com.dorronor.cadktw.databinding.MineItemBindingImpl

/**
 * The app's layout-to-binding mapper: the binding class for each layout, checked against the tag
 * that the layout's root carries.
 */
class DataBinderMapperImpl {
    fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // A view without a tag cannot be matched, so this throws before the layout id is even
        // looked at.
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        return when (layoutId) {
            // A known layout whose root carries any other tag throws instead of binding.
            R.layout.fragment_mine -> if (tag == "layout/fragment_mine_0") {
                FragmentMineBindingImpl(component, view)
            } else {
                throw IllegalArgumentException("The tag for fragment_mine is invalid. Received: $tag")
            }
            R.layout.mine_item -> if (tag == "layout/mine_item_0") {
                MineItemBindingImpl(component, view)
            } else {
                throw IllegalArgumentException("The tag for mine_item is invalid. Received: $tag")
            }
            else -> null
        }
    }
}
