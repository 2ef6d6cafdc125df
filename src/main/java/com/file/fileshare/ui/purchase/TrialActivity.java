/*
 * Sells a yearly subscription with a free trial, identified as "subscribe_year_trial". Setup
 * matches the other purchase screens: the RxBilling client is tied to the lifecycle and
 * PurchasePresenter queries the one id. The returned details fill the yearly, per-week and
 * struck-through pre-sale prices in onSkuDetailsLoaded. Purchase updates subscribed in onStart are
 * acknowledged, a trial purchase sets superTrialBuy in the saved settings, and the activity
 * finishes. Back presses are ignored.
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

import app.databinding.TrialBinding;

import listeners.TrialActionListener;

import app.share.TextUtils;

import com.gen.rxbilling.client.RxBilling;
import com.gen.rxbilling.client.RxBillingImpl;
import com.gen.rxbilling.client.PurchasesUpdate;

import com.gen.rxbilling.connection.RepeatConnectionTransformer;
import com.gen.rxbilling.connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.List;

public class TrialActivity extends AppCompatActivity implements PurchasePresenter.PurchaseView {

    public TrialBinding binding;
    public PurchasePresenter presenter;
    public RxBilling billingRepo;
    /**
     * Set when the matching entry arrives and null until then.
     */
    public SkuDetails trialSku;
    public List<String> legalTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trial);
        // The progress frame stays visible until onSkuDetailsLoaded hides it.
        binding.progressFrame.setVisibility(View.VISIBLE);
        binding.closeArea.setOnClickListener(new TrialActionListener(this, 0));

        billingRepo = new RxBillingImpl(new BillingClientFactory(getApplicationContext(), new RepeatConnectionTransformer<>()));

        // Registered before presenter.init() and the query, so connection handling follows this
        // activity's lifecycle.
        getLifecycle().addObserver(new BillingConnectionManager<>((RxBillingImpl) billingRepo));

        presenter = new PurchasePresenter(this, billingRepo);
        presenter.init();

        List<String> ids = new ArrayList<>();
        ids.add("subscribe_year_trial");

        presenter.querySkuDetails(ids);

        // Replaces the close-area listener set above with another TrialActionListener using the
        // same code 0.
        binding.closeArea.setOnClickListener(new TrialActionListener(TrialActivity.this, 0));
        // The stay-pro and trial buttons both use TrialActionListener with code 1.
        binding.stayProButton.setOnClickListener(new TrialActionListener(this, 1));
        binding.trialButton.setOnClickListener(new TrialActionListener(TrialActivity.this, 1));
        legalTexts = new ArrayList<>();
        legalTexts.add("privacy policy");
        legalTexts.add("terms and conditions");
        legalTexts.add("cancel");
        // The old price is crossed out from the start, and the strike-through is applied again
        // once a price arrives.
        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription that onStart added.
        presenter.disposables.dispose();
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
        // Hidden before the loop, so the frame goes away even when no entry matches.
        binding.progressFrame.setVisibility(View.GONE);
        for (final SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.c().equalsIgnoreCase("subscribe_year_trial")) {
                trialSku = skuDetails;
                // SKU prices are reported in micros
                float price = (float) ((skuDetails.a() * 1.0F) / Math.pow(10, 6));
                binding.priceText.setText(String.format("%.2f %s %s", price,
                        trialSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly)));

                // The yearly price is divided by 52 for the weekly figure, for example 29.99 shows
                // 0.58.
                binding.pricePerWeekText.setText(String.format("%.2f %s %s", (price / 52), trialSku.b().toUpperCase(),
                        App.instance.getResources().getString(R.string.weekly)));

                // With salePercent 25 the pre-sale price is price * 100 / 75, for example 29.99
                // gives 39.9867, shown as 39.99; a 25 percent cut from that figure gives back the
                // real price.
                int salePercent = 25;
                // price before the sale discount
                String ogPrice = String.format("%.2f %s %s", (price * 100 / (100 - salePercent)), trialSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly));

                // The same two texts are set again after the loop, so they appear even when no
                // entry matched.
                String salePercentText = String.format(getResources().getString(R.string.n_percent_sale_on), 25);
                String freeDaysText = String.format(getResources().getString(R.string.free_n_days_trial), 3);
                binding.trialButton.setText(String.format("%s", freeDaysText));
                binding.saleValueText.setText(String.format("%s", salePercentText));
                binding.oldPriceText.setText(ogPrice);
                binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Makes the link spans in automaticPayText clickable; the text itself is only set
                // after the loop.
                binding.automaticPayText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        String salePercentText = String.format(getResources().getString(R.string.n_percent_sale_on), 25);
        String freeDaysText = String.format(getResources().getString(R.string.free_n_days_trial), 3);
        binding.trialButton.setText(freeDaysText);
        binding.saleValueText.setText(salePercentText);

        // Quotes priceText as it stands after the loop. Without a matching entry, it quotes the
        // layout's original text.
        binding.automaticPayText.setText(TextUtils.linkifyLinks(String.format("The first 3 days of trial usage are FREE, then %s automatically. By using the app you agree to our Privacy Policy & to our Terms and Conditions. Cancel any time in Subscriptions on Google Play.", binding.priceText.getText().toString()), legalTexts));
        binding.automaticPayText.setMovementMethod(LinkMovementMethod.getInstance());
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
        // An empty update returns without acknowledging anything or finishing.
        if (purchaseResult.getPurchases().isEmpty()) return;
        for (int i = 0; i < purchaseResult.getPurchases().size(); i++) {
            // Every purchase is acknowledged; only one whose b() equals "subscribe_year_trial"
            // sets superTrialBuy, which is saved at once.
            presenter.acknowledge(purchaseResult.getPurchases().get(i).a());

            if ("subscribe_year_trial".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getSettings().superTrialBuy = true;
                App.getSettings().save();
            }
        }
        // Any non-empty update closes the screen.
        finish();
    }

    @Override
    public void showErrorSnackbar(Throwable t) {
        // An indefinite snackbar shows the internet error message whatever t holds. Its action
        // uses TrialActionListener with code 2.
        final Snackbar snackbar = Snackbar.make(binding.rootLayout, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.setAction(R.string.back, new TrialActionListener(this, 2));
        snackbar.show();
    }

    /**
     * This empty override stops the system back button from closing the screen.
     */
    @Override
    public void onBackPressed() {}
}
