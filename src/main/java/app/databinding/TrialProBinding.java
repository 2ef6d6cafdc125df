/*
 * Binds the trial-pro offer screen. viewIdMap assigns 21 child ids the slots 1 to 21, and the
 * public constructor requests 22 slots from ViewDataBinding.i. The private constructor casts every
 * slot, with the root ConstraintLayout in slot 0, into TrialBinding's positional parameters. The
 * map matches StayProBinding's through slot 13; btGetTrial then takes 14 and the later entries
 * shift up by one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bluetooth.share.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class TrialProBinding extends TrialBinding {

    public static final SparseIntArray viewIdMap;
    /**
     * No model is bound. The flag is 1 after construction and 0 after c(), and e() reports whether
     * it is nonzero.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.closeArea, 1);
        sparseIntArray.put(R.id.tvSaleValue, 2);
        sparseIntArray.put(R.id.tvProAccount, 3);
        sparseIntArray.put(R.id.tvNoAds, 4);
        sparseIntArray.put(R.id.tvBackupAndRestore, 5);
        sparseIntArray.put(R.id.tvThemes, 6);
        sparseIntArray.put(R.id.tvVipSupport, 7);
        sparseIntArray.put(R.id.upperDivider, 8);
        sparseIntArray.put(R.id.tvPricePerWeek, 9);
        sparseIntArray.put(R.id.tvPrice, 10);
        sparseIntArray.put(R.id.tvOldPrice, 11);
        sparseIntArray.put(R.id.bottomDivider, 12);
        sparseIntArray.put(R.id.stayProButton, 13);
        sparseIntArray.put(R.id.btGetTrial, 14);
        sparseIntArray.put(R.id.nestedScrollView, 15);
        sparseIntArray.put(R.id.tvAutomaticPay, 16);
        sparseIntArray.put(R.id.flProgressBar, 17);
        sparseIntArray.put(R.id.guideline, 18);
        sparseIntArray.put(R.id.guideline2, 19);
        sparseIntArray.put(R.id.guideline3, 20);
        sparseIntArray.put(R.id.guideline4, 21);
    }

    public TrialProBinding(androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.i(component, root, 22, viewIdMap));
    }

    private TrialProBinding(androidx.databinding.DataBindingComponent component, final View root, Object[] bindings) {
        // Order follows TrialBinding's parameters: bottomDivider (12) first, then the trial button
        // (14) and the root (0), ending with the upper divider (8). Adding a view needs a new slot
        // in the map, a larger count in the public constructor, and an argument in the matching
        // position here.
        super(component, root, 0, (View) bindings[12], (MaterialButton) bindings[14], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1], (FrameLayout) bindings[17], (Guideline) bindings[18], (Guideline) bindings[19], (Guideline) bindings[20], (Guideline) bindings[21], (NestedScrollView) bindings[15], (MaterialButton) bindings[13], (MaterialTextView) bindings[16], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[11], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (View) bindings[8]);
        this.rootLayout.setTag((Object) null);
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
