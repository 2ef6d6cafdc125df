/*
 * Creates the image search binding. viewIdMap gives six child ids the slots 1 to 6, and the public
 * constructor requests 7 slots from ViewDataBinding.i, with the root in slot 0. The private
 * constructor casts each slot into the base class. With no bound model, the only state is
 * dirtyFlags: set to 1 here, zeroed by c() and tested by e().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

public class ImagesSearchBinding extends ImagesSearchBaseBinding {

    /**
     * The count passed to i is one more than the highest slot here (6, plus the root's slot 0),
     * and the private constructor reads up to bindings[6].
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
        sparseIntArray.put(R.id.rvImages, 6);
    }

    public ImagesSearchBinding(androidx.databinding.DataBindingComponent _bindingComponent, final View _root) {
        this(_bindingComponent, _root, ViewDataBinding.i(_bindingComponent, _root, 7, viewIdMap));
    }

    private ImagesSearchBinding(androidx.databinding.DataBindingComponent _bindingComponent, final View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (AppCompatButton) bindings[4], (AppCompatImageButton) bindings[2], (RecyclerView) bindings[6], (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[5]);
        // The root layout's own tag is cleared before the binding is stored on the root under
        // R.id.dataBinding.
        this.rootLayout.setTag(null);
        _root.setTag(R.id.dataBinding, this);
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
