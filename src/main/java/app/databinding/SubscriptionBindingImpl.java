/*
 * Builds the subscription screen binding from an inflated root. viewIdMap gives 26 child ids the
 * slots 1 to 26, and the public constructor requests 27 slots from ViewDataBinding.i. The private
 * constructor casts each slot to its view type and passes them all to SubscriptionBinding, with
 * slot 0 as the root ConstraintLayout. No model is bound; dirtyFlags is 1 after construction and 0
 * once c() runs, which is what e() reports.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SubscriptionBindingImpl extends SubscriptionBinding {

    /**
     * Entries are grouped per offer card: the start card at 7 with 8 to 10, the basic card at 11
     * with 12 to 15, and the super card at 16 with 17 to 20. Each value is the index the private
     * constructor reads for that view.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.closeArea, 1);
        sparseIntArray.put(R.id.tvSelectSubscription, 2);
        sparseIntArray.put(R.id.tvNoAds, 3);
        sparseIntArray.put(R.id.tvBackupAndRestore, 4);
        sparseIntArray.put(R.id.tvThemes, 5);
        sparseIntArray.put(R.id.tvVipSupport, 6);
        sparseIntArray.put(R.id.startOfferCardView, 7);
        sparseIntArray.put(R.id.tvWeekly, 8);
        sparseIntArray.put(R.id.tvStart, 9);
        sparseIntArray.put(R.id.tvOldStart, 10);
        sparseIntArray.put(R.id.basicOfferCardView, 11);
        sparseIntArray.put(R.id.tvMonthly, 12);
        sparseIntArray.put(R.id.tvBasicPerWeek, 13);
        sparseIntArray.put(R.id.tvBasic, 14);
        sparseIntArray.put(R.id.tvOldBasic, 15);
        sparseIntArray.put(R.id.superOfferCardView, 16);
        sparseIntArray.put(R.id.tvYearly, 17);
        sparseIntArray.put(R.id.tvPremiumPerWeek, 18);
        sparseIntArray.put(R.id.tvPremium, 19);
        sparseIntArray.put(R.id.tvOldPremium, 20);
        sparseIntArray.put(R.id.nestedScrollView, 21);
        sparseIntArray.put(R.id.tvAutomaticPay, 22);
        sparseIntArray.put(R.id.flProgressBar, 23);
        sparseIntArray.put(R.id.guideline5, 24);
        sparseIntArray.put(R.id.guideline6, 25);
        sparseIntArray.put(R.id.guideline7, 26);
    }

    public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.i(component, root, 27, viewIdMap));
    }

    private SubscriptionBindingImpl(androidx.databinding.DataBindingComponent component, final View root, Object[] bindings) {
        // Arguments follow SubscriptionBinding's parameter order, not slot order. For example, the
        // basic card from slot 11 comes right after the count 0, while the start card (7) and the
        // super card (16) come after the scroll view. With so many MaterialTextViews in a row, a
        // swapped index still compiles.
        super(component, root, 0, (MaterialCardView) bindings[11], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[1], (FrameLayout) bindings[23], (Guideline) bindings[24], (Guideline) bindings[25], (Guideline) bindings[26], (NestedScrollView) bindings[21], (MaterialCardView) bindings[7], (MaterialCardView) bindings[16], (MaterialTextView) bindings[22], (MaterialTextView) bindings[4], (MaterialTextView) bindings[14], (MaterialTextView) bindings[13], (MaterialTextView) bindings[12], (MaterialTextView) bindings[3], (MaterialTextView) bindings[15], (MaterialTextView) bindings[20], (MaterialTextView) bindings[10], (MaterialTextView) bindings[19], (MaterialTextView) bindings[18], (MaterialTextView) bindings[2], (MaterialTextView) bindings[9], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[8], (MaterialTextView) bindings[17]);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Set under the same lock that c() and e() use, so e() sees the pending first pass until
        // c() zeroes it.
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
