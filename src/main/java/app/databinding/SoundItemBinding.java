/*
 * Declares the views of a sound list item (its card, title, checkbox, a duration view and two more
 * text views) and the SoundItem they display. SoundItemBindingImpl passes the views in, implements
 * setItem and decides which item data each view shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import model.SoundItem;

public abstract class SoundItemBinding extends ViewDataBinding {
    public final CardView card;
    public final MaterialTextView title;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView duration;
    public final MaterialTextView size;
    public final MaterialTextView subtitle;

    /**
     * Set by setItem in SoundItemBindingImpl and read there by c(); it stays null until setItem
     * runs.
     */
    public SoundItem item;

    /**
     * The checkbox arrives as cbMultipleSelect and is stored as checkBox; the other views keep
     * their argument names.
     */
    public SoundItemBinding(Object obj, View root, int id, AppCompatImageView appIconView, CardView card, MaterialTextView title, MaterialCheckBox cbMultipleSelect, MaterialTextView duration, MaterialTextView size, MaterialTextView subtitle) {
        super(obj, root, id);
        this.card = card;
        this.title = title;
        this.checkBox = cbMultipleSelect;
        this.duration = duration;
        this.size = size;
        this.subtitle = subtitle;
    }

    public abstract void setItem(SoundItem item);

    public static final int defaultId = 0;
}
