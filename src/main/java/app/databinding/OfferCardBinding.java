/*
 * Binds one ListItem to an offer card. setModel stores the item and sets a dirty bit. c()
 * snapshots the bits and clears them; if the model bit or the initial bit is set, it pushes the
 * item's name, size and icon into the title, price and icon views through BindingAdapters. The
 * four views come from slots 0 to 3, read with a null id map.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.google.android.material.textview.MaterialTextView;

import util.BindingAdapters;
import model.ListItem;

public class OfferCardBinding extends OfferCardBaseBinding {

    public long dirtyFlags = -1;

    public OfferCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, final View _root) {
        this(_bindingComponent, _root, ViewDataBinding.i(_bindingComponent, _root, 4, null));
    }

    private OfferCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, final View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (CardView) bindings[0], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (AppCompatImageView) bindings[1]);
        this.cardView.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 2 makes the first c() bind even if setModel is never called. With no model,
            // the title gets null, the price 0.0 and the icon null.
            this.dirtyFlags = 2;
        }
        k();
    }

    @Override
    public void c() {
        long dirtyFlags;
        // Reading and clearing happen under one lock. A setModel call during binding is therefore
        // either covered by this snapshot or left pending for the next pass; for example, flags 1
        // give 1 & 3 = 1, so the views are rebound.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem model = this.model;
        float price = 0.0F;
        String title = null;
        // bit 1 is set when the model changes, bit 2 for the initial full bind
        long modelDirty = dirtyFlags & 3L;
        Drawable icon;
        if (modelDirty != 0L && model != null) {
            title = model.name;
            price = model.size;
            icon = model.icon;
        } else {
            icon = null;
        }
        if (modelDirty != 0L) {
            BindingAdapters.setText(this.titleText, title);
            BindingAdapters.setSizeText(this.priceText, price);
            BindingAdapters.setImage(this.iconImage, icon);
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(ListItem model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        a(1);
        k();
    }
}
