/*
 * Handles clicks for the apps screen, with one instance per control and a mode fixed at
 * construction that decides what a tap does. Mode 0 passes the tapped view to the fragment's tab
 * selection, and any other mode opens a popup menu.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.common.ContactsFragmentHost;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.AppsFragment;

public final class AppsActionListener implements View.OnClickListener {
   public final AppsFragment fragment;
   public final int mode;

   public AppsActionListener(AppsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            AppsFragment appsFragment = this.fragment;
            appsFragment.updateTabSelection(view);
            break;
         default:
            AppsFragment popupOwner = this.fragment;
            // The popup is anchored to the tapped view, and its item clicks go to a
            // ContactsFragmentHost that wraps the same fragment.
            PopupMenu popupMenu = new PopupMenu(popupOwner.requireContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ContactsFragmentHost(popupOwner));
            popupMenu.show();
      }
   }
}
