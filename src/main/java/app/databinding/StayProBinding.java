/*
 * Binds the stay-pro offer screen. viewIdMap assigns 20 child ids the slots 1 to 20, and the
 * public constructor requests 21 slots from ViewDataBinding.i. The private constructor casts every
 * slot, with slot 0 as the root ConstraintLayout, into the long positional argument list of
 * OfferBinding's constructor. Nothing is bound from a model, so dirtyFlags only marks the first
 * pass: it is 1 after construction, 0 after c(), and e() reports which.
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

public class StayProBinding extends OfferBinding {

    /**
     * Each value is the index the private constructor reads. For example, tvOldPrice is 11 and
     * bindings[11] is passed as a MaterialTextView. Most slots are MaterialTextViews, so a
     * renumbered entry would still compile but hand the wrong view to that argument.
     */
    public static final SparseIntArray viewIdMap;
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
        sparseIntArray.put(R.id.nestedScrollView, 14);
        sparseIntArray.put(R.id.tvAutomaticPay, 15);
        sparseIntArray.put(R.id.flProgressBar, 16);
        sparseIntArray.put(R.id.guideline, 17);
        sparseIntArray.put(R.id.guideline2, 18);
        sparseIntArray.put(R.id.guideline3, 19);
        sparseIntArray.put(R.id.guideline4, 20);
    }

    public StayProBinding(androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.i(component, root, 21, viewIdMap));
    }

    private StayProBinding(androidx.databinding.DataBindingComponent component, final View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slot numbers: the bottom divider from
        // slot 12 comes first and the upper divider from slot 8 comes last.
        super(component, root, 0, (View) bindings[12], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1], (FrameLayout) bindings[16], (Guideline) bindings[17], (Guideline) bindings[18], (Guideline) bindings[19], (Guideline) bindings[20], (NestedScrollView) bindings[14], (MaterialButton) bindings[13], (MaterialTextView) bindings[15], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[11], (MaterialTextView) bindings[10], (MaterialTextView) bindings[9], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (View) bindings[8]);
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
