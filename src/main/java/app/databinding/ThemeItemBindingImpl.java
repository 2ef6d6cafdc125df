/*
 * Tints a theme swatch with the colour of the bound ThemeItem. setItem stores the item and sets
 * dirty bit 1, and the constructor starts with bit 2 set. c() takes and clears the flags under the
 * lock. When either bit is set and an item is present, it resolves item.color through
 * ContextCompat and applies it as the swatch's colour filter. e() reports whether any bit is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;

import model.ThemeItem;

/**
 * Binds a theme cell: the swatch (tag binding_1) is tinted with the item's colour resource; the
 * check mark (slot 2) is found by id.
 */
public class ThemeItemBindingImpl extends ThemeItemBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.checkMark, 2);
        viewIdMap = ids;
    }

    public ThemeItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 3, viewIdMap));
    }

    private ThemeItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.colorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first c() pass run before any item is set, though that pass tints
            // nothing until an item arrives.
            this.dirtyFlags = 2L;
        }
        k();
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ThemeItem item = this.item;
        // Mask 3 covers bit 1 (item set) and bit 2 (initial bind). With a null item the swatch
        // keeps whatever tint it already had.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            this.colorView.setColorFilter(ContextCompat.getColor(this.colorView.getContext(), item.color));
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(ThemeItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(8);
        k();
    }
}
