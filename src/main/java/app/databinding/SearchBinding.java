/*
 * Wraps a search screen: a ConstraintLayout root with a search box, a search button, buttons for
 * all apps and favourite apps, a sort button and a RecyclerView. The constructor casts each slot
 * to its view type, passes the views to SearchBindingBase, clears the root's tag and sets bit 0x1.
 * Nothing is bound, so c() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

public class SearchBinding extends SearchBindingBase {

    /**
     * Slots 1 to 6 are found by these ids and slot 0 is the root, giving the 7 slots read below.
     * The searchBoxTil entry fills the searchBox field, and rvVideos fills videosRecyclerView.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.searchBoxTil, 1);
        viewIds.put(R.id.ibSearch, 2);
        viewIds.put(R.id.allAppsButton, 3);
        viewIds.put(R.id.favouriteAppsButton, 4);
        viewIds.put(R.id.sortAppsImgButton, 5);
        viewIds.put(R.id.rvVideos, 6);
    }
    public long dirtyFlags = 0xffffffffffffffffL;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, viewIds));
    }
    private SearchBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                dirtyFlags = 1;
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
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
}
