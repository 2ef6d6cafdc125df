package listeners;

import android.view.View;

import com.file.fileshare.ui.purchase.OfferActivity;

/**
 * Offer screen clicks: kind 0 is the close area, kind 1 the error snackbar's Back; both close the screen.
 */
public final class OfferClickListener implements View.OnClickListener {
    public final OfferActivity activity;
    public final int kind;

    public OfferClickListener(OfferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
