/*
 * Builds the contacts binding from an inflated root. The static map gives six ids their slots, the
 * lookup fills a seven-slot array, and five of the slots go to the base constructor in its
 * parameter order. c() only clears the dirty flag that the constructor sets, and e() reads it
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bluetooth.share.app.R;

/**
 * Binding for the contacts layout. Slot 0 is the ConstraintLayout root; slots 1 to 6 are found by
 * id (slot 6, the spinner inside the loading frame, is not kept). No variables.
 */
public class FragmentContactsBindingImpl extends FragmentContactsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.searchBoxTil, 1);
        ids.put(R.id.ibSearch, 2);
        ids.put(R.id.allAppsButton, 3);
        ids.put(R.id.rvContacts, 4);
        ids.put(R.id.flLoading, 5);
        // Mapping progressBar to slot 6 is what makes the array need seven slots.
        ids.put(R.id.progressBar, 6);
        viewIdMap = ids;
    }

    public FragmentContactsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 7, viewIdMap));
    }

    private FragmentContactsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The slots are passed in the order 3, 1, 2, 4, 5, which matches the base parameters
        // rather than the slot numbers.
        super(component, root, 0, (AppCompatButton) bindings[3], (AppCompatEditText) bindings[1], (AppCompatImageButton) bindings[2], (RecyclerView) bindings[4], (FrameLayout) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any nonzero value makes e() return true until c() runs.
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
