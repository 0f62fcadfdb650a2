/*
 * Replacement of the androidx.databinding runtime, which no registry here serves: the
 * component handed to bindings for binding adapters. This app's adapters are static, so it
 * declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
