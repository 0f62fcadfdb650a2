package j

import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Toasts shown from a page.
 */
object Toasts {
    /** A short toast. */
    @JvmStatic
    fun showShort(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A long toast. */
    @JvmStatic
    fun showLong(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
