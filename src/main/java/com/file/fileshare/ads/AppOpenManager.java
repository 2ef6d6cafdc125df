/*
 * Manages one app open ad for the process. It loads the ad through the Google Mobile Ads SDK,
 * keeps it for up to four hours, and shows it over the tracked activity when the process returns
 * to the foreground, unless ProStatus.isPro() is true. The constructor registers the object twice:
 * as activity callbacks, so currentActivity follows started and resumed activities, and as a
 * process lifecycle observer, so onStart fires. A show that finds no fresh ad sets showOnLoad and
 * starts a load, and the loaded ad then appears on arrival. After a dismissal or failed show the
 * ad is dropped and a replacement is loaded.
 */
package com.file.fileshare.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.file.fileshare.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import coroutine.ProStatus;

import java.util.Date;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by onAdShowedFullScreenContent and cleared on dismissal, so a second show is refused
     * while one is on screen; being static, it is shared by every instance.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds from Date.getTime() when the current ad arrived; isAdAvailable measures
     * the ad's age from it.
     */
    public long loadTime;
    public final App app;
    /**
     * Activity the ad is shown over; it is cleared whenever any activity is destroyed.
     */
    public Activity currentActivity;
    public boolean isLoadingAd;
    /** Set when a show found no fresh ad; only the ad that such a load brings is shown at once. */
    public boolean showOnLoad;

    public AppOpenManager(App myApplication) {
        this.isLoadingAd = false;
        this.app = myApplication;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early so only one request is in flight and a fresh ad is never replaced by
        // another load.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        this.isLoadingAd = true;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the flag lets a later loadAd call retry.
                isLoadingAd = false;
            }

            @Override
            public final void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                loadTime = (new Date()).getTime();

                // Shows the ad at once when a show asked for it, an activity is tracked and
                // ProStatus.isPro() is false; a replacement loaded after a dismissal waits.
                if (showOnLoad && currentActivity != null && !ProStatus.isPro()) {
                    showAdIfAvailable();
                }
                showOnLoad = false;
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        App context = this.app;
        AppOpenAd.AppOpenAdLoadCallback callback = this.loadCallback;
        // Load the app open ad through the ads SDK
        AppOpenAd.load(context, "ca-app-pub-0000000000000000/0000000000", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback);
    }

    public final boolean isAdAvailable() {
        // 4 * 3600000 ms is four hours: an ad aged 14,399,999 ms still counts, while one aged
        // 14,400,000 ms does not, so the next show loads again.
        return appOpenAd != null && (new Date().getTime() - this.loadTime < (4 * 3600000));
    }

    public final void showAdIfAvailable() {
        // Either an ad is already on screen or there is none fresh; both cases request a load and
        // mark it to be shown when it arrives.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("AppOpenManager", "Can not show ad.");
            showOnLoad = true;
            loadAd();
            return;
        }
        Log.d("AppOpenManager", "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public final void onAdDismissedFullScreenContent() {
                // Dropping the ad makes isAdAvailable false, so the following loadAd really starts
                // a request instead of returning early.
                appOpenAd = null;
                isShowingAd = false;
                loadAd();
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // The ad that failed is dropped and a replacement is loaded, as after a dismissal.
                appOpenAd = null;
                loadAd();
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        };

        // The callback is attached before show so that the dismissal, failure and shown events
        // reach this object.
        AppOpenAd appOpenAd = this.appOpenAd;
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        AppOpenAd appOpenAd2 = this.appOpenAd;
        appOpenAd2.show(this.currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable
    Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull
                                    Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(@NonNull
                                 Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull
                                  Activity activity) {
        // Start and resume both update the field so it points at the activity now in front.
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull
                                            Activity activity, @NonNull
                                            Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull
                                  Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull
                                  Activity activity) {
    }

    /**
     * Fires when the process returns to the foreground, not on every activity start. Pro users get
     * no ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        if (!ProStatus.isPro()) {
            showAdIfAvailable();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
