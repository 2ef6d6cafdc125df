/*
 * Handles settings screen taps with one listener instance per row, each bound to a mode at
 * construction; the branches differ in whether a user action is reported and when.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.action.UserActionHandler;
import app.share.TextUtils;
import app.dialogs.RateUsDialogFragment;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.SettingsFragment;

/**
 * Mode 0 opens themes, mode 1 opens the site in a browser, and mode 2 starts the intent from
 * TextUtils.createFeedbackEmailIntent. Every other mode shows the rate dialog.
 */
public final class SettingsActionListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   public final int mode;

   public SettingsActionListener(SettingsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            if (currentMode != 2) {
               // The dialog is shown on the activity's fragment manager with a null tag, so it
               // cannot later be looked up by tag.
               Fragment dialogHost = this.fragment;
               (new RateUsDialogFragment()).show(dialogHost.requireActivity().getSupportFragmentManager(), (String)null);
            } else {
               SettingsFragment intentHost = this.fragment;
               // No user action is reported in this branch.
               intentHost.requireActivity().startActivity(TextUtils.createFeedbackEmailIntent());
            }
         } else {
            Fragment linkHost = this.fragment;
            Activity activity = linkHost.requireActivity();
            // The VIEW action with an http URI lets the system pick a browser; the user action is
            // reported only after startActivity returns.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://appsite.example"));
            // The browser opens in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            UserActionHandler.onUserAction(linkHost.requireActivity());
         }
      } else {
         Fragment navigationHost = this.fragment;
         // Here the user action is reported before navigating, which is the reverse of the order
         // in the site branch.
         UserActionHandler.onUserAction(navigationHost.requireActivity());
         // Navigation uses the fragment's NavController, and this action id applies only from a
         // destination that defines it.
         NavHostFragment.findNavController(navigationHost).navigate(R.id.action_settingsFragment_to_themesFragment, null, null);
      }
   }
}
