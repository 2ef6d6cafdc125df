/*
 * Serves the audios screen's tab and overflow controls. Mode 0 passes the tapped view to tab
 * selection, and any other mode builds a popup from the shared apps_popup menu, anchored to the
 * tapped view.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.common.ContactsFragmentHost;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.AudiosFragment;

public final class AudiosMenuListener implements View.OnClickListener {
   public final AudiosFragment fragment;
   public final int mode;

   public AudiosMenuListener(AudiosFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         AudiosFragment popupOwner = this.fragment;
         PopupMenu popupMenu = new PopupMenu(popupOwner.requireContext(), view);
         popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
         // Item clicks go to a ContactsFragmentHost that wraps this audios fragment.
         popupMenu.setOnMenuItemClickListener(new ContactsFragmentHost(popupOwner));
         popupMenu.show();
      } else {
         AudiosFragment audiosFragment = this.fragment;
         audiosFragment.updateTabSelection(view);
      }
   }
}
