/*
 * Builds the document search binding from an inflated root. The static viewIdMap gives each child
 * id a slot, and the public constructor asks ViewDataBinding.i for 9 slots using that map. The
 * private constructor casts those slots into the base class fields, with slot 0 as the root
 * ConstraintLayout. No model is bound, so dirtyFlags only records that the first pass is pending:
 * c() clears it and e() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

public class DocumentsSearchBinding extends DocumentsSearchBaseBinding {

    /**
     * Slots 1 to 8 are the indices the private constructor reads; adding the root's slot 0 gives
     * the count of 9 passed to i.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.searchBoxTil, 1);
        sparseIntArray.put(R.id.ibSearch, 2);
        sparseIntArray.put(R.id.allAppsButton, 3);
        sparseIntArray.put(R.id.favouriteAppsButton, 4);
        sparseIntArray.put(R.id.sortAppsImgButton, 5);
        sparseIntArray.put(R.id.rvDocuments, 6);
        sparseIntArray.put(R.id.flLoading, 7);
        sparseIntArray.put(R.id.progressBar, 8);
    }

    public DocumentsSearchBinding(androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.i(component, root, 9, viewIdMap));
    }

    private DocumentsSearchBinding(androidx.databinding.DataBindingComponent component, final View root, Object[] bindings) {
        super(component, root, 0, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (AppCompatButton) bindings[4], (FrameLayout) bindings[7], (AppCompatImageButton) bindings[2], (ProgressBar) bindings[8], (RecyclerView) bindings[6], (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[5]);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The flag stays pending until c() zeroes it, and e() reads it under this same lock.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        k();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
