/*
 * Binds an extension row that has no variable, so c() writes only to the title and size texts. The
 * constructor takes the image and the extension label from slots 3 and 4, found by id, and the
 * title and size from slots 1 and 2. It clears the tags of the card in slot 0 and of the two
 * texts, then sets bit 0x2, so e() stays true until the first c() copies and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

import util.BindingAdapters;

public class ExtensionItemBinding extends ExtensionItemBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivImage, 3);
        viewIds.put(R.id.tvExtension, 4);
    }
    /**
     * Only bit 0x2 is ever set, by the constructor, so the 0x3 test in c() passes once, on the
     * first pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ExtensionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 5, viewIds));
    }
    private ExtensionItemBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.sizeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                dirtyFlags = 2;
        }
        k();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        final long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        float itemSize = 0;
        String itemTitle = null;

        // no variable is bound, so the views get empty values
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.titleText, itemTitle);
            BindingAdapters.setSizeText(this.sizeText, itemSize);
        }
    }
}
