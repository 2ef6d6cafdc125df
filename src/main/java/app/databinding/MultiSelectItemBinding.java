/*
 * Binds a multi-select image item: a thumbnail loaded with Glide from the item's file path, the
 * name, the path and a size text. The constructor takes views from an index array, where
 * viewIdResIds ties the checkbox id to index 5, stores them through ImageItemBinding and sets the
 * flags to 2; setItem stores the item and ORs in 1. c() swaps the flags for zero under the lock
 * and refreshes the icon and the three text views when either value is present.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import model.FileItem;
import model.ImageItem;
import util.BindingAdapters;

public class MultiSelectItemBinding extends ImageItemBinding {
    public static final SparseIntArray viewIdResIds;
    public long dirtyFlags = -1L;

    public MultiSelectItemBinding(DataBindingComponent component, View root) {
        // The 6 matches indexes 0 to 5 read by the private constructor.
        this(component, root, ViewDataBinding.i(component, root, 6, viewIdResIds));
    }

    private MultiSelectItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (AppCompatImageView) views[1], (CardView) views[0], (MaterialTextView) views[2],
                (MaterialCheckBox) views[5], (MaterialTextView) views[3], (MaterialTextView) views[4]);

        // Tags are cleared on the five views taken by index; the checkbox, which has an entry in
        // viewIdResIds, keeps its tag.
        this.icon.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Value 2 lies inside the mask of 3 used by c(), so the first c() pass binds even when no
        // item has been set.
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

        String imagePath = null;
        String title = null;
        float ratio = 0.0F;

        FileItem item = this.item;
        // Mask 3 covers both the construction value 2 and the setItem value 1; for example, flags
        // of 2 give 2, so the views refresh.
        long bindingFlags = dirtyFlags & 3L;

        if (bindingFlags != 0L && item != null) {
            imagePath = item.path;
            title = item.name;
            ratio = item.size;
        }

        if (bindingFlags != 0L) {
            AppCompatImageView view = this.icon;
            RequestManager requestManager = Glide.with(view.getContext());
            String fullPath = "file://" + imagePath;
            RequestBuilder<Drawable> builder = requestManager.asDrawable();
            // set the model to load
            builder = builder.load(fullPath);
            // Glide loads into the icon view on its own schedule, so the image may appear after
            // c() returns.
            builder.into(view);

            BindingAdapters.setText(this.title, title);
            BindingAdapters.setText(this.subtitle, imagePath);
            BindingAdapters.setSizeText(this.detail, ratio);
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
    public void setItem(ImageItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(6);
        k();
    }

    static {
        SparseIntArray map = new SparseIntArray();
        map.put(R.id.cbMultipleSelect, 5);
        viewIdResIds = map;
    }
}
