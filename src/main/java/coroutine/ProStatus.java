package coroutine;

import android.content.Context;
import android.content.Intent;

import com.file.fileshare.App;
import com.file.fileshare.ui.purchase.SubscriptionActivity;

import appsettings.Settings;

/**
 * Pro means any of the five subscription flags is saved true; the flags are set only from
 * purchases that billing reports.
 */
public final class ProStatus {
    public static boolean isPro() {
        Settings settings = App.getSettings();
        return settings.startBuy || settings.basicBuy || settings.superBuy || settings.superTrialBuy
                || settings.offerSuccessBuy;
    }

    /** Opens the subscription screen. */
    public static void show(Context context) {
        context.startActivity(new Intent(context, SubscriptionActivity.class));
    }

    public static void open(Context context) {
        show(context);
    }

    public static void openPurchase(Context context) {
        show(context);
    }
}
