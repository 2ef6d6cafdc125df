/*
 * Holds the views of the trial offer screen as final fields, filled once by the constructor. These
 * are the trial and stay-pro buttons, the price, old price, per-week and sale texts, the two
 * dividers, the close area, the progress frame and the automatic-pay text. TrialProBinding passes
 * every view positionally after the three ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TrialBinding extends ViewDataBinding {
    public final View bottomDivider;
    /**
     * trialButton and stayProButton are both MaterialButtons; TrialProBinding fills them from
     * slots 14 and 13.
     */
    public final MaterialButton trialButton;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView closeArea;
    public final FrameLayout progressFrame;
    public final MaterialButton stayProButton;
    public final MaterialTextView automaticPayText;
    public final MaterialTextView oldPriceText;
    public final MaterialTextView priceText;
    public final MaterialTextView pricePerWeekText;
    public final MaterialTextView saleValueText;
    public final View upperDivider;

    /**
     * Several parameters share a type: two MaterialButtons, two Views, four Guidelines and a long
     * run of MaterialTextViews. A caller that swaps two of the same type still compiles and stores
     * the wrong view in a field.
     */
    public TrialBinding(Object obj, View view, int i, View bottomDivider, MaterialButton trialButton, ConstraintLayout rootLayout, MaterialTextView closeArea, FrameLayout progressFrame, Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline, Guideline fourthGuideline, NestedScrollView nestedScrollView, MaterialButton stayProButton, MaterialTextView automaticPayText, MaterialTextView backupAndRestore, MaterialTextView noAds, MaterialTextView oldPriceText, MaterialTextView priceText, MaterialTextView pricePerWeekText, MaterialTextView proAccountText, MaterialTextView saleValueText, MaterialTextView themesText, MaterialTextView vipSupportText, View upperDivider) {
        super(obj, view, i);
        this.bottomDivider = bottomDivider;
        this.trialButton = trialButton;
        this.rootLayout = rootLayout;
        this.closeArea = closeArea;
        this.progressFrame = progressFrame;
        this.stayProButton = stayProButton;
        this.automaticPayText = automaticPayText;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.pricePerWeekText = pricePerWeekText;
        this.saleValueText = saleValueText;
        this.upperDivider = upperDivider;
    }
}
