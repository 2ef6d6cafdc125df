/*
 * Wraps a rating layout made of a FrameLayout root and six image buttons, a close button and five
 * rating levels. The constructor takes each button from the slot its id maps to and passes the
 * buttons to RatingBindingBase in that class's parameter order. Nothing is bound, so c() only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

public class RatingBinding extends RatingBindingBase {

    /**
     * Slots 1 to 6 come from these ids and slot 0 is the root, so 7 slots are read. The
     * constructor reads them out of order because RatingBindingBase takes bad, close, good, great,
     * norm, soso, so bad comes from slot 2 and close from slot 1.
     */
    public static final SparseIntArray viewIds3 = new SparseIntArray();
    static {
        viewIds3.put(R.id.ibClose, 1);
        viewIds3.put(R.id.ibBad, 2);
        viewIds3.put(R.id.ibSoso, 3);
        viewIds3.put(R.id.ibNorm, 4);
        viewIds3.put(R.id.ibGood, 5);
        viewIds3.put(R.id.ibGreat, 6);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final FrameLayout rootLayout;

    public long dirtyFlags = 0xffffffffffffffffL;

    public RatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, viewIds3));
    }
    private RatingBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                // Bit 0x1 keeps e() returning true until the first c() clears it.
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
