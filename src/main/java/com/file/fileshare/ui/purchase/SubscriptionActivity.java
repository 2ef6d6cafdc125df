/*
 * Presents three subscription tiers (weekly, monthly and yearly) and records which ones were
 * bought. onCreate ties the billing client to the lifecycle, attaches the close and card
 * listeners, and has PurchasePresenter query details for the three ids. onSkuDetailsLoaded routes
 * each entry by its c() value into one tier's price views, then strikes through the old prices and
 * sets the auto-renew text. Purchase updates, subscribed in onStart, are acknowledged and mapped
 * to the startBuy, basicBuy or superBuy settings flags, which are saved before the screen closes.
 * Settings are also saved in onDestroy.
 */
package com.file.fileshare.ui.purchase;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.gen.rxbilling.lifecycle.BillingConnectionManager;
import com.google.android.material.snackbar.Snackbar;

import presenters.PurchasePresenter;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.SubscriptionBinding;

import listeners.SubscriptionActionListener;
import listeners.SubscriptionClickListener;

import app.share.TextUtils;

import com.gen.rxbilling.client.RxBilling;
import com.gen.rxbilling.client.RxBillingImpl;
import com.gen.rxbilling.client.PurchasesUpdate;

import com.gen.rxbilling.connection.RepeatConnectionTransformer;
import com.gen.rxbilling.connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends AppCompatActivity implements PurchasePresenter.PurchaseView {

    public SubscriptionBinding binding;
    /**
     * Each field is set only when its matching entry arrives in onSkuDetailsLoaded; a tier that is
     * not returned stays null.
     */
    public SkuDetails weeklySku, monthlySku, yearlySku;
    public RxBilling billingRepo;
    public PurchasePresenter presenter;
    public List<String> legalTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        // The progress frame stays visible until onSkuDetailsLoaded hides it.
        binding.progressFrame.setVisibility(View.VISIBLE);

        billingRepo = new RxBillingImpl(new BillingClientFactory(getApplicationContext(), new RepeatConnectionTransformer<>()));

        getLifecycle().addObserver(new BillingConnectionManager<>((RxBillingImpl) billingRepo));

        presenter = new PurchasePresenter(this, billingRepo);
        presenter.init();

        // The close area and basic card use SubscriptionActionListener, while the start and super
        // cards use SubscriptionClickListener, each with its own int code.
        binding.closeArea.setOnClickListener(new SubscriptionActionListener(SubscriptionActivity.this, 0));
        binding.startOfferCard.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 0));
        binding.basicOfferCard.setOnClickListener(new SubscriptionActionListener(SubscriptionActivity.this, 1));
        binding.superOfferCard.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 1));

        List<String> ids = new ArrayList<>();
        ids.add("subscribe_week");
        ids.add("subscribe_month");
        ids.add("subscribe_year");

        // These ids must match the strings compared in onSkuDetailsLoaded and onPurchasesUpdated,
        // or that tier's views stay unfilled and its purchase sets no flag.
        presenter.querySkuDetails(ids);

        // Phrases that TextUtils.linkifyLinks turns into links in the auto-renew text.
        legalTexts = new ArrayList<>();
        legalTexts.add("privacy policy");
        legalTexts.add("terms and conditions");
        legalTexts.add("cancel");
    }

    @Override
    public void onDestroy() {
        presenter.disposables.dispose();

        // Settings are saved on every destroy, including when nothing was bought.
        App.getSettings().save();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Each onStart adds another subscription. Updates go to onPurchasesUpdated and errors go
        // to showErrorSnackbar, until onDestroy disposes them all.
        presenter.disposables.add(((RxBillingImpl) billingRepo).observeUpdates().subscribe(presenter.view::onPurchasesUpdated, presenter.view::showErrorSnackbar));
        super.onStart();
    }

    @Override
    public void onSkuDetailsLoaded(final List<SkuDetails> skuDetailsList) {
        // Hidden before the loop, so the frame disappears even for an empty list.
        binding.progressFrame.setVisibility(View.GONE);
        for (final SkuDetails i : skuDetailsList) {
            // SKU prices are reported in micros; the struck-out price is shown 25% higher
            if (i.c().equalsIgnoreCase("subscribe_week")) {
                weeklySku = i;
                // a() divided by 10^6, for example 4990000 becomes 4.99. Every branch uses the
                // same conversion.
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                // b() is lower-cased on this screen, while the offer and trial screens upper-case
                // it.
                binding.startText.setText(String.format("%.2f %s %s", price, weeklySku.b().toLowerCase(), getString(R.string.weekly)));
                // The old price is 125 percent of the real one, for example 4.00 shows 5.00,
                // struck through after the loop.
                binding.oldStartPrice.setText(String.format("%.2f %s %s", price + (0.25 * price), weeklySku.b().toLowerCase(), getString(R.string.weekly)));
            } else if (i.c().equalsIgnoreCase("subscribe_month")) {
                monthlySku = i;
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                binding.basicText.setText(String.format("%.2f %s %s", price, monthlySku.b().toLowerCase(), getString(R.string.monthly)));
                // The monthly price is divided by 4 for the weekly figure, for example 9.99 / 4 =
                // 2.4975, which shows as 2.50.
                binding.basicPerWeekText.setText(String.format("%.2f %s %s", price / 4, monthlySku.b().toLowerCase(), getString(R.string.weekly)));
                binding.oldBasicPrice.setText(String.format("%.2f %s %s", price + (0.25 * price), monthlySku.b().toLowerCase(), getString(R.string.monthly)));
            } else if (i.c().equalsIgnoreCase("subscribe_year")) {
                yearlySku = i;
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                binding.premiumText.setText(String.format("%.2f %s %s", price,
                        yearlySku.b().toLowerCase(),
                        getResources().getString(R.string.yearly)));

                // The yearly price is divided by 52 for the weekly figure, for example 39.99 shows
                // 0.77.
                binding.premiumPerWeekText.setText(String.format("%.2f %s %s", (price/52),
                        yearlySku.b().toLowerCase(),
                        App.instance.getResources().getString(R.string.weekly)));
                binding.oldPremiumPrice.setText(String.format("%.2f %s %s", price + (0.25 * price), yearlySku.b().toLowerCase(), getString(R.string.yearly)));
            }
        }
        // Strike-through is applied to all three old-price views after the loop, whether or not
        // their tier arrived.
        binding.oldStartPrice.setPaintFlags(binding.oldStartPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.oldBasicPrice.setPaintFlags(binding.oldBasicPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.oldPremiumPrice.setPaintFlags(binding.oldPremiumPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // This text is fixed and does not depend on any price, so it is set the same way every
        // time details load.
        binding.automaticPayText.setText(TextUtils.linkifyLinks("Payment will be charged to your Google Play Account at confirmation of purchase. Subscriptions auto-renew before the end of the current period, unless canceled 24-hours in advance, and the cancellation takes effect at the end of the current period. You can cancel subscriptions at any time in Subscriptions on Google Play.", legalTexts));
        binding.automaticPayText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The connection, availability, purchase-failure and finish callbacks do nothing on this
     * screen.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onUnavailable(Throwable t) {

    }

    @Override
    public void onPurchaseFailed(Throwable t) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onPurchasesUpdated(final PurchasesUpdate purchaseResult) {
        // An empty update returns early: nothing is acknowledged, nothing is saved, and the screen
        // stays open.
        if (purchaseResult.getPurchases().isEmpty()) return;
        for (int i = 0; i < purchaseResult.getPurchases().size(); i++) {
            // Each purchase is acknowledged before its b() is compared with the three ids; a
            // purchase that matches none sets no flag.
            presenter.acknowledge(purchaseResult.getPurchases().get(i).a());

            if ("subscribe_week".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getSettings().startBuy = true;
            } else if ("subscribe_month".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getSettings().basicBuy = true;
            } else if ("subscribe_year".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getSettings().superBuy = true;
            }
        }
        // The settings object is stored back into App.settings and saved once, after all purchases
        // are processed.
        App.settings = App.getSettings();
        App.settings.save();
        // Any non-empty update closes the screen.
        finish();
    }

    @Override
    public void showErrorSnackbar(Throwable t) {
        // An indefinite snackbar shows the internet error message whatever t holds. Its action
        // uses SubscriptionActionListener with code 2.
        final Snackbar snackbar = Snackbar.make(binding.rootLayout, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.setAction(R.string.back, new SubscriptionActionListener(SubscriptionActivity.this, 2));
        snackbar.show();
    }
}
