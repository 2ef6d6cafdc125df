/*
 * Declares the views of a selectable list item (a card with icon, title, subtitle and check box)
 * plus the ListItem it displays. A subclass supplies the views and implements setModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import model.ListItem;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatCheckBox checkBox;
    public final MaterialCardView cardView;
    public final AppCompatImageView iconImage;
    /**
     * Non-final, and never set by the constructor, so it stays null until something assigns it.
     */
    public ListItem model;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;

    public SelectableItemBaseBinding(Object obj, View view, int i, AppCompatImageView iconImage, MaterialCardView cardView, MaterialTextView titleText, MaterialTextView subtitleText, AppCompatCheckBox checkBox) {
        super(obj, view, i);
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
    }

    public abstract void setModel(ListItem item);
}
