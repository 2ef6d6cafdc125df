/*
 * Declares the views of a document row and its bound DocumentItem: an icon, the card around the
 * row, a title, a subtitle and a checkbox. The constructor stores the five views it is handed, in
 * the order icon, card, title, subtitle, checkbox, and leaves setItem abstract for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.DocumentItem;

@SuppressWarnings("unchecked")
public abstract class DocumentItemBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int defaultId = 0;

    
    /**
     * Holds the current document; it starts null and nothing in this class sets it.
     */
    public DocumentItem item;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * Each view argument is stored in the field of the same name, and the annotations state that
     * none may be null.
     */
    public DocumentItemBinding(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatImageView icon,
        @NonNull com.google.android.material.card.MaterialCardView cardView,
        @NonNull com.google.android.material.textview.MaterialTextView titleText,
        @NonNull com.google.android.material.textview.MaterialTextView subtitleText,
        @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox) {
        super(BindingComponent, root, index);
        this.icon = icon;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
    }

    public abstract void setItem(@Nullable DocumentItem Item);
}
