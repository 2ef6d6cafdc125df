package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import model.DocumentItem;
import model.FileItem;
import util.BindingAdapters;

/**
 * Binds a file card: an icon chosen from the path's extension, the title, and the ratio text.
 */
public class FileCardItemBinding extends DocumentItemBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public FileCardItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.i(component, view, 5, viewIdMap));
    }

    /**
     * Slots line up with viewIdMap: slot 4, mapped from cbSelectedDocs, is the checkbox, and slot
     * 0 is the card.
     */
    private FileCardItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (AppCompatCheckBox) bindings[4]);
        icon.setTag(null);
        cardView.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Bit 2 forces the first pass and setItem adds bit 1; c() acts when either is set (mask
        // 3).
        synchronized (this) {
            dirtyFlags = 2L;
        }
        k();
    }

    // Applies the pending item changes to the views.
    @Override
    public void c() {
        long dirtyFlags;
        // The snapshot and clear share the lock with setItem, so a later item change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        String path = null;
        float ratio = 0.0F;

        FileItem item = this.item;
        long dirtyBits = dirtyFlags & 3L;

        if (dirtyBits != 0L && item != null) {
            title = item.name;
            path = item.path;
            ratio = item.size;
        }

        if (dirtyBits != 0L) {
            AppCompatImageView imageView = this.icon;
            // drawable resource ids; .doc files share the default icon
            int resId = 2131165367;

            // Matching is a case-sensitive suffix test with no dot, so "report.PDF" keeps the
            // default icon. Checking "docx" before "doc" and "xls" before "xlsx" gives the same
            // result either way, since neither suffix ends with the other.
            // A pass before the first item (a holder created ahead of its bind) keeps the default.
            if (path == null) path = "";
            if (path.endsWith("docx")) resId = 2131165368;
            else if (path.endsWith("doc")) resId = 2131165367;
            else if (path.endsWith("pdf")) resId = 2131165370;
            else if (path.endsWith("rar")) resId = 2131165371;
            else if (path.endsWith("zip")) resId = 2131165377;
            else if (path.endsWith("txt")) resId = 2131165373;
            else if (path.endsWith("xls")) resId = 2131165375;
            else if (path.endsWith("xlsx")) resId = 2131165376;

            imageView.setImageResource(resId);
            BindingAdapters.setText(this.titleText, title);
            BindingAdapters.setSizeText(this.subtitleText, ratio);
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(DocumentItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        a(3);
        k();
    }

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.cbSelectedDocs, 4);
        viewIdMap = ids;
    }
}
