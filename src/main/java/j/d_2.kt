package j

import android.widget.Toast

import androidx.fragment.app.Fragment

/**
 * Toasts shown from a page.
 */
object d_2 {
    /** A short toast. */
    @JvmStatic
    fun b(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** A long toast. */
    @JvmStatic
    fun d(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
