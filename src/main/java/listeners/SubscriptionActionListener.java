package listeners;

import android.view.View;

import com.file.fileshare.ui.purchase.SubscriptionActivity;

/**
 * Subscription screen clicks: kind 0 close, kind 1 buy the monthly plan, kind 2 the error snackbar's Back.
 */
public final class SubscriptionActionListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int kind;

    public SubscriptionActionListener(SubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // A purchase starts only once the plan's product has loaded.
                if (activity.monthlySku != null) {
                    activity.presenter.purchase(activity.monthlySku, activity);
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
