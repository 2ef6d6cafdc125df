/*
 * Holds the app's saved flags and counters as plain public fields. Callers change a field and then
 * call save(), which puts all sixteen fields into one preferences editor and applies them
 * together. hoursPassed measures time since the saved install time.
 */
package appsettings;

import android.preference.PreferenceManager;

import com.file.fileshare.App;

/**
 * The app's saved state. App.getSettings() loads every field from the default shared preferences;
 * save() writes every field back under the same key.
 */
public class Settings {
    /**
     * Milliseconds since the epoch, since hoursPassed subtracts it from
     * System.currentTimeMillis().
     */
    public long installTime;
    public int dbVersion;
    public int offerShowCount;
    public boolean startBuy;
    public boolean basicBuy;
    public boolean superBuy;
    public boolean superTrialBuy;
    /**
     * Saved under OFFER_SUCCESS_BUY_1, a key that does not follow the field name.
     */
    public boolean offerSuccessBuy;
    public boolean alreadyRate;
    public boolean notificationAlreadyClicked;
    public int themeMode;
    public int currentTheme;
    public boolean trialShow;
    public String updatePushTopic;
    public int interAdCounter;
    public boolean splashShown;

    public void save() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so save() returns before the write finishes.
        PreferenceManager.getDefaultSharedPreferences(App.appContext).edit()
                .putLong("INSTALL_TIME", installTime)
                .putInt("DB_VERSION", dbVersion)
                .putInt("OFFER_SHOW_COUNT", offerShowCount)
                .putBoolean("START_BUY", startBuy)
                .putBoolean("BASIC_BUY", basicBuy)
                .putBoolean("SUPER_BUY", superBuy)
                .putBoolean("SUPER_TRIAL_BUY", superTrialBuy)
                .putBoolean("OFFER_SUCCESS_BUY_1", offerSuccessBuy)
                .putBoolean("ALREADY_RATE", alreadyRate)
                .putBoolean("NOTIFICATION_ALREADY_CLICKED", notificationAlreadyClicked)
                .putInt("THEME_MODE", themeMode)
                .putInt("CURRENT_THEME", currentTheme)
                .putBoolean("TRIAL_SHOW", trialShow)
                .putString("UPDATE_PUSH_TOPIC", updatePushTopic)
                .putInt("INTER_AD_COUNTER", interAdCounter)
                .putBoolean("SPLASH_SHOWN", splashShown)
                .apply();
    }

    public boolean hoursPassed(int hours) {
        // The long literal keeps the product in long arithmetic so large hour counts cannot
        // overflow int. Example: hoursPassed(24) turns true once 86,400,000 ms have passed since
        // installTime, and hoursPassed(0) is true as soon as the clock reaches installTime.
        return System.currentTimeMillis() - installTime >= hours * 3600000L;
    }
}
