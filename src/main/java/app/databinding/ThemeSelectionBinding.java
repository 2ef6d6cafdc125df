/*
 * Wraps a theme picker: a LinearLayout root, a toolbar row, light and dark mode rows each with an
 * indicator view, and a RecyclerView. The constructor casts the slots, hands them to
 * ThemeSelectionBindingBase, clears the root's tag and sets bit 0x1. No variable is bound, so c()
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

@SuppressWarnings("unchecked")
public class ThemeSelectionBinding extends ThemeSelectionBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids and slot 0 is the root, giving the 7 slots read below.
        // Each mode row is paired with an indicator: the rows are in slots 2 and 4 and the views
        // in slots 3 and 5.
        sViewsWithIds.put(R.id.llToolbar, 1);
        sViewsWithIds.put(R.id.llLightMode, 2);
        sViewsWithIds.put(R.id.viewLightMode, 3);
        sViewsWithIds.put(R.id.llDarkMode, 4);
        sViewsWithIds.put(R.id.viewDarkMode, 5);
        sViewsWithIds.put(R.id.rvItems, 6);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ThemeSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, sViewsWithIds));
    }
    private ThemeSelectionBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        // The base takes darkModeLayout, lightModeLayout, rootLayout, llToolbar,
        // itemsRecyclerView, darkModeView and lightModeView, which gives the slot order 4, 2, 0,
        // 1, 6, 5, 3.
        super(BindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[3]
        );
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                mDirtyFlags = 1;
        }
        k();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
