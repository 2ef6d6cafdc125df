/*
 * Shows the text of a FileIconModel in the subtitle of a block. The constructor takes the title
 * from slot 2, found by id, and the subtitle from slot 1, then sets bit 0x2 for the first pass,
 * while setItem stores the item and sets bit 0x1. c() copies and clears the flags under the lock
 * and, if either bit is set, writes the item's text to the subtitle. The title is never written
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

import util.BindingAdapters;
import model.FileIconModel;

@SuppressWarnings("unchecked")
public class MoreFunBinding extends MoreFunBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMoreFun, 2);
    }

    /**
     * 0x1 marks a new item and 0x2 the initial bind, and c() tests both with the mask 0x3.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MoreFunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, sViewsWithIds));
    }
    private MoreFunBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.moreFunSubtitle.setTag(null);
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
            mDirtyFlags = 0;
        }
        String itemText = null;
        FileIconModel item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With no item, null text goes to BindingAdapters.setText. For example, the
                    // first pass after construction sees flags of 2, 2 & 0x3 = 2, and writes null
                    // unless setItem ran first.
                    if (item != null) {
                        itemText = item.text;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.moreFunSubtitle, itemText);
        }
    }

    @Override
    public void setItem(@Nullable FileIconModel item) {
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        a(5);
        k();
    }
}
