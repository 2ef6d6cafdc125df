/*
 * On the images screen, mode 0 forwards the tapped view to selectTab, and any other mode opens the
 * apps_popup menu anchored to the tapped view.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.ImagesFragment;

public final class ImagesMenuListener implements View.OnClickListener {
   public final ImagesFragment fragment;
   public final int mode;

   public ImagesMenuListener(ImagesFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         ImagesFragment popupOwner = this.fragment;
         PopupMenu popupMenu = new PopupMenu(popupOwner.requireContext(), view);
         popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
         // The FragmentCallbacks built here has kind 3, so sortByName sorts the images adapter
         // with order 1 and any other item sorts it with order 3.
         popupMenu.setOnMenuItemClickListener(new FragmentCallbacks(popupOwner));
         popupMenu.show();
      } else {
         ImagesFragment imagesFragment = this.fragment;
         imagesFragment.selectTab(view);
      }
   }
}
