package listeners;

import android.view.View;

import com.file.fileshare.ui.purchase.SubscriptionActivity;

/**
 * Subscription screen plan clicks: kind 0 buys the weekly plan, kind 1 the yearly plan.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;
    public final int kind;

    public SubscriptionClickListener(SubscriptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A purchase starts only once the plan's product has loaded.
        if (this.kind == 0) {
            if (activity.weeklySku != null) {
                activity.presenter.purchase(activity.weeklySku, activity);
            }
        } else if (activity.yearlySku != null) {
            activity.presenter.purchase(activity.yearlySku, activity);
        }
    }
}
