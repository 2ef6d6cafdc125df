package listeners;

import android.view.View;

import com.file.fileshare.ui.purchase.TrialActivity;

/**
 * Trial screen clicks: kind 0 close, kind 1 buy the trial, kind 2 the error snackbar's Back.
 */
public final class TrialActionListener implements View.OnClickListener {
    public final TrialActivity activity;
    public final int kind;

    public TrialActionListener(TrialActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                // A purchase starts only once the trial product has loaded.
                if (activity.trialSku != null) {
                    activity.presenter.purchase(activity.trialSku, activity);
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
