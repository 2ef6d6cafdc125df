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

import functions.RxSchedulers;

import presenters.PurchasePresenter;

import base.BaseActivity;

import bindings.TrialBinding;

import subscribers.NoOpConsumer;

import listeners.TrialActionListener;
import listeners.TrialClickListener;

import text.TextUtils;

import billing.BillingRepository;
import billing.BillingState;
import billing.PurchaseResult;

import connection.BillingCache;
import connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.List;

public class TrialActivity extends BaseActivity implements PurchasePresenter.PurchaseView {

    public TrialBinding binding;
    public PurchasePresenter presenter;
    public BillingState billingRepo;
    public SkuDetails trialSku;
    public List<String> legalTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trial);
        binding.progress.setVisibility(View.VISIBLE);
        binding.closeButton.setOnClickListener(new TrialActionListener(this, 0));

        billingRepo = new BillingRepository(new BillingClientFactory(getApplicationContext(), new BillingCache<>()));

        lifecycleRegistry.addObserver(new BillingConnectionManager<>((BillingRepository) billingRepo));

        presenter = new PurchasePresenter(this, billingRepo);
        presenter.init();

        List<String> ids = new ArrayList<>();
        ids.add("subscribe_year_trial");

        presenter.querySkuDetails(ids);

        binding.closeButton.setOnClickListener(new TrialClickListener(TrialActivity.this, 0));
        binding.continueButton.setOnClickListener(new TrialActionListener(this, 1));
        binding.trialButton.setOnClickListener(new TrialClickListener(TrialActivity.this, 1));
        legalTexts = new ArrayList<>();
        legalTexts.add("privacy policy");
        legalTexts.add("terms and conditions");
        legalTexts.add("cancel");
        binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onDestroy() {
        presenter.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        presenter.disposables.add(((BillingRepository) billingRepo).observeUpdates().subscribe(presenter.view::onPurchasesUpdated, presenter.view::showErrorSnackbar, RxSchedulers.EMPTY_ACTION, NoOpConsumer.INSTANCE));
        super.onStart();
    }

    @Override
    public void onSkuDetailsLoaded(final List<SkuDetails> skuDetailsList) {
        binding.progress.setVisibility(View.GONE);
        for (final SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.c().equalsIgnoreCase("subscribe_year_trial")) {
                trialSku = skuDetails;
                // SKU prices are reported in micros
                float price = (float) ((skuDetails.a() * 1.0F) / Math.pow(10, 6));
                binding.yearlyPriceText.setText(String.format("%.2f %s %s", price,
                        trialSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly)));

                binding.weeklyPriceText.setText(String.format("%.2f %s %s", (price / 52), trialSku.b().toUpperCase(),
                        App.instance.getResources().getString(R.string.weekly)));

                int salePercent = 25;
                // price before the sale discount
                String ogPrice = String.format("%.2f %s %s", (price * 100 / (100 - salePercent)), trialSku.b().toUpperCase(),
                        getResources().getString(R.string.yearly));

                String salePercentText = String.format(getResources().getString(R.string.n_percent_sale_on), 25);
                String freeDaysText = String.format(getResources().getString(R.string.free_n_days_trial), 3);
                binding.trialButton.setText(String.format("%s", freeDaysText));
                binding.saleText.setText(String.format("%s", salePercentText));
                binding.oldPriceText.setText(ogPrice);
                binding.oldPriceText.setPaintFlags(binding.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        String salePercentText = String.format(getResources().getString(R.string.n_percent_sale_on), 25);
        String freeDaysText = String.format(getResources().getString(R.string.free_n_days_trial), 3);
        binding.trialButton.setText(freeDaysText);
        binding.saleText.setText(salePercentText);

        binding.termsText.setText(TextUtils.linkify(String.format("The first 3 days of trial usage are FREE, then %s automatically. By using the app you agree to our Privacy Policy & to our Terms and Conditions. Cancel any time in Subscriptions on Google Play.", binding.yearlyPriceText.getText().toString()), legalTexts));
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
    public void onPurchasesUpdated(final PurchaseResult purchaseResult) {
        if (purchaseResult.getPurchases().isEmpty()) return;
        for (int i = 0; i < purchaseResult.getPurchases().size(); i++) {
            presenter.acknowledge(purchaseResult.getPurchases().get(i).a());

            if ("subscribe_year_trial".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getPrefs().trialSubscribed = true;
                App.getPrefs().save();
            }
        }
        finish();
    }

    @Override
    public void showErrorSnackbar(Throwable t) {
        final Snackbar snackbar = Snackbar.make(binding.container, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.l(getResources().getColor(android.R.color.white));
        snackbar.setAction(R.string.back, new TrialActionListener(this, 2));
        snackbar.m();
    }

    @Override
    public void onBackPressed() {}
}
