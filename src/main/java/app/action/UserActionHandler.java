package app.action;

import android.app.Activity;

import ads.InterstitialLoader;
import coroutine.ProStatus;

/**
 * Called after a user action (a screen or link opened): shows the preloaded interstitial, if one
 * has loaded, to a non-Pro user.
 */
public final class UserActionHandler {
    public static void onUserAction(Activity activity) {
        if (!ProStatus.isPro() && InterstitialLoader.ad != null) {
            InterstitialLoader.ad.show(activity);
            InterstitialLoader.ad = null;
        }
    }
}
