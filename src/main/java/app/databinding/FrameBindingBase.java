/*
 * An abstract ViewDataBinding with no views or variables of its own; the constructor only forwards
 * the component, root and index.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {


    public FrameBindingBase(Object BindingComponent, @NonNull View root, int index) {
        super(BindingComponent, root, index);
    }
}
