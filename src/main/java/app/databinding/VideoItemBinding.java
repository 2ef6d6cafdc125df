/*
 * Binds a VideoItem to a card row. setModel stores the model and sets dirty bit 1, and the
 * constructor starts with bit 2. c() takes and clears the flags under the lock before filling the
 * views. When bit 1 or 2 is set and a model exists, it loads the thumbnail with Glide from the
 * file path and sets the name, path and size texts through BindingAdapters. It also splits the
 * millisecond duration into hours, minutes and seconds for the date_format string. e() reports
 * whether flags are still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.bumptech.glide.Glide;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import model.VideoItem;
import util.BindingAdapters;

/**
 * Video row: a Glide thumbnail of the file, the name, the path, the size and the duration. Slot 6,
 * mapped from cbMultipleSelect, is the checkbox.
 */
public class VideoItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public static final SparseIntArray viewIdMap;
    public final CardView card;
    public final AppCompatImageView icon;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    public final MaterialTextView detail;
    public final MaterialTextView duration;
    public final MaterialCheckBox checkBox;
    public VideoItem model;
    /**
     * -1 marks every bit dirty; the constructor narrows it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.cbMultipleSelect, 6);
        viewIdMap = ids;
    }

    public VideoItemBinding(DataBindingComponent component, View root) {
        // Seven slots, one per view field below; only the checkbox is mapped by id.
        this(component, root, ViewDataBinding.i(component, root, 7, viewIdMap));
    }

    private VideoItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.card = (CardView) bindings[0];
        this.icon = (AppCompatImageView) bindings[1];
        this.title = (MaterialTextView) bindings[2];
        this.subtitle = (MaterialTextView) bindings[3];
        this.detail = (MaterialTextView) bindings[4];
        this.duration = (MaterialTextView) bindings[5];
        // The checkbox is the one view whose tag is not cleared below.
        this.checkBox = (MaterialCheckBox) bindings[6];
        this.card.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        this.duration.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        VideoItem model = this.model;
        // With a null model nothing is reset, so the row keeps whatever it showed before.
        if ((dirtyFlags & 3L) == 0L || model == null) {
            return;
        }
        Glide.with(this.icon.getContext()).load("file://" + model.path).into(this.icon);
        BindingAdapters.setText(this.title, model.name);
        BindingAdapters.setText(this.subtitle, model.path);
        BindingAdapters.setSizeText(this.detail, model.size);
        // Example: 3,725,000 ms is 3725 s, giving seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and
        // hours 1. Hours are not wrapped, so 25 hours stays 25. Each part then goes through
        // formatTwoDigits.
        int seconds = (int) (model.duration / 1000L) % 60;
        int minutes = (int) ((model.duration / 1000L / 60L) % 60);
        int hours = (int) (model.duration / 1000L / 60L / 60L);
        this.duration.setText(String.format(this.duration.getContext().getString(R.string.date_format),
                BindingAdapters.formatTwoDigits(hours),
                BindingAdapters.formatTwoDigits(minutes),
                BindingAdapters.formatTwoDigits(seconds)));
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setModel(VideoItem model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        a(9);
        k();
    }
}
