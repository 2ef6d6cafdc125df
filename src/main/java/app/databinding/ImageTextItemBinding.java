/*
 * Binds a FileIconModel to a row with an icon and a text label. The constructor casts the indexed
 * views, clears their tags, records the binding on the root view and sets the dirty flags to 2;
 * setItem stores the model and ORs in 1. c() takes and clears the flags under the lock, then, if
 * either value is present, passes the model's icon and text to BindingAdapters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.google.android.material.textview.MaterialTextView;

import model.FileIconModel;
import util.BindingAdapters;

public class ImageTextItemBinding extends FunItemBindingBase {
    /**
     * The initializer gives -1, but the constructor body replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ImageTextItemBinding(DataBindingComponent component, View view) {
        // The 3 matches indexes 0 to 2 cast by the private constructor; null is passed instead of
        // an id map.
        this(component, view, ViewDataBinding.i(component, view, 3, null));
    }

    private ImageTextItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        k();
    }

    // Applies the pending item changes to the views.
    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FileIconModel item = this.item;
        String title = null;
        Drawable icon = null;
        long dirtyBits = dirtyFlags & 3L;

        // With no item set, icon and title stay null, and the views are still updated with those
        // null values.
        if (dirtyBits != 0L && item != null) {
            icon = item.icon;
            title = item.text;
        }

        if (dirtyBits != 0L) {
            BindingAdapters.setImage(this.icon, icon);
            BindingAdapters.setText(this.label, title);
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(FileIconModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(5);
        k();
    }
}
