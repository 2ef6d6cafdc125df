/*
 * Exercises app start-up on Robolectric: settings persistence, the theme chosen from a stored
 * index, the splash and flash screens, when MainActivity opens the trial or the timed offer, and
 * the push-topic move after a package replace. Tests seed and read the default SharedPreferences
 * directly and inspect the intents an activity started. The cached App.settings is dropped before
 * each test so values come back from storage.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.FlashActivity;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.activity.SplashActivity;
import com.file.fileshare.ui.purchase.OfferActivity;
import com.file.fileshare.ui.purchase.TrialActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** Settings, theme, splash, first-run trial and offers, flash, reinstall receiver. */
@RunWith(RobolectricTestRunner.class)
public class AppCoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshSettings() {
        App.settings = null;
    }

    /**
     * Tests seed and read stored keys such as CURRENT_THEME or OFFER_SHOW_COUNT through these
     * default preferences.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static Activity startMain(Intent intent) {
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, and each call consumes one intent, so a second
        // call sees the next start.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void savedFlagsAndInstallTimeSurviveAFreshLoad() {
        App.getSettings().installTime = 1000L;
        App.getSettings().superBuy = true;
        App.getSettings().save();
        // Dropping the cached object forces a reload from storage, so the asserts prove that
        // save() persisted both fields.
        App.settings = null;
        assertTrue(App.getSettings().superBuy);
        assertEquals(1000L, App.getSettings().installTime);
    }

    @Test
    public void savedThemeIndex13AppliesDarkMaroon() {
        prefs().edit().putInt("CURRENT_THEME", 13).apply();
        assertEquals(R.style.Theme_App_Dark_Maroon, startMain(new Intent()).getThemeResId());
    }

    @Test
    public void splashStartOpensMainActivityOnce() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must be the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        splash.get().findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash.get()));
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // After the splash is destroyed, four seconds pass on the looper, and no further start may
        // appear, so any delayed launch must die with the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted(splash.get()));
    }

    @Test
    public void trialOpensOnceOnFirstStartAndANotificationLaunchIsRecorded() {
        Activity first = startMain(new Intent().putExtra("FROM_NOTIF", true));
        assertEquals(TrialActivity.class.getName(), nextStarted(first));
        assertTrue(prefs().getBoolean("NOTIFICATION_ALREADY_CLICKED", false));
        App.settings = null;
        // With settings reloaded, the second start finds the trial already recorded and opens
        // nothing.
        assertNull(nextStarted(startMain(new Intent())));
    }

    @Test
    public void offerOpensOnThe24HourBoundaryAndNotBefore() {
        App.getSettings().trialShow = true;
        long now = App.getSettings().installTime;
        // Installed 24 hours minus one minute ago, that is 23 h 59 min, one minute short of the
        // boundary, so no offer opens.
        App.getSettings().installTime = now - 24 * 3600000L + 60000L;
        App.getSettings().save();
        assertNull(nextStarted(startMain(new Intent())));

        // Exactly 24 hours is enough. This value is not saved, so it reaches MainActivity only
        // through the settings object still cached in App.
        App.getSettings().installTime = now - 24 * 3600000L;
        assertEquals(OfferActivity.class.getName(), nextStarted(startMain(new Intent())));
        assertEquals(1, prefs().getInt("OFFER_SHOW_COUNT", 0));
    }

    @Test
    public void flashActivityMarksTheSplashShownAndFinishes() throws Exception {
        // getActivityInfo throws if FlashActivity is not declared in the manifest, which is why
        // the test declares throws Exception.
        context.getPackageManager().getActivityInfo(new ComponentName(context, FlashActivity.class), 0);
        Activity flash = Robolectric.buildActivity(FlashActivity.class).create().get();
        assertTrue(flash.isFinishing());
        assertTrue(prefs().getBoolean("SPLASH_SHOWN", false));
    }

    @Test
    public void packageReplacedMovesThePushTopic() {
        FirebaseMessaging.getInstance().getTopics().clear();
        FirebaseMessaging.getInstance().subscribeToTopic("old_1");
        App.getSettings().updatePushTopic = "old_1";
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        String topic = prefs().getString("UPDATE_PUSH_TOPIC", "");
        // The new topic must be the package name, an underscore and one to three digits. Dots are
        // escaped because the pattern is a regular expression.
        assertTrue(topic, topic.matches(context.getPackageName().replace(".", "\\.") + "_\\d{1,3}"));
        // The numeric suffix must stay below 900.
        assertFalse(Integer.parseInt(topic.substring(topic.lastIndexOf('_') + 1)) >= 900);
        // The old topic is unsubscribed, leaving the new one as the only topic.
        assertEquals(Collections.singleton(topic), FirebaseMessaging.getInstance().getTopics());
    }
}
