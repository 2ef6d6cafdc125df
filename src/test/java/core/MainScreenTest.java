/*
 * Tests MainActivity as launched after the first run. TRIAL_SHOW is seeded true so the trial
 * screen does not interrupt, and RxJava's io scheduler runs work inline so billing results arrive
 * during start. Each test builds the activity with start(), then drives navigation, the contacts
 * bottom sheet, the Pro and Gift menu items and the house banner, advancing the main looper one
 * second after each step. Contacts come from FakeProvider registered under the contacts authority,
 * and RecyclerView rows are reached by laying out the list at a fixed size first.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialLoader;
import app.ui.list.BottomSheetAdapter;
import coroutine.ProStatus;
import media.FakeProvider;
import model.FileIconModel;

import com.android.billingclient.api.Purchase;
import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.fragment.SettingsFragment;
import com.file.fileshare.ui.purchase.OfferActivity;
import com.file.fileshare.ui.purchase.SubscriptionActivity;
import com.gen.rxbilling.client.RxBillingImpl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen (and the Pro status) as the app starts it, past the first-run trial. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Both are assigned only in start(), which each test calls before touching them.
     */
    private MainActivity main;
    private ActivityController<MainActivity> controller;

    @Before
    public void pastFirstRun() {
        App.settings = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("TRIAL_SHOW", true).apply();
        // Trampoline runs io work immediately on the calling thread, so results land
        // synchronously; reset() undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        // Purchases are static on RxBillingImpl and would otherwise make a later test's user Pro.
        RxBillingImpl.purchases.clear();
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    private static void idle() {
        // A second of looper time also runs delayed posts, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private NavController nav() {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. 1080 × 1920 gives it a phone-sized area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens the contacts screen (from Home, already started) with one contact, and taps it. */
    private void selectAContact() {
        // Registering FakeProvider under the contacts authority means the inserted row is what the
        // contacts list reads.
        Robolectric.setupContentProvider(FakeProvider.class, ContactsContract.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "Ann");
        row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, "111");
        main.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
        nav().navigate(R.id.action_homeFragment_to_contactsFragment);
        idle();
        // Tapping row 0 selects Ann and raises the bottom sheet.
        holder(main.findViewById(R.id.rvContacts), 0).itemView.performClick();
        idle();
    }

    @Test
    public void bottomTabsNavigateAndTheUpArrowGoesBack() {
        start();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        main.findViewById(R.id.backupFragment).performClick();
        idle();
        assertEquals(R.id.backupFragment, nav().getCurrentDestination().getId());
        main.findViewById(R.id.settingsFragment).performClick();
        idle();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).binding.changeThemes.performClick();
        idle();
        assertEquals(R.id.themesFragment, nav().getCurrentDestination().getId());
        ViewGroup toolbar = main.binding.topAppBar;
        // The toolbar's up button is an ImageButton child, so clicking every ImageButton clicks
        // it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(R.id.settingsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void contactsSheetOffersItsActionsAndTheTitleToggles() {
        start();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, main.bottomSheetBehavior.getState());
        selectAContact();
        List<String> actions = new ArrayList<>();
        for (FileIconModel action : main.adapter.items) {
            actions.add(action.text);
        }
        // These are the three sheet actions offered for a contact, in order.
        assertEquals(Arrays.asList("Share via Bluetooth", "Share", "Call"), actions);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.bottomSheetBehavior.getState());
        ((BottomSheetAdapter.SheetHeaderViewHolder) holder(main.binding.bottomSheet, 0)).binding.moreFunText
                .performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, main.bottomSheetBehavior.getState());
    }

    @Test
    public void backClearsTheSelectionBeforeLeaving() {
        start();
        selectAContact();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, main.bottomSheetBehavior.getState());
        // The first back only hides the sheet and keeps the contacts screen; the second one leaves
        // to Home.
        main.onBackPressed();
        idle();
        assertEquals(R.id.contactsFragment, nav().getCurrentDestination().getId());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, main.bottomSheetBehavior.getState());
        main.onBackPressed();
        idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void withoutPurchasesTheProItemsShowAndOpenTheProAndOfferScreens() {
        // A flag saved earlier is cleared when billing reports no purchase.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SUPER_BUY", true).apply();
        start();
        Menu menu = main.binding.topAppBar.getMenu();
        assertTrue(menu.findItem(R.id.proItem).isVisible());
        assertTrue(menu.findItem(R.id.prizeItem).isVisible());
        // Each performIdentifierAction starts one activity, and nextStarted() reads them back in
        // order.
        menu.performIdentifierAction(R.id.proItem, 0);
        assertEquals(SubscriptionActivity.class.getName(), nextStarted());
        // The Gift opens the discounted offer.
        menu.performIdentifierAction(R.id.prizeItem, 0);
        assertEquals(OfferActivity.class.getName(), nextStarted());
        // Back from the Pro screen after a purchase there (paid state set by test code), the menu is rebuilt.
        App.getSettings().superBuy = true;
        // Pausing and resuming rebuilds the menu, which now reads the in-memory superBuy flag.
        controller.pause().resume();
        idle();
        assertFalse(main.binding.topAppBar.getMenu().findItem(R.id.prizeItem).isVisible());
    }

    @Test
    public void aReportedPurchaseMakesTheUserProAndHidesTheProItems() {
        // A purchased yearly subscription that billing reports during start.
        RxBillingImpl.purchases.add(new Purchase("subscribe_year", "token", Purchase.PurchaseState.PURCHASED));
        start();
        assertTrue(ProStatus.isPro());
        // The purchase is saved as SUPER_BUY, not just held in memory.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("SUPER_BUY", false));
        assertFalse(main.binding.topAppBar.getMenu().findItem(R.id.proItem).isVisible());
    }

    @Test
    public void theHouseBannerShowsWhenTheAdFailsAndOpensTheProScreen() {
        start();
        // With the ad failing, the ad view stays gone and the house banner container is shown in
        // its place.
        assertEquals(View.GONE, main.binding.adView.getVisibility());
        assertEquals(View.VISIBLE, main.binding.bannerContainer.getVisibility());
        // No interstitial is held either.
        assertNull(InterstitialLoader.ad);
        main.binding.bannerContainer.performClick();
        assertEquals(SubscriptionActivity.class.getName(), nextStarted());
    }
}
