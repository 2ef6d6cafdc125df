/*
 * Builds the backups binding from an inflated root. The static map assigns ids to slots, the
 * lookup fills a six-slot array, and the slots go to the base constructor in its parameter order.
 * The constructor sets the dirty flag once and c() clears it; nothing else in this class sets it.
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

/**
 * Binding for the backups layout. Slot 0 is the ConstraintLayout root; slots 1 to 5 are found by
 * id. No variables, so c() only clears the flag.
 */
public class FragmentBackupBindingImpl extends FragmentBackupBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.searchBoxTil, 1);
        ids.put(R.id.ibSearch, 2);
        ids.put(R.id.allAppsButton, 3);
        ids.put(R.id.sortAppsImgButton, 4);
        ids.put(R.id.rvBackup, 5);
        viewIdMap = ids;
    }

    public FragmentBackupBindingImpl(DataBindingComponent component, View root) {
        // 6 is one past the highest slot, 5, which holds rvBackup.
        this(component, root, ViewDataBinding.i(component, root, 6, viewIdMap));
    }

    private FragmentBackupBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base parameter order, not slot order: slot 3 first, then 4, 1,
        // 2 and 5.
        super(component, root, 0, (AppCompatButton) bindings[3], (AppCompatImageButton) bindings[4], (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[2], (RecyclerView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id.
        root.setTag(R.id.dataBinding, this);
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
