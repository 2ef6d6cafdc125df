/*
 * Binds a SoundItem to a sound list row: the name, a duration split into hours, minutes and
 * seconds, the file path and a size text. The constructor casts the indexed views, clears the tags
 * of those with no viewIdMap entry, records the binding on the root and sets the flags to 2;
 * setItem stores the item and ORs in 1. c() takes and zeroes the flags under the lock and
 * refreshes the views when either value is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import model.SoundItem;
import util.BindingAdapters;

public class SoundItemBindingImpl extends SoundItemBinding{

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public SoundItemBindingImpl(DataBindingComponent component, View view) {
        // The 7 matches indexes 0 to 6; viewIdMap supplies 5 for the app icon and 6 for the
        // checkbox.
        this(component, view, ViewDataBinding.i(component, view, 7, viewIdMap));
    }

    private SoundItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[5], (CardView) bindings[0],
                (MaterialTextView) bindings[1], (MaterialCheckBox) bindings[6], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);

        this.card.setTag(null);
        this.title.setTag(null);
        this.duration.setTag(null);
        this.size.setTag(null);
        this.subtitle.setTag(null);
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

        String titleText = null;
        String path = null;
        float ratio = 0F;
        long duration = 0L;

        SoundItem item = this.item;
        // Mask 3 keeps the construction value 2 and the setItem value 1.
        long bindingFlags = dirtyFlags & 3L;

        // Without an item, duration stays 0, so all three time parts are 0.
        if (bindingFlags != 0L && item != null) {
            path = item.path;
            titleText = item.name;
            ratio = item.size;
            duration = item.duration;
        }

        if (bindingFlags != 0L) {
            BindingAdapters.setText(this.title, titleText);

            MaterialTextView durationView = this.duration;
            // duration is divided by 1000 to get whole seconds; for example, 3,725,000 gives 3725,
            // so seconds = 5, minutes = 62 % 60 = 2 and hours = 1. Hours are not wrapped, so
            // 90,000,000 gives 25.
            int seconds = (int) (duration / 1000L) % 60;
            int minutes = (int) ((duration / 1000L / 60L) % 60);
            int hours = (int) ((duration / 1000L / 60L / 60L));

            // The three parts, each passed through BindingAdapters.formatTwoDigits, fill the
            // R.string.date_format pattern in hours, minutes, seconds order.
            durationView.setText(String.format(durationView.getContext().getString(R.string.date_format),
                    BindingAdapters.formatTwoDigits(hours),
                    BindingAdapters.formatTwoDigits(minutes),
                    BindingAdapters.formatTwoDigits(seconds)));

            // The view stored as size shows the item's path, and the one stored as subtitle shows
            // the size text.
            BindingAdapters.setText(this.size, path);
            BindingAdapters.setSizeText(this.subtitle, ratio);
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
    public void setItem(SoundItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(7);
        k();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.appIconImgView, 5);
        ids.put(R.id.cbMultipleSelect, 6);
        viewIdMap = ids;
    }
}
