package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.startup.InitializationProvider;

import com.file.fileshare.App;
import com.file.fileshare.ads.AppOpenManager;
import com.file.fileshare.ui.activity.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app-open ad is asked for each time the process comes to the foreground, and shown then. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void comingToTheForegroundAsksForAnAppOpenAdEachTimeAndShowsOnlyThatOneToNonProUsers() {
        App.settings = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("TRIAL_SHOW", true).apply();
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Can not show ad., onStart]", appOpenLog());

        // To the background (the process reports its stop after a short delay) and back: the no-fill answer left the
        // manager ready, so it asks again.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Can not show ad., onStart, Can not show ad., onStart]", appOpenLog());

        // (AndroidX startup keeps the process lifecycle in statics, so this class has one test.)
        AppOpenManager manager = null;
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof AppOpenManager) {
                manager = (AppOpenManager) callbacks;
            }
        }

        // The ads service answers the foreground's request with an ad: it shows at once.
        LoadedAd first = new LoadedAd();
        manager.loadCallback.onAdLoaded(first);
        assertEquals(1, first.shows);
        // Dismissed: the replacement that loads next waits for the next foreground.
        first.callback.onAdShowedFullScreenContent();
        first.callback.onAdDismissedFullScreenContent();
        LoadedAd next = new LoadedAd();
        manager.loadCallback.onAdLoaded(next);
        assertEquals(0, next.shows);

        // A Pro user coming back to the foreground is not shown the waiting ad.
        App.getSettings().superBuy = true;
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, next.shows);
    }

    /** An app-open ad as the ads service hands it over. */
    private static class LoadedAd extends AppOpenAd {
        FullScreenContentCallback callback;
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    private static String appOpenLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages.toString();
    }
}
