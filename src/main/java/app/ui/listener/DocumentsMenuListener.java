/*
 * For the documents screen, mode 0 forwards the tapped view to tab selection, and any other mode
 * opens the apps_popup menu anchored to the tapped view.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.bluetooth.share.app.R;
import com.file.fileshare.ui.fragment.DocumentsFragment;

public final class DocumentsMenuListener implements View.OnClickListener {
   public final DocumentsFragment fragment;
   public final int mode;

   public DocumentsMenuListener(DocumentsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         DocumentsFragment popupOwner = this.fragment;
         PopupMenu popupMenu = new PopupMenu(popupOwner.requireContext(), view);
         popupMenu.getMenuInflater().inflate(R.menu.apps_popup, popupMenu.getMenu());
         // A FragmentCallbacks built from a documents fragment has kind 2, so choosing sortByName
         // sorts the adapter with order 1 and choosing any other item sorts it with order 3.
         popupMenu.setOnMenuItemClickListener(new FragmentCallbacks(popupOwner));
         popupMenu.show();
      } else {
         DocumentsFragment documentsFragment = this.fragment;
         documentsFragment.updateTabSelection(view);
      }
   }
}
