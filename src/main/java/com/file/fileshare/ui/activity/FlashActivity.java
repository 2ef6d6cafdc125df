/*
 * Marks the splash as shown in settings, saves, and closes at once without setting any content.
 */
package com.file.fileshare.ui.activity;

import android.os.Bundle;

import com.file.fileshare.App;

import androidx.appcompat.app.AppCompatActivity;

public class FlashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getSettings().splashShown = true;
        App.getSettings().save();

        finish();
    }
}
