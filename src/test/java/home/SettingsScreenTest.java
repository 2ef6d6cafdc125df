/*
 * Exercises the settings, rate-us, theme and details screens hosted by MainActivity. openSettings
 * builds and resumes the activity, taps the settings item and lets a second of looper time pass so
 * navigation completes; openThemes builds on it. shown() reads whatever destination the navigation
 * host has on screen, which matters after the activity recreates itself. Results are read from
 * intents queued on the shadow activity, from the default SharedPreferences and from view
 * visibility. freshSettings and resetSchedulers frame every test, keeping purchase work
 * synchronous and the static settings cleared.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.dialogs.RateUsDialogFragment;
import app.ui.list.ThemesAdapter;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.DetailsDialogFragment;
import com.file.fileshare.ui.fragment.SettingsFragment;
import com.file.fileshare.ui.fragment.ThemeFragment;
import com.file.fileshare.ui.purchase.SubscriptionActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Reassigned by each test's start-up. controller.get() can return a new instance after a theme
     * change recreates the activity.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshSettings() {
        // Clears the static settings so paid state set by one test does not reach the next.
        App.settings = null;
        // The start-up purchase refresh lands before the test sets paid state, not after it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Drops the trampoline override so it does not carry into other test classes.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Advances the looper clock by one second and runs whatever falls due, so delayed posts
        // such as snackbar display and dialog transactions have happened before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // Read fresh on each call rather than cached, because the fragment on screen changes on
        // navigation and on activity recreation.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private SettingsFragment openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // R.id.settingsFragment is looked up as a view in the activity, so the tap goes through
        // the same control a user would use to reach settings.
        controller.get().findViewById(R.id.settingsFragment).performClick();
        idle();
        return (SettingsFragment) shown();
    }

    private ThemeFragment openThemes() {
        openSettings().binding.changeThemes.performClick();
        idle();
        return (ThemeFragment) shown();
    }

    /**
     * Turns on dark mode, taps the swatch at the given position, waits for the snackbar and
     * presses its action. The action is what applies the theme or, for users without superBuy,
     * offers the upgrade.
     */
    private void pickDarkSwatchAndTakeTheOffer(ThemeFragment themes, int position) {
        themes.binding.darkModeLayout.performClick();
        themes.binding.itemsRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The action view is found by the Material library's snackbar id, searched across the
        // activity's whole view tree.
        controller.get().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns null when no RateUsDialogFragment is attached after the tap, so a later use of the
     * dialog fails.
     */
    private RateUsDialogFragment openRateDialog(SettingsFragment settings) {
        settings.binding.rateUs.performClick();
        idle();
        // The dialog turns up among the activity's own fragments, so this is the list searched.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof RateUsDialogFragment) {
                return (RateUsDialogFragment) f;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call reads the intent from the
     * click just before it, and the order of clicks matters.
     */
    @Test
    public void eachLinkRowOpensItsIntent() {
        SettingsFragment settings = openSettings();
        ShadowActivity started = shadowOf(controller.get());
        settings.binding.support.performClick();
        Intent mail = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For the mailto data of the SENDTO intent, the scheme-specific part is the bare address.
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());

        settings.binding.privacyPolicy.performClick();
        assertEquals("http://appsite.example/PrivacyPolicy.php", started.getNextStartedActivity().getDataString());
        settings.binding.ourSite.performClick();
        assertEquals("http://appsite.example", started.getNextStartedActivity().getDataString());
        settings.binding.termsOfUse.performClick();
        assertEquals("http://appsite.example/terms.php", started.getNextStartedActivity().getDataString());
        settings.binding.becomePro.performClick();
        assertEquals(SubscriptionActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * normButton stands for a low rating: it starts a feedback SENDTO and dismisses the dialog.
     * closeButton only dismisses, starts nothing and leaves ALREADY_RATE unset.
     */
    @Test
    public void lowRatingSendsFeedbackAndCloseOnlyDismisses() {
        prefs().edit().putBoolean("TRIAL_SHOW", true).apply(); // no trial screen opens on this start
        SettingsFragment settings = openSettings();
        RateUsDialogFragment dialog = openRateDialog(settings);
        dialog.binding.normButton.performClick();
        idle();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertFalse(dialog.isAdded());

        // Reopened to get a fresh instance, because the first one is no longer added.
        dialog = openRateDialog(settings);
        dialog.binding.closeButton.performClick();
        idle();
        assertFalse(dialog.isAdded());
        // Null means the queue of started intents is empty, the SENDTO above having already been
        // consumed.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(prefs().getBoolean("ALREADY_RATE", false));
    }

    @Test
    public void ratingHighSavesTheFlagAndHidesTheRow() {
        SettingsFragment settings = openSettings();
        assertEquals(View.VISIBLE, settings.binding.rateUs.getVisibility());
        RateUsDialogFragment dialog = openRateDialog(settings);
        // greatButton opens the store page for the app's own package and records ALREADY_RATE at
        // once.
        dialog.binding.greatButton.performClick();
        assertEquals("market://details?id=" + controller.get().getPackageName(),
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("ALREADY_RATE", false));

        // The store opens over the app; coming back resumes the settings screen.
        controller.pause().resume();
        // The row was VISIBLE before rating; the resume brings the saved flag into effect.
        assertEquals(View.GONE, settings.binding.rateUs.getVisibility());
    }

    /**
     * With superBuy set, the first dark swatch is stored as theme index 12. The activity then
     * recreates itself in the matching theme and lands back on the themes screen with dark mode
     * shown and the swatch checked.
     */
    @Test
    public void proPickOfADarkColourSavesItsIndexAndTheRestartedActivityWearsIt() {
        ThemeFragment themes = openThemes();
        App.getSettings().superBuy = true; // paid state set by test code only
        pickDarkSwatchAndTakeTheOffer(themes, 0);
        // The preference is written before the restart. The -1 default makes an absent key fail
        // the check.
        assertEquals(12, prefs().getInt("CURRENT_THEME", -1));
        // This idle lets the recreation run. controller.get() then returns the new activity, whose
        // theme resource is checked.
        idle();
        assertEquals(R.style.Theme_App_Dark_Purple, controller.get().getThemeResId());
        // A new ThemeFragment from the recreated activity, which must restore both the dark-mode
        // view and the check mark on position 0 from the saved index.
        ThemeFragment restarted = (ThemeFragment) shown();
        assertEquals(View.VISIBLE, restarted.binding.darkModeView.getVisibility());
        assertEquals(View.VISIBLE, ((ThemesAdapter.ThemeViewHolder) restarted.binding.itemsRecyclerView
                .findViewHolderForAdapterPosition(0)).binding.checkMark.getVisibility());
    }

    /**
     * Without superBuy the pick changes nothing: no index is saved, the activity is not recreated,
     * and the snackbar action starts SubscriptionActivity instead.
     */
    @Test
    public void nonProPickSavesNothingAndOffersPro() {
        ThemeFragment themes = openThemes();
        MainActivity activity = controller.get();
        pickDarkSwatchAndTakeTheOffer(themes, 3);
        // The default here is 0, so an absent key and a stored 0 both pass, while any saved swatch
        // index would fail.
        assertEquals(0, prefs().getInt("CURRENT_THEME", 0));
        // The same instance means the activity was not recreated.
        assertSame(activity, controller.get());
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsDialogInflatesItsLayout() {
        // The dialog is shown directly on the activity's manager with no tag, without going
        // through settings.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        DetailsDialogFragment details = new DetailsDialogFragment();
        details.show(controller.get().getSupportFragmentManager(), null);
        idle();
        assertNotNull(details.requireView().findViewById(R.id.tvExtension));
    }
}
