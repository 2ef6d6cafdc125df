package com.file.fileshare.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.file.fileshare.App;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;

import y4.x_2;

public class ReinstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the previous id to x_2 before replacing it. Skipped when no id is stored.
        if (!App.getSettings().instanceId.isEmpty()) {
            FirebaseMessaging.getInstance().i.n(new x_2(App.getSettings().instanceId));
        }
        // The suffix ranges over 0–899, e.g. "<package>_417".
        String newInstanceId = context.getPackageName() + "_" + new Random().nextInt(900);

        App.getSettings().instanceId = newInstanceId;
        App.getSettings().save();
        FirebaseMessaging.getInstance().i(newInstanceId);
    }
}
