/*
 * Replacement of the androidx.databinding runtime, which no registry here serves: inflates a
 * layout and binds it through the app's layout-to-binding mapper (DataBinderMapperImpl).
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        int childCount = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Attached to the parent, inflate returns the parent: the new root is its last child.
        View root = attachToParent && parent != null ? parent.getChildAt(childCount) : view;
        return (T) bind(bindingComponent, root, layoutId);
    }

    /** Returns the binding already made for this root, or a new one from the mapper. */
    public static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return existing;
        }
        return sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
