/*
 * Binds a ListItem to a selectable row with an icon, a title, a subtitle and a checkbox. The
 * constructor casts five views out of the slot array, clears the tags of the four bound ones,
 * stores itself on the root and sets bit 0x2, while setModel stores the item and sets bit 0x1. c()
 * copies and clears mDirtyFlags under the lock, then writes the item's icon, name and size to the
 * row through BindingAdapters. e() returns true while any bit is still set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

import model.ListItem;
import util.BindingAdapters;

@SuppressWarnings("unchecked")
public class AppItemBinding extends SelectableItemBaseBinding {

    /**
     * Only the checkbox is found by id, in slot 4, and its tag is left alone, unlike the four
     * views in slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cbSelectedApp, 4);
    }

    /**
     * Bit 0x1 means a new model and bit 0x2 the first full bind; the all-ones start value is
     * replaced with 2 in the constructor before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public AppItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 5, sViewsWithIds));
    }
    private AppItemBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
        );
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                mDirtyFlags = 2;
        }
        k();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setModel that runs during the pass
            // raises 0x1 again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        float iconSize = 0;
        String modeTitle = null;
        Drawable modelAppIcon = null;

        // Example: right after construction the flags are 2, and 2 & 0x3 = 2, so the row is bound
        // even with no model and gets a null icon, a null title and a size of 0.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (model != null) {
                        modeTitle = model.name;
                        iconSize = model.size;
                        modelAppIcon = model.icon;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setImage(this.iconImage, modelAppIcon);
            BindingAdapters.setText(this.titleText, modeTitle);
            BindingAdapters.setSizeText(this.subtitleText, iconSize);
        }
    }

    @Override
    public void setModel(@Nullable ListItem Model) {
        // The item is stored before bit 0x1 is raised, and the OR keeps a pending 0x2 from the
        // constructor.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        k();
    }
}
