/*
 * Declares the views of an image list item (icon, card, title, checkbox, subtitle and detail text)
 * together with the ImageItem shown in them. MultiSelectItemBinding fills these fields, implements
 * setItem and reads the item field when it applies changes.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import model.ImageItem;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final CardView card;
    public final MaterialTextView title;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView subtitle;
    public final MaterialTextView detail;
    /**
     * Not final, because setItem replaces it; it stays null until setItem runs.
     */
    public ImageItem item;

    public ImageItemBinding(Object component, View view, int layoutId,
                               AppCompatImageView icon, CardView card, MaterialTextView title,
                               MaterialCheckBox checkBox, MaterialTextView subtitle, MaterialTextView detail) {
        super(component, view, layoutId);
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.checkBox = checkBox;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    /**
     * MultiSelectItemBinding stores the item, ORs 1 into its dirty flags, then calls a(6) and k().
     */
    public abstract void setItem(ImageItem item);

    public static final int defaultId = 0;
}
