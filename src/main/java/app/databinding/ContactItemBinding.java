/*
 * Declares the contact row's five views and its bound ContactItem, so that ContactItemBindingImpl
 * can fill them and other code can reach them by name. The constructor only stores the views it is
 * given. setItem is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.ContactItem;

@SuppressWarnings("unchecked")
public abstract class ContactItemBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public static final int defaultId = 0;
    
    /**
     * Bound variable. It may be null, and in that case ContactItemBindingImpl binds a null photo and
     * null texts.
     */
    public ContactItem item;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    /**
     * The checkbox is stored but is never written during a bind in ContactItemBindingImpl; it is
     * the one view found by its id, cbSelectedContacts.
     */
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final androidx.appcompat.widget.AppCompatCheckBox selectCheckBox;
    @NonNull
    @SuppressWarnings("NullableProblems")
    public final com.google.android.material.textview.MaterialTextView titleText;

    /**
     * Parameters come in the order icon, card, title, subtitle, checkbox. ContactItemBindingImpl
     * fills them from slots 1, 0, 2, 3, 4.
     */
    public ContactItemBinding(Object BindingComponent, @NonNull View root, int index,
        @NonNull androidx.appcompat.widget.AppCompatImageView iconImage,
        @NonNull com.google.android.material.card.MaterialCardView cardView,
        @NonNull com.google.android.material.textview.MaterialTextView titleText,
        @NonNull com.google.android.material.textview.MaterialTextView subtitleText,
        @NonNull androidx.appcompat.widget.AppCompatCheckBox selectCheckBox) {
        super(BindingComponent, root, index);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectCheckBox = selectCheckBox;
    }

    /**
     * ContactItemBindingImpl stores the item, ORs bit 0x1 into its dirty flags and then calls a(2)
     * and k(), in that order.
     */
    public abstract void setItem(@Nullable ContactItem Item);
}
