/*
 * Connects the sound search layout to AbstractSearchSoundsBinding; no data variables are bound.
 * The public constructor passes 7 and viewIdMap to i(), and the private one casts indexes 0 to 6
 * to the base class's view types. The flag set to 1 at construction is cleared by c(), and e()
 * reports true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

public class SearchSoundsBinding extends AbstractSearchSoundsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public SearchSoundsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 7, viewIdMap));
    }

    private SearchSoundsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor order: index 3 (R.id.allAppsButton), root at 0, 4
        // (R.id.favouriteAppsButton), 2 (R.id.ibSearch), 6 (R.id.rvSounds), 1 (R.id.searchBoxTil)
        // as the edit text, and 5 (R.id.sortAppsImgButton).
        super(component, root, 0, (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0],
                (AppCompatButton) bindings[4], (AppCompatImageButton) bindings[2],
                (RecyclerView) bindings[6], (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[5]);

        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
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
        // This map has no systemAppsButton entry, so favourite, sort and the list take 4, 5 and 6
        // instead of SearchAppsBinding's 5, 6 and 7.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.searchBoxTil, 1);
        ids.put(R.id.ibSearch, 2);
        ids.put(R.id.allAppsButton, 3);
        ids.put(R.id.favouriteAppsButton, 4);
        ids.put(R.id.sortAppsImgButton, 5);
        ids.put(R.id.rvSounds, 6);
        viewIdMap = ids;
    }
}
