/*
 * Declares the views of an offer card and the ListItem it shows. A subclass fills the views
 * through the constructor and implements setModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import model.ListItem;

public abstract class OfferCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final CardView cardView;
    public final AppCompatImageView iconImage;
    /**
     * Not final and not set by the constructor, so it is null until assigned. The subclass's c()
     * reads name, size and icon from it.
     */
    public ListItem model;
    public final MaterialTextView priceText;
    public final MaterialTextView titleText;

    public OfferCardBaseBinding(Object obj, View view, int i, CardView cardView, MaterialTextView titleText, MaterialTextView priceText, AppCompatImageView iconImage) {
        super(obj, view, i);
        this.cardView = cardView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
    }

    public abstract void setModel(ListItem item);
}
