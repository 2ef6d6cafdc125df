/*
 * Click handler bound to a MainActivity that calls ProStatus.show with that activity on every
 * click; variant is stored from the constructor, but both switch branches make the same call.
 */
package app.ui.common;

import android.view.View;

import com.file.fileshare.ui.activity.MainActivity;

import coroutine.ProStatus;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int variant;

    public ActivityClickListener(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProStatus.show(this.activity);
                return;
            default:
                ProStatus.show(this.activity);
                return;
        }
    }
}
