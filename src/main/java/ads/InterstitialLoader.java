/*
 * Requests an interstitial and keeps the result in one public static field, which other code
 * reads, shows and clears.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Holds at most one preloaded interstitial. */
public final class InterstitialLoader {
    /**
     * Null until a load succeeds. A failed load sets it back to null and discards any ad kept from
     * an earlier call.
     */
    public static InterstitialAd ad;

    public static void load(Activity activity) {
        // Each call starts a new request, so when calls overlap, the last callback to arrive sets
        // the field.
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ad = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        ad = null;
                    }
                });
    }
}
