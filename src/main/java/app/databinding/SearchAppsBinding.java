/*
 * Connects the app search layout to AbstractSearchAppsBinding without binding any data. The public
 * constructor passes 10 and viewIdMap to i(); the private one casts indexes 0 to 9 of the result
 * to their view types and hands them to the base class. Because no variables are bound, c() only
 * resets dirtyFlags, and e() reports true until that reset happens.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

public class SearchAppsBinding extends AbstractSearchAppsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public SearchAppsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 10, viewIdMap));
    }

    private SearchAppsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the indexes: index 3
        // (R.id.allAppsButton) comes first, the root at 0 second, and index 9 (R.id.progressBar)
        // fills the ProgressBar slot.
        super(component, root, 0, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0],
                (AppCompatButton) bindings[5], (FrameLayout) bindings[8], (AppCompatImageButton) bindings[2],
                (ProgressBar) bindings[9], (RecyclerView) bindings[7], (AppCompatEditText) bindings[1],
                (AppCompatImageButton) bindings[6], (AppCompatButton) bindings[4]);

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 1 is the only value this binding uses; c() sets it back to 0.
            dirtyFlags = 1L;
        }
        k();
    }

    // Nothing is bound; only clears the pending flags.
    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    // Whether bindings are still pending.
    @Override
    public boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    static {
        // Each value is the index the private constructor casts; the root layout has no entry and
        // sits at index 0.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.searchBoxTil, 1);
        ids.put(R.id.ibSearch, 2);
        ids.put(R.id.allAppsButton, 3);
        ids.put(R.id.systemAppsButton, 4);
        ids.put(R.id.favouriteAppsButton, 5);
        ids.put(R.id.sortAppsImgButton, 6);
        ids.put(R.id.rvApps, 7);
        ids.put(R.id.flLoading, 8);
        ids.put(R.id.progressBar, 9);
        viewIdMap = ids;
    }
}
