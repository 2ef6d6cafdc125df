/*
 * Binds a layout whose root is a FrameLayout and which has no variables. The constructor takes the
 * root from slot 0 into rootLayout, clears its tag, stores itself on the root and sets bit 0x1.
 * c() has nothing to write and only clears the flags, so e() returns true only until the first
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

public class FrameBinding extends FrameBindingBase {

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final FrameLayout rootLayout;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 1 and no id map are passed, and the only slot read is 0, the root.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }
    private FrameBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // request the initial bind
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
