/*
 * Application subclass that, on creation, publishes itself, its application context and a
 * main-thread Handler through static fields, then starts an AppOpenManager. getSettings builds a
 * single Settings object from the default shared preferences on first call and caches it in a
 * static field. It therefore depends on onCreate having already set appContext, and later calls
 * return the cached object without reading preferences again.
 */
package com.file.fileshare;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.file.fileshare.ads.AppOpenManager;

import appsettings.Settings;

public class App extends Application {

    public static App instance;
    public static Context appContext;
    public static Context context;
    public static Handler mainHandler;
    public static Settings settings;

    public static Settings getSettings() {
        if (settings == null) {
            // Every key falls back to the default shown, so a fresh install gets zero counters,
            // false flags and theme values of 0.
            settings = new Settings();
            // Loaded from the default shared preferences on first access.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
            // When INSTALL_TIME was never stored, the current time is used; save() stores it.
            settings.installTime = preferences.getLong("INSTALL_TIME", System.currentTimeMillis());
            settings.dbVersion = preferences.getInt("DB_VERSION", 0);
            settings.offerShowCount = preferences.getInt("OFFER_SHOW_COUNT", 0);
            settings.startBuy = preferences.getBoolean("START_BUY", false);
            settings.basicBuy = preferences.getBoolean("BASIC_BUY", false);
            settings.superBuy = preferences.getBoolean("SUPER_BUY", false);
            settings.superTrialBuy = preferences.getBoolean("SUPER_TRIAL_BUY", false);
            settings.offerSuccessBuy = preferences.getBoolean("OFFER_SUCCESS_BUY_1", false);
            settings.alreadyRate = preferences.getBoolean("ALREADY_RATE", false);
            settings.notificationAlreadyClicked = preferences.getBoolean("NOTIFICATION_ALREADY_CLICKED", false);
            settings.themeMode = preferences.getInt("THEME_MODE", 0);
            settings.currentTheme = preferences.getInt("CURRENT_THEME", 0);
            settings.trialShow = preferences.getBoolean("TRIAL_SHOW", false);
            settings.updatePushTopic = preferences.getString("UPDATE_PUSH_TOPIC", "");
            settings.interAdCounter = preferences.getInt("INTER_AD_COUNTER", 0);
            settings.splashShown = preferences.getBoolean("SPLASH_SHOWN", false);
        }
        return settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
        instance = this;
        // onCreate runs on the main thread, so the no-argument Handler attaches to the main
        // looper.
        mainHandler = new Handler();
        new AppOpenManager(this);
    }
}
