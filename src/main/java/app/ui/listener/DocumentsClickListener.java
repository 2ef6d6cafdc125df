/*
 * Handles two tap actions for the documents screen, picked by a mode set once in the constructor:
 * mode 0 forwards the tapped view to tab selection, and any other value clears the search box and
 * hides the keyboard.
 */
package app.ui.listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.file.fileshare.ui.fragment.DocumentsFragment;

public final class DocumentsClickListener implements View.OnClickListener {
   public final DocumentsFragment fragment;
   public final int mode;

   public DocumentsClickListener(DocumentsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         DocumentsFragment clearTarget = this.fragment;
         clearTarget.binding.searchBox.setText("");
         KeyboardUtils.hide(clearTarget.requireActivity());
      } else {
         DocumentsFragment documentsFragment = this.fragment;
         documentsFragment.updateTabSelection(view);
      }
   }
}
