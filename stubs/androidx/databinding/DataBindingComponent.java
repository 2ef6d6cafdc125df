// Stand-in for the AndroidX data-binding runtime: the component handed to every binding (the app
// defines no binding adapters that need one, so it is always null).
package androidx.databinding;

public interface DataBindingComponent {
}
