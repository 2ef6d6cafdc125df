package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Shared view holder for the timed offer screen: the close area, the buy button, the price texts,
 * the legal text and the progress frame. Fields carry the names OfferActivity uses.
 */
public abstract class OfferBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView closeButton;
    public final FrameLayout progress;
    public final MaterialButton trialButton;
    public final MaterialTextView termsText;
    public final MaterialTextView oldPriceText;
    public final MaterialTextView yearlyPriceText;
    public final MaterialTextView weeklyPriceText;
    public final MaterialTextView saleText;

    /**
     * The dividers, guidelines, scroll view and feature labels are received but not stored. The
     * order is StayProBinding's.
     */
    public OfferBinding(Object obj, View view, int i, View bottomDivider, ConstraintLayout rootLayout, MaterialTextView closeArea, FrameLayout progressFrame, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, Guideline fourthGuideline, NestedScrollView nestedScrollView, MaterialButton stayProButton, MaterialTextView automaticPay, MaterialTextView backupAndRestore, MaterialTextView noAds, MaterialTextView oldPrice, MaterialTextView price, MaterialTextView pricePerWeek, MaterialTextView proAccount, MaterialTextView saleValue, MaterialTextView themes, MaterialTextView vipSupport, View upperDivider) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.closeButton = closeArea;
        this.progress = progressFrame;
        this.trialButton = stayProButton;
        this.termsText = automaticPay;
        this.oldPriceText = oldPrice;
        this.yearlyPriceText = price;
        this.weeklyPriceText = pricePerWeek;
        this.saleText = saleValue;
    }
}
