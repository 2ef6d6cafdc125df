// Stand-in for the AndroidX data-binding runtime: the data-binding component type under the short
// name the binding classes use for it; DataBindingComponent is one.
package androidx.databinding;

public interface c_2 {
}
