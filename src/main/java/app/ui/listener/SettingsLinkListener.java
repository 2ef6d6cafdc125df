/*
 * Opens the privacy page (mode 0) or the terms page (mode 1) from settings as VIEW intents, and
 * for any other mode calls ProStatus.show with the fragment's context. Both page branches report a
 * user action after starting the activity.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.action.UserActionHandler;
import coroutine.ProStatus;

import com.file.fileshare.ui.fragment.SettingsFragment;

public final class SettingsLinkListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   public final int mode;

   public SettingsLinkListener(SettingsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            Fragment proHost = this.fragment;
            // This branch uses requireContext rather than the activity and reports no user action.
            ProStatus.show(proHost.requireContext());
         } else {
            Fragment termsHost = this.fragment;
            Activity termsActivity = termsHost.requireActivity();
            // This intent is built the same way as the privacy intent below; only the page
            // differs.
            Intent termsIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://appsite.example/terms.php"));
            // startActivity throws if nothing can handle the VIEW intent.
            termsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            termsActivity.startActivity(termsIntent);
            UserActionHandler.onUserAction(termsHost.requireActivity());
         }
      } else {
         Fragment privacyHost = this.fragment;
         Activity privacyActivity = privacyHost.requireActivity();
         Intent privacyIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://appsite.example/PrivacyPolicy.php"));
         // The page launches as a separate task.
         privacyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         privacyActivity.startActivity(privacyIntent);
         // This line is reached only if startActivity did not throw, so a failed launch is not
         // reported.
         UserActionHandler.onUserAction(privacyHost.requireActivity());
      }
   }
}
