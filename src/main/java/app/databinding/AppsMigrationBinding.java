/*
 * Binds the apps-migration layout to typed view fields. A static table maps each child view id to
 * a slot number, and the public constructor passes the root, a count of 9 and that table to
 * ViewDataBinding.i. The private constructor then casts the returned slots into the views the base
 * class holds. No model is bound here, so the only state is dirtyFlags: it is 1 after
 * construction, c() clears it, and e() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;

public class AppsMigrationBinding extends AppsMigrationBaseBinding {

    /**
     * Each value is the slot the private constructor reads that view from. For example, flNative
     * maps to 8, and bindings[8] is the one slot cast to FrameLayout; slot 0 is left for the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.appsLinkLayout, 1);
        sparseIntArray.put(R.id.flNative, 8);
        sparseIntArray.put(R.id.llImages, 2);
        sparseIntArray.put(R.id.llVideos, 3);
        sparseIntArray.put(R.id.llAudios, 4);
        sparseIntArray.put(R.id.llContacts, 5);
        sparseIntArray.put(R.id.llDocuments, 6);
        sparseIntArray.put(R.id.llMigration, 7);
    }

    public AppsMigrationBinding(androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.i(component, root, 9, viewIdMap));
    }

    private AppsMigrationBinding(androidx.databinding.DataBindingComponent component, final View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. All but one of
        // them are LinearLayouts, so a swapped index would still compile and store the wrong row
        // in a field.
        super(component, root, 0, (LinearLayout) bindings[1], (FrameLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (LinearLayout) bindings[3]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // The flag is set under the same lock that c() and e() use, so e() sees the pending first
        // pass until c() zeroes it.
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
