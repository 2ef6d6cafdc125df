package com.file.fileshare.ui.activity;

import android.content.Intent;

/** The splash timer: it ends the splash the same way as the Start button. */
public final class SplashTimeoutTask implements Runnable {
    public final SplashActivity splashActivity;

    public SplashTimeoutTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        splashActivity.finish();
    }
}
