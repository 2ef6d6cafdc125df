/*
 * Declares the two text views of the block and the FileIconModel bound to it, and leaves setItem
 * to MoreFunBinding. The constructor stores the title and then the subtitle, and MoreFunBinding
 * passes slots 2 and 1 for them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.FileIconModel;

public abstract class MoreFunBindingBase extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int defaultId = 0;

    /**
     * Starts null; MoreFunBinding.setItem writes it and c() reads its text.
     */
    public FileIconModel item;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView moreFunText;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView moreFunSubtitle;

    public MoreFunBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull com.google.android.material.textview.MaterialTextView moreFunText,
        @NonNull com.google.android.material.textview.MaterialTextView moreFunSubtitle) {
        super(BindingComponent, root, index);
        this.moreFunText = moreFunText;
        this.moreFunSubtitle = moreFunSubtitle;
    }

    public abstract void setItem(@Nullable FileIconModel Item);
}
