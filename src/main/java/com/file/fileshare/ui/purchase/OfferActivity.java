/*
 * Shows a single discounted subscription offer through the RxBilling client and records whether it
 * was bought. onCreate builds the billing client, ties its connection to the activity lifecycle,
 * and has PurchasePresenter query details for the id "subscribe_offer". onSkuDetailsLoaded fills
 * in the yearly, weekly and struck-through prices. onPurchasesUpdated is fed by the update stream
 * subscribed in onStart; it acknowledges purchases, saves the offer flag in App settings and
 * closes the screen. Every subscription lives in presenter.disposables until onDestroy disposes
 * them.
 */
package com.file.fileshare.ui.purchase;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.ui.list.CloseClickListener;

import com.android.billingclient.api.SkuDetails;
import com.bluetooth.share.app.R;
import com.file.fileshare.App;
import com.gen.rxbilling.lifecycle.BillingConnectionManager;
import com.google.android.material.snackbar.Snackbar;

import presenters.PurchasePresenter;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.OfferBinding;

import listeners.OfferClickListener;

import app.share.TextUtils;

import com.gen.rxbilling.client.RxBilling;
import com.gen.rxbilling.client.RxBillingImpl;
import com.gen.rxbilling.client.PurchasesUpdate;

import com.gen.rxbilling.connection.RepeatConnectionTransformer;
import com.gen.rxbilling.connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.List;

public class OfferActivity extends AppCompatActivity implements PurchasePresenter.PurchaseView {

    public OfferBinding binding;
    public RxBilling billingRepo;
    public PurchasePresenter presenter;
    /**
     * Holds the matching details entry once onSkuDetailsLoaded finds it and stays null until then.
     */
    public SkuDetails selectedSku;
    /**
     * Phrases that TextUtils.linkifyLinks turns into links inside the terms text.
     */
    public List<String> legalTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_offer);
        // The spinner stays visible until onSkuDetailsLoaded hides it.
        binding.progress.setVisibility(View.VISIBLE);
        binding.closeButton.setOnClickListener(new OfferClickListener(this, 0));

        binding.trialButton.setOnClickListener(new CloseClickListener(this));

        billingRepo = new RxBillingImpl(new BillingClientFactory(getApplicationContext(), new RepeatConnectionTransformer<>()));

        // Registered before presenter.init() and the details query, so connection handling follows
        // this activity's lifecycle from the start.
        getLifecycle().addObserver(new BillingConnectionManager<>((RxBillingImpl) billingRepo));

        presenter = new PurchasePresenter(this, billingRepo);
        presenter.init();

        legalTexts = new ArrayList<>();
        legalTexts.add("privacy policy");
        legalTexts.add("terms and conditions");
        legalTexts.add("cancel");

        List<String> ids = new ArrayList<>();
        ids.add("subscribe_offer");

        presenter.querySkuDetails(ids);

        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Built now from whatever text yearlyPriceText already holds, then rebuilt in
        // onSkuDetailsLoaded once the yearly price has been written.
        binding.termsText.setText(TextUtils.linkifyLinks(String.format("The first 3 days of trial usage are FREE, then %s automatically. Cancel at any time in Subscriptions on Google Play.", binding.yearlyPriceText.getText().toString()), legalTexts));
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription that onStart added, before the activity is torn down.
        presenter.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Each onStart adds one more subscription. Updates go to onPurchasesUpdated and stream
        // errors go to showErrorSnackbar on presenter.view, and onDestroy disposes them all
        // together.
        presenter.disposables.add(((RxBillingImpl) billingRepo).observeUpdates().subscribe(presenter.view::onPurchasesUpdated, presenter.view::showErrorSnackbar));
        super.onStart();
    }

    @Override
    public void onSkuDetailsLoaded(final List<SkuDetails> skuDetailsList) {
        // Hidden before the loop, so the spinner also goes away when no entry matches or the list
        // is empty.
        binding.progress.setVisibility(View.GONE);
        for (final SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.c().equalsIgnoreCase("subscribe_offer")) {

                selectedSku = skuDetails;
                // SKU prices are reported in micros
                float price = (float) ((skuDetails.a() * 1.0F) / Math.pow(10, 6));
                // The %.2f format follows the device's default locale, so the decimal separator
                // can differ between devices.
                binding.yearlyPriceText.setText(String.format("%.2f %s %s", price,
                        selectedSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly)));

                // The weekly figure is the yearly price over 52, for example 29.99 / 52 shows
                // 0.58.
                binding.weeklyPriceText.setText(String.format("%.2f %s %s", (price/52), selectedSku.b().toUpperCase(),
                        App.instance.getResources().getString(R.string.weekly)));

                int salePercent = 50;

                // price before the sale discount
                float priceAfter = price * 100 / salePercent;
                String ogPrice = String.format("%.2f %s %s", (priceAfter), selectedSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly));

                binding.oldPriceText.setText(ogPrice);
                binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // These texts use the fixed values 50 and 3 and are set whether or not a matching entry
        // arrived.
        String salePercentText = String.format(getResources().getString(R.string.n_percent_sale_on), 50);
        String freeDaysText = String.format(getResources().getString(R.string.get_n_days_free_trial), 3);
        binding.trialButton.setText(freeDaysText);
        binding.saleText.setText(salePercentText);
        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Rebuilt so the terms quote the yearly price just written. If no entry matched, the
        // layout's original text is quoted instead.
        binding.termsText.setText(TextUtils.linkifyLinks(String.format("The first 3 days of trial usage are FREE, then %s automatically. Cancel at any time in Subscriptions on Google Play.", binding.yearlyPriceText.getText().toString()), legalTexts));
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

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
        // An empty update returns without finishing, so the screen stays open.
        if (purchaseResult.getPurchases().isEmpty()) return;
        for (int i = 0; i < purchaseResult.getPurchases().size(); i++) {
            // Every purchase in the update is acknowledged, whatever its b() value.
            presenter.acknowledge(purchaseResult.getPurchases().get(i).a());
            if ("subscribe_offer".equals(purchaseResult.getPurchases().get(i).b())) {
                // Only a purchase whose b() equals "subscribe_offer" sets the flag, and the
                // settings are saved right away.
                App.getSettings().offerSuccessBuy = true;
                App.getSettings().save();
            }
        }
        // Any non-empty update closes the offer, even one where no purchase matched.
        finish();
    }

    @Override
    public void showErrorSnackbar(final Throwable t) {
        // An indefinite snackbar stays until it is dismissed or its action is used. It shows the
        // internet error message whatever t holds.
        final Snackbar snackbar = Snackbar.make(binding.rootLayout, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.setAction(R.string.back, new OfferClickListener(this, 1));
        snackbar.show();
    }


    /**
     * This empty override stops the system back button from closing the offer.
     */
    @Override
    public void onBackPressed() {}
}
