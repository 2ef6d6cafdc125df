/*
 * Opens one of three home screen sections on tap, with the mode set at construction deciding
 * which: 0 opens contacts, 1 opens audios and anything else opens documents. Each branch calls the
 * fragment's matching open method and then reports a user action to UserActionHandler with the
 * hosting activity.
 */
package app.ui.listener;

import android.view.View;

import app.action.UserActionHandler;

import com.file.fileshare.ui.fragment.HomeFragment;

public final class HomeActionListener implements View.OnClickListener {
   public final HomeFragment fragment;
   public final int mode;

   public HomeActionListener(HomeFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            HomeFragment documentsHome = this.fragment;
            documentsHome.openDocumentsWithPermission();
            // The user action is reported after the open call returns, and this happens in every
            // branch.
            UserActionHandler.onUserAction(documentsHome.requireActivity());
         } else {
            HomeFragment audiosHome = this.fragment;
            audiosHome.openAudiosWithPermission();
            UserActionHandler.onUserAction(audiosHome.requireActivity());
         }
      } else {
         HomeFragment contactsHome = this.fragment;
         contactsHome.openContactsWithPermission();
         UserActionHandler.onUserAction(contactsHome.requireActivity());
      }
   }
}
