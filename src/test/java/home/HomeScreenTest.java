/*
 * Drives MainActivity's home screen under Robolectric and checks what each click leads to:
 * navigation, permission requests, toasts, started intents and visibility. Each test first calls
 * startHome, which settles the main looper and takes the HomeFragment out of the navigation host.
 * The permission tests answer through onRequestPermissionsResult and also set grants on the shadow
 * application, because the click path reads those grants. freshSettings runs before every test so
 * the static settings and the Rx io scheduler start from a known state, and resetSchedulers undoes
 * the scheduler override afterwards.
 */
package home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.HomeFragment;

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
import org.robolectric.shadows.ShadowToast;

import util.Constants;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Set by startHome. Tests use it to reach the live activity for permission requests, started
     * intents and pause/resume cycles.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshSettings() {
        // App.settings is static, so it outlives a single test. Clearing it means each test starts
        // from unset settings rather than whatever an earlier test, such as the paid one, left
        // behind.
        App.settings = null;
        // The start-up purchase refresh lands before the test sets paid state, not after it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        // Removes the trampoline override so later test classes get the real io scheduler back.
        RxJavaPlugins.reset();
    }

    private HomeFragment startHome() {
        // setup() takes the activity through create, start and resume. The idle that follows runs
        // work posted to the main looper, such as the navigation host's first fragment
        // transaction, so the home fragment exists before it is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination now on
        // screen, which right after start is the home fragment.
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Finds the first non-empty text in a view tree, depth first. A TextView answers with its own
     * text, a ViewGroup with the first child that yields text, and any other view with an empty
     * string.
     */
    private static String text(View tile) {
        if (tile instanceof TextView) {
            return ((TextView) tile).getText().toString();
        }
        String found = "";
        // The loop stops at the first child that gives non-empty text. For children reading "" and
        // then "Apps", the result is "Apps" and later children are not visited; a plain view skips
        // the loop and returns "".
        for (int i = 0; tile instanceof ViewGroup && found.isEmpty() && i < ((ViewGroup) tile).getChildCount(); i++) {
            found = text(((ViewGroup) tile).getChildAt(i));
        }
        return found;
    }

    @Test
    public void eachTileAsksWithoutItsPermissionsAndOpensTheScreenItsTextNamesWithThem() {
        HomeFragment home = startHome();
        NavController nav = NavHostFragment.findNavController(home);
        // Card and button pairs for three sections, each put through the same deny-then-grant
        // cycle below.
        View[] tiles = {home.binding.appsCard, home.binding.appsButton, home.binding.audiosCard,
                home.binding.audiosButton, home.binding.contactsCard, home.binding.contactsButton};
        for (View tile : tiles) {
            ShadowToast.reset();
            tile.performClick();
            // Without the permissions the click must not navigate; it only raises a request.
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
            ShadowActivity.PermissionsRequest ask = shadowOf(controller.get()).getLastRequestedPermission();
            // The answer is two DENIED results, one per permission in these requests, and it leads
            // to the toast checked next.
            controller.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals("Until you grant the permission, we canot display the names", ShadowToast.getTextOfLatestToast());

            // The click path reads the shadow application's grants, so granting there is what lets
            // the second click navigate. The destination label must match the tile's own text,
            // found with text().
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
            tile.performClick();
            assertEquals(text(tile), String.valueOf(nav.getCurrentDestination().getLabel()));
            // Returns to home and withdraws the grants so the next tile starts without permissions
            // again; otherwise tiles that share a permission set would navigate on their first
            // click.
            nav.popBackStack();
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ask.requestedPermissions);
        }
    }

    /**
     * The apps button is the one clicked here. Its request names READ_CONTACTS and CALL_PHONE in
     * that order, and granting both leads to the contacts destination.
     */
    @Test
    public void contactsTileAsksForPermissionsAndOpensOnceGranted() {
        HomeFragment home = startHome();
        NavController nav = NavHostFragment.findNavController(home);
        home.binding.appsButton.performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(controller.get()).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE},
                ask.requestedPermissions);
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());

        // Grants are set on the shadow application as well as in the result array, matching what a
        // real grant leaves behind.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE);
        controller.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(R.id.contactsFragment, nav.getCurrentDestination().getId());
    }

    /**
     * With READ_CONTACTS granted and CALL_PHONE denied, the outcome matches a full denial: a
     * toast, no navigation and no second request.
     */
    @Test
    public void contactsTileWithOnlyOneOfItsPermissionsGrantedToastsAndAsksNoMore() {
        HomeFragment home = startHome();
        home.binding.appsButton.performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(controller.get()).getLastRequestedPermission();
        // CALL_PHONE is denied for good, so a new request would get the same answer at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        controller.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Until you grant the permission, we canot display the names", ShadowToast.getTextOfLatestToast());
        // assertSame proves no new request was made, because the shadow still holds the very
        // object captured above.
        assertSame(ask, shadowOf(controller.get()).getLastRequestedPermission());
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(home).getCurrentDestination().getId());
    }

    /**
     * Constants.text is the companion's package id. The card opens that package's store page, and
     * once a package with that id exists, a resume hides the card.
     */
    @Test
    public void promoCardOpensTheStoreAndHidesOnceTheCompanionIsInstalled() {
        HomeFragment home = startHome();
        assertEquals(View.VISIBLE, home.binding.promoCard.getVisibility());
        home.binding.promoCard.performClick();
        assertEquals("market://details?id=" + Constants.text,
                shadowOf(controller.get()).getNextStartedActivity().getDataString());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addPackage(Constants.text);
        // Pausing and then resuming makes the fragment run its resume-time checks again without
        // rebuilding the activity.
        controller.pause().resume();
        assertEquals(View.GONE, home.binding.promoCard.getVisibility());
    }

    @Test
    public void proUsersDoNotSeeThePromoCard() {
        HomeFragment home = startHome();
        // Set after start-up, so the purchase refresh, which ran synchronously on the trampoline,
        // cannot overwrite it; the resume below applies it.
        App.getSettings().superBuy = true; // paid state set by test code only
        controller.pause().resume();
        assertEquals(View.GONE, home.binding.promoCard.getVisibility());
    }

    @Test
    public void adContainerHidesWhenTheAdFails() {
        HomeFragment home = startHome();
        // The fragment shows the container on about half of its runs; repeat until one shows it.
        for (int i = 0; i < 64 && home.binding.adContainer.getVisibility() != View.VISIBLE; i++) {
            home.updateAdVisibility();
        }
        // At even odds per call, 64 calls leave a 1 in 2^64 chance that the container is still
        // hidden here.
        assertEquals(View.VISIBLE, home.binding.adContainer.getVisibility());
        // Idling delivers the ad request's failure on the main looper, and that failure is what
        // hides the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.binding.adContainer.getVisibility());
    }
}
