/*
 * Puts a ContactItem into a contact row. The photo URI is loaded with Glide into the icon as a
 * circle crop behind a tinted placeholder, the name goes to the title and the phone number goes to
 * the subtitle. The constructor takes the views from slots 0 to 4, records itself on the root view
 * and raises bit 0x2 so the first pass runs, while setItem raises bit 0x1. c() copies and clears
 * dirtyFlags under the lock and rebinds whenever either bit is set.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.color.MaterialColors;

import model.ContactItem;
import util.BindingAdapters;

@SuppressWarnings("unchecked")
public class ContactItemBindingImpl extends ContactItemBinding {

    public static final SparseIntArray viewIds2 = new SparseIntArray();
    static {
        viewIds2.put(R.id.cbSelectedContacts, 4);
    }
    /**
     * Bit 0x1 marks a new item and bit 0x2 the initial bind; c() tests both with the mask 0x3.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public ContactItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 5, viewIds2));
    }
    private ContactItemBindingImpl(DataBindingComponent BindingComponent, View root, Object[] bindings) {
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
        // Stores this binding on the root under the R.id.dataBinding key, so code that holds only
        // the root view can get the binding back with getTag.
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

        String itemName = null;
        // Read once into a local, so the whole pass uses one item even if setItem replaces the
        // field meanwhile.
        ContactItem item = this.item;
        String itemNumber = null;
        Uri itemIconUri = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item leaves the URI, the name and the number null, and those nulls
                    // are still passed on below.
                    if (item != null) {
                        itemIconUri = item.photoUri;
                        itemName = item.name;
                        itemNumber = item.phone;
                    }
        }
        // Every dirty pass starts a new image request with a new transform, even when the photo
        // URI is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // load the contact photo with a tinted placeholder
            ImageView iconView = this.iconImage;
            RequestBuilder<Drawable> request = Glide.with(iconView.getContext()).asDrawable();
            request = request.load(itemIconUri);
            Resources resources = iconView.getResources();
            // The placeholder is looked up by a fixed resource id with no theme and then tinted
            // below.
            Drawable placeholder = resources.getDrawable(2131165366, null);
            // Resolves colorAccent from the icon's context and falls back to the given default
            // when the attribute cannot be resolved.
            int tint = MaterialColors.getColor(iconView.getContext(), R.attr.colorAccent, -16777216);
            if (placeholder != null) {
                placeholder.setTint(tint);
            }
            RequestBuilder<Drawable> placeholderRequest = request.placeholder(placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            placeholderRequest.apply(RequestOptions.circleCropTransform()).into(iconView);
            BindingAdapters.setText(this.titleText, itemName);
            // The number is set directly on the view, while the name goes through
            // BindingAdapters.
            this.subtitleText.setText(itemNumber);
        }
    }

        @Override
        public void setItem(@Nullable ContactItem Item) {
            // The item is stored before bit 0x1 is raised, and the OR keeps a pending 0x2 from the
            // constructor so the first pass still binds.
            this.item = Item;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            a(2);
            k();
        }
}
