package com.file.fileshare.ui.activity;

import android.os.Bundle;

import com.file.fileshare.App;

import base.BaseActivity;

public class FlashActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Persists the flag before finishing. This activity shows no UI.
        App.getSettings().splashShown = true;
        App.getSettings().save();

        finish();
    }
}
