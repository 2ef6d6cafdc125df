/*
 * Keeps the title and size text views of the extension row for ExtensionItemBinding and for other
 * code that reaches them by name. Its constructor receives four views in the order image,
 * extension label, title, size, and passes only the component, root and index on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExtensionItemBindingBase extends ViewDataBinding {

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView sizeText;

    // ivImage and tvExtension are passed in but not kept
    public ExtensionItemBindingBase(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatImageView ivImage,
        @NonNull com.google.android.material.textview.MaterialTextView tvExtension,
        @NonNull com.google.android.material.textview.MaterialTextView titleText,
        @NonNull com.google.android.material.textview.MaterialTextView sizeText) {
        super(BindingComponent, root, index);
        this.titleText = titleText;
        this.sizeText = sizeText;
    }
}
