/*
 * Holds a progress bar and a status text view as final fields, set once from the views a subclass
 * passes in; the other constructor arguments go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final AppCompatTextView statusText;

    public ProgressTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
