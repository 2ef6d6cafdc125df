/*
 * Drives the purchase screens on Robolectric the way a user reaches them. Each test seeds the
 * static product and purchase lists of RxBillingImpl. It then opens a paywall by tapping Pro in
 * MainActivity and following the intents that start, and checks prices, purchase results, closing
 * rules and the error snackbar. Settings are dropped before each test and both billing lists are
 * emptied after it, because these statics would otherwise carry over between tests.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.file.fileshare.ui.activity.MainActivity;
import com.file.fileshare.ui.purchase.OfferActivity;
import com.file.fileshare.ui.purchase.SubscriptionActivity;
import com.file.fileshare.ui.purchase.TrialActivity;
import com.gen.rxbilling.client.RxBillingImpl;

import coroutine.ProStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @Before
    public void freshSettings() {
        // Nulling the cached settings makes the next App.getSettings() build them again, so no
        // flag set by an earlier test leaks in.
        App.settings = null;
    }

    @After
    public void emptyCatalogue() {
        // Products and purchases are static, so without clearing them the next test would see this
        // test's catalogue.
        RxBillingImpl.products.clear();
        RxBillingImpl.purchases.clear();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted billing results reach the views
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a paywall the way the app does: trial on first start, offer a day after install, subscription from Pro. */
    private static <T extends Activity> T open(Class<T> type) {
        if (type == OfferActivity.class) {
            // The offer appears only after the trial has been shown and a day has passed. 25 *
            // 3600_000L is 25 hours in milliseconds, one hour past the 24-hour boundary that
            // AppCoreTest checks.
            App.getSettings().trialShow = true;
            App.getSettings().installTime = System.currentTimeMillis() - 25 * 3600_000L;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.proItem);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Tapping Pro may first start other screens, such as the trial, so intents are skipped
        // until one names the wanted class. If none does, next becomes null and the test errors
        // out.
        while (!next.getComponent().getClassName().equals(type.getName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        T paywall = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return paywall;
    }

    @Test
    public void pricesShowWhenTheProductsArrive() {
        // Amounts are in millionths of the currency: 1_990_000 shows as 1.99, and the month's
        // 4_000_000 spread over four weeks shows as 1.00 per week.
        RxBillingImpl.products.add(new SkuDetails("subscribe_week", 1_990_000L, "USD"));
        RxBillingImpl.products.add(new SkuDetails("subscribe_month", 4_000_000L, "USD"));
        RxBillingImpl.products.add(new SkuDetails("subscribe_year", 26_000_000L, "USD"));
        SubscriptionActivity screen = open(SubscriptionActivity.class);
        assertEquals(View.GONE, screen.binding.progressFrame.getVisibility());
        assertEquals("1.99 usd / week", screen.binding.startText.getText().toString());
        assertEquals("1.00 usd / week", screen.binding.basicPerWeekText.getText().toString());
        assertEquals("26.00 usd / year", screen.binding.premiumText.getText().toString());
        // The crossed-out reference price is 26.00 × 1.25 = 32.50.
        assertEquals("32.50 usd / year", screen.binding.oldPremiumPrice.getText().toString());
        assertTrue((screen.binding.oldPremiumPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void buyingTheOfferSetsItsFlagSavesAndCloses() {
        RxBillingImpl.products.add(new SkuDetails("subscribe_offer", 30_000_000L, "USD"));
        OfferActivity offer = open(OfferActivity.class);
        // Billing reports this purchase from a flow launched for its product.
        RxBillingImpl.purchases.add(new Purchase("subscribe_offer", "token", Purchase.PurchaseState.PURCHASED));
        offer.binding.trialButton.performClick();
        assertTrue(offer.isFinishing());
        // Reloading the settings proves the flag was written to storage, not only set in memory.
        App.settings = null;
        assertTrue(App.getSettings().offerSuccessBuy);
        assertTrue(ProStatus.isPro());
    }

    @Test
    public void closeFinishesWhileTrialAndOfferIgnoreBack() {
        TrialActivity trial = open(TrialActivity.class);
        trial.onBackPressed();
        assertFalse(trial.isFinishing());
        trial.binding.closeArea.performClick();
        assertTrue(trial.isFinishing());

        OfferActivity offer = open(OfferActivity.class);
        offer.onBackPressed();
        assertFalse(offer.isFinishing());
        offer.binding.closeButton.performClick();
        assertTrue(offer.isFinishing());
    }

    @Test
    public void aBillingErrorShowsTheSnackbarWhoseBackCloses() {
        SubscriptionActivity screen = open(SubscriptionActivity.class);
        ((RxBillingImpl) screen.billingRepo).updates.onError(new IOException("offline"));
        idle();
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(screen.getString(R.string.error_internet), text.getText().toString());
        screen.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutProductsOrPurchasesTheScreensStayUnpaid() {
        SubscriptionActivity screen = open(SubscriptionActivity.class);
        assertEquals(View.GONE, screen.binding.progressFrame.getVisibility());
        screen.binding.startOfferCard.performClick();
        screen.binding.basicOfferCard.performClick();
        screen.binding.superOfferCard.performClick();
        idle();
        assertFalse(screen.isFinishing());
        assertFalse(ProStatus.isPro());
    }
}
