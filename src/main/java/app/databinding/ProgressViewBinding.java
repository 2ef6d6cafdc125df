/*
 * Wraps a progress layout: a FrameLayout root that holds a ProgressBar and a text view. The
 * constructor takes them from slots 0, 1 and 2 and hands the last two to ProgressTextBaseBinding.
 * No values are bound, so c() only clears the flags, and the bit 0x1 set by the constructor keeps
 * e() true until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

@SuppressWarnings("unchecked")
public class ProgressViewBinding extends ProgressTextBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The progress bar and its number text are found by id in slots 1 and 2, and slot 0 is the
        // root, so the slot count passed below is 3.
        sViewsWithIds.put(R.id.cpiProgress, 1);
        sViewsWithIds.put(R.id.tvProgressNum, 2);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final FrameLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProgressViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, sViewsWithIds));
    }
    private ProgressViewBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
