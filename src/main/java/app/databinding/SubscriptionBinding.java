/*
 * Holds the views of the subscription screen as final fields, filled once by the constructor.
 * These are three offer cards with their plan, per-week and old price texts, plus the close area,
 * progress frame and automatic-pay text. SubscriptionBindingImpl inflates the layout and calls
 * this constructor with a view for every parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SubscriptionBinding extends ViewDataBinding {
    /**
     * The three cards pair with text fields by name: basicOfferCard with basicText and
     * oldBasicPrice, and startOfferCard with startText and oldStartPrice. superOfferCard has no
     * super-named texts; the premium fields sit next to it in the impl's id map (slots 16 to 20).
     */
    public final MaterialCardView basicOfferCard;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView closeArea;
    public final FrameLayout progressFrame;
    public final MaterialCardView startOfferCard;
    public final MaterialCardView superOfferCard;
    public final MaterialTextView automaticPayText;
    public final MaterialTextView basicText;
    /**
     * Per-week texts exist for the basic and premium plans only; the start plan has just startText
     * and oldStartPrice.
     */
    public final MaterialTextView basicPerWeekText;
    public final MaterialTextView oldBasicPrice;
    public final MaterialTextView oldPremiumPrice;
    public final MaterialTextView oldStartPrice;
    public final MaterialTextView premiumText;
    public final MaterialTextView premiumPerWeekText;
    public final MaterialTextView startText;

    /**
     * The guidelines, the scroll view and the label texts (backupAndRestoreText, monthlyText,
     * noAdsText, selectSubscriptionText, themesText, vipSupportText, weeklyText, yearlyText) are
     * received and dropped. Parameter order is the contract with SubscriptionBindingImpl, so
     * reordering it silently swaps views of the same type.
     */
    public SubscriptionBinding(Object obj, View view, int i, MaterialCardView basicOfferCard, ConstraintLayout rootLayout, MaterialTextView closeArea, FrameLayout progressFrame, Guideline guideline, Guideline guideline2, Guideline guideline3, NestedScrollView nestedScrollView, MaterialCardView startOfferCard, MaterialCardView superOfferCard, MaterialTextView automaticPayText, MaterialTextView backupAndRestoreText, MaterialTextView basicText, MaterialTextView basicPerWeekText, MaterialTextView monthlyText, MaterialTextView noAdsText, MaterialTextView oldBasicPrice, MaterialTextView oldPremiumPrice, MaterialTextView oldStartPrice, MaterialTextView premiumText, MaterialTextView premiumPerWeekText, MaterialTextView selectSubscriptionText, MaterialTextView startText, MaterialTextView themesText, MaterialTextView vipSupportText, MaterialTextView weeklyText, MaterialTextView yearlyText) {
        // Each field is assigned exactly once here. Because they are final, pointing a field at
        // another view means building a new binding.
        super(obj, view, i);
        this.basicOfferCard = basicOfferCard;
        this.rootLayout = rootLayout;
        this.closeArea = closeArea;
        this.progressFrame = progressFrame;
        this.startOfferCard = startOfferCard;
        this.superOfferCard = superOfferCard;
        this.automaticPayText = automaticPayText;
        this.basicText = basicText;
        this.basicPerWeekText = basicPerWeekText;
        this.oldBasicPrice = oldBasicPrice;
        this.oldPremiumPrice = oldPremiumPrice;
        this.oldStartPrice = oldStartPrice;
        this.premiumText = premiumText;
        this.premiumPerWeekText = premiumPerWeekText;
        this.startText = startText;
    }
}
