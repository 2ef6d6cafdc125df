/*
 * Routes toolbar taps on the apps screen by a mode fixed at construction. Modes 0 and 1 both hand
 * the tapped view to the fragment's tab selection, and any other mode clears the search box and
 * hides the soft keyboard.
 */
package app.ui.listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.file.fileshare.ui.fragment.AppsFragment;

public final class AppsToolbarListener implements View.OnClickListener {
   public final AppsFragment fragment;
   public final int mode;

   public AppsToolbarListener(AppsFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         if (currentMode != 1) {
            AppsFragment clearTarget = this.fragment;
            // Clearing goes through setText, so any TextWatcher on the box sees the empty text
            // before the keyboard is hidden.
            clearTarget.binding.searchBox.setText("");
            KeyboardUtils.hide(clearTarget.requireActivity());
         } else {
            AppsFragment secondTarget = this.fragment;
            secondTarget.updateTabSelection(view);
         }
      } else {
         AppsFragment firstTarget = this.fragment;
         firstTarget.updateTabSelection(view);
      }
   }
}
