/*
 * Wraps the settings screen: a ScrollView root and seven text entries for going pro, changing
 * themes, rating, the privacy policy, the site, terms of use and support. The constructor takes
 * the entries from slots 1 to 7 by id and the ScrollView from slot 0, passes them to
 * SettingsBindingBase, and sets bit 0x1. Nothing is bound, so c() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.bluetooth.share.app.R;

@SuppressWarnings("unchecked")
public class SettingsBinding extends SettingsBindingBase {

    /**
     * Slots 1 to 7 plus the root in slot 0 give the 8 slots read below. The static block fills the
     * map once when the class is initialised.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.becomePro, 1);
        sViewsWithIds.put(R.id.changeThemes, 2);
        sViewsWithIds.put(R.id.rateUs, 3);
        sViewsWithIds.put(R.id.privacyPolicy, 4);
        sViewsWithIds.put(R.id.ourSite, 5);
        sViewsWithIds.put(R.id.termsOfUse, 6);
        sViewsWithIds.put(R.id.support, 7);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 8, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent BindingComponent, View root, Object[] bindings) {
        super(BindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.ScrollView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Only the root's tag is cleared here, and the seven entries keep theirs.
        this.scrollView.setTag(null);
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
