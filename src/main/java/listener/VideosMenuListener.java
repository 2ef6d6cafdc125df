/*
 * Handles one of two clicks on the videos screen, chosen by mode: mode 0 passes the clicked view
 * to the fragment's selectTab, and any other mode opens the apps_popup menu anchored to that view.
 */
package listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.ui.listener.FragmentCallbacks;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.VideosFragment;

public final class VideosMenuListener implements View.OnClickListener {
   public final VideosFragment fragment;
   public final int mode;

   public VideosMenuListener(VideosFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      if (this.mode != 0) {
         // A new popup is built on each click and anchored to the tapped view, so it opens beside
         // whichever control was pressed.
         PopupMenu popupMenu = new PopupMenu(this.fragment.requireContext(), view);
         popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
         // This constructor sets kind 5, so menu items sort the videos adapter.
         popupMenu.setOnMenuItemClickListener(new FragmentCallbacks(this.fragment));
         popupMenu.show();
      } else {
         this.fragment.selectTab(view);
      }
   }
}
