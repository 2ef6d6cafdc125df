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

import bindings.SubscriptionBinding;

import subscribers.NoOpConsumer;

import listeners.SubscriptionActionListener;
import listeners.SubscriptionClickListener;

import text.TextUtils;

import billing.BillingRepository;
import billing.BillingState;
import billing.PurchaseResult;

import connection.BillingCache;
import connection.BillingClientFactory;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionActivity extends BaseActivity implements PurchasePresenter.PurchaseView {

    public SubscriptionBinding binding;
    public SkuDetails weeklySku, monthlySku, yearlySku;
    public BillingState billingRepo;
    public PurchasePresenter presenter;
    public List<String> legalTexts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        binding.progress.setVisibility(View.VISIBLE);

        billingRepo = new BillingRepository(new BillingClientFactory(getApplicationContext(), new BillingCache<>()));

        lifecycleRegistry.addObserver(new BillingConnectionManager<>((BillingRepository) billingRepo));

        presenter = new PurchasePresenter(this, billingRepo);
        presenter.init();

        binding.closeButton.setOnClickListener(new SubscriptionActionListener(SubscriptionActivity.this, 0));
        binding.weeklyPlan.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 0));
        binding.monthlyPlan.setOnClickListener(new SubscriptionActionListener(SubscriptionActivity.this, 1));
        binding.yearlyPlan.setOnClickListener(new SubscriptionClickListener(SubscriptionActivity.this, 1));

        List<String> ids = new ArrayList<>();
        ids.add("subscribe_week");
        ids.add("subscribe_month");
        ids.add("subscribe_year");

        presenter.querySkuDetails(ids);

        legalTexts = new ArrayList<>();
        legalTexts.add("privacy policy");
        legalTexts.add("terms and conditions");
        legalTexts.add("cancel");
    }

    @Override
    public void onDestroy() {
        presenter.disposables.dispose();

        App.getPrefs().save();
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
        for (final SkuDetails i : skuDetailsList) {
            // SKU prices are reported in micros; the struck-out price is shown 25% higher
            if (i.c().equalsIgnoreCase("subscribe_week")) {
                weeklySku = i;
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                binding.weeklyPriceText.setText(String.format("%.2f %s %s", price, weeklySku.b().toLowerCase(), getString(R.string.weekly)));
                binding.weeklyOldPriceText.setText(String.format("%.2f %s %s", price + (0.25 * price), weeklySku.b().toLowerCase(), getString(R.string.weekly)));
            } else if (i.c().equalsIgnoreCase("subscribe_month")) {
                monthlySku = i;
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                binding.monthlyPriceText.setText(String.format("%.2f %s %s", price, monthlySku.b().toLowerCase(), getString(R.string.monthly)));
                binding.monthlyPerWeekText.setText(String.format("%.2f %s %s", price / 4, monthlySku.b().toLowerCase(), getString(R.string.weekly)));
                binding.monthlyOldPriceText.setText(String.format("%.2f %s %s", price + (0.25 * price), monthlySku.b().toLowerCase(), getString(R.string.monthly)));
            } else if (i.c().equalsIgnoreCase("subscribe_year")) {
                yearlySku = i;
                float price = (float) ((i.a() * 1.0F) / Math.pow(10, 6));
                binding.yearlyPriceText.setText(String.format("%.2f %s %s", price,
                        yearlySku.b().toLowerCase(),
                        getResources().getString(R.string.yearly)));

                binding.yearlyPerWeekText.setText(String.format("%.2f %s %s", (price/52),
                        yearlySku.b().toLowerCase(),
                        App.instance.getResources().getString(R.string.weekly)));
                binding.yearlyOldPriceText.setText(String.format("%.2f %s %s", price + (0.25 * price), yearlySku.b().toLowerCase(), getString(R.string.yearly)));
            }
        }
        binding.weeklyOldPriceText.setPaintFlags(binding.weeklyOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.monthlyOldPriceText.setPaintFlags(binding.monthlyOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.yearlyOldPriceText.setPaintFlags(binding.yearlyOldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.termsText.setText(TextUtils.linkify("Payment will be charged to your Google Play Account at confirmation of purchase. Subscriptions auto-renew before the end of the current period, unless canceled 24-hours in advance, and the cancellation takes effect at the end of the current period. You can cancel subscriptions at any time in Subscriptions on Google Play.", legalTexts));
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

            if ("subscribe_week".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getPrefs().weeklySubscribed = true;
            } else if ("subscribe_month".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getPrefs().monthlySubscribed = true;
            } else if ("subscribe_year".equals(purchaseResult.getPurchases().get(i).b())) {
                App.getPrefs().yearlySubscribed = true;
            }
        }
        App.prefs = App.getPrefs();
        App.prefs.save();
        finish();
    }

    @Override
    public void showErrorSnackbar(Throwable t) {
        final Snackbar snackbar = Snackbar.make(binding.container, getString(R.string.error_internet), Snackbar.LENGTH_INDEFINITE);
        snackbar.l(getResources().getColor(android.R.color.white));
        snackbar.setAction(R.string.back, new SubscriptionActionListener(SubscriptionActivity.this, 2));
        snackbar.m();
    }
}
