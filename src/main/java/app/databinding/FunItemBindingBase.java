/*
 * Declares a row with an icon and a text label bound to a FileIconModel. The constructor stores
 * the two views in that order, and setItem is left abstract for a subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.FileIconModel;

public abstract class FunItemBindingBase extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int defaultId = 0;

    /**
     * Starts null and is public, so it can be read or replaced without going through setItem.
     */
    public FileIconModel item;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView label;

    public FunItemBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatImageView icon,
        @NonNull com.google.android.material.textview.MaterialTextView label) {
        super(BindingComponent, root, index);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(@Nullable FileIconModel Item);
}
