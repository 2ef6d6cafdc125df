/*
 * Holds the main screen's views, looked up once from the inflated root, for callers to use
 * directly. A static map gives each view id its slot in the array that the lookup fills, and the
 * constructor casts each slot to its field. A dirty flag guarded by the instance lock tells e()
 * whether a pass of c() is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main frame: slot 0 is the CoordinatorLayout root, the others are found by id.
 * No variables, so c() only clears the flag.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar topAppBar;
    public final LinearLayout navHostContainer;
    public final View scrim;
    public final RecyclerView bottomSheet;
    public final LinearLayout bottomBar;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout bannerContainer;
    public final AdView adView;
    public long dirtyFlags = -1;

    static {
        // Covers slots 1 to 8. Slot 0 is never in the map because it is the root itself.
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.topAppBar, 1);
        ids.put(R.id.navHostContainer, 2);
        ids.put(R.id.scrim, 3);
        ids.put(R.id.bottomSheet, 4);
        ids.put(R.id.bottomBar, 5);
        ids.put(R.id.bottomNavigation, 6);
        ids.put(R.id.bannerContainer, 7);
        ids.put(R.id.adView, 8);
        viewIdMap = ids;
    }

    public ActivityMainBinding(DataBindingComponent component, View root) {
        // 9 is the slot count, one past the highest slot, 8. A new slot needs both a map entry and
        // a larger count.
        this(component, root, ViewDataBinding.i(component, root, 9, viewIdMap));
    }

    private ActivityMainBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // If a slot holds a view of a different type, this cast throws ClassCastException.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.topAppBar = (MaterialToolbar) bindings[1];
        this.navHostContainer = (LinearLayout) bindings[2];
        this.scrim = (View) bindings[3];
        this.bottomSheet = (RecyclerView) bindings[4];
        this.bottomBar = (LinearLayout) bindings[5];
        this.bottomNavigation = (BottomNavigationView) bindings[6];
        this.bannerContainer = (FrameLayout) bindings[7];
        this.adView = (AdView) bindings[8];
        this.coordinator.setTag(null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set to 1 before k() is called, so e() reports a pending pass until c() sets it back
            // to 0.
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
