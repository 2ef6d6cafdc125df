package navigation;

import android.app.Activity;

import app.action.UserActionHandler;

/** The same user-action trigger as UserActionHandler, called after a backup row is picked. */
public final class Navigator {
    public static void show(Activity activity) {
        UserActionHandler.onUserAction(activity);
    }
}
