/*
 * On each broadcast, moves the install to a new Firebase Messaging topic. It drops the stored
 * topic, builds a new name, saves it and subscribes.
 */
package com.file.fileshare.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.file.fileshare.App;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Random;

public class ReinstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unsubscribes the previous topic before replacing it. Skipped when no topic is stored.
        if (!App.getSettings().updatePushTopic.isEmpty()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(App.getSettings().updatePushTopic);
        }
        // nextInt(900) gives 0 to 899, so names run from package_0 to package_899; installs can
        // share a topic.
        String newInstanceId = context.getPackageName() + "_" + new Random().nextInt(900);

        App.getSettings().updatePushTopic = newInstanceId;
        App.getSettings().save();
        FirebaseMessaging.getInstance().subscribeToTopic(newInstanceId);
    }
}
