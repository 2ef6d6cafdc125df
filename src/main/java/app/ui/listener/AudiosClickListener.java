/*
 * Handles two kinds of tap on the audios screen, chosen by a mode fixed at construction: mode 0
 * hands the tapped view to tab selection, and any other mode empties the search box and then hides
 * the soft keyboard through the hosting activity.
 */
package app.ui.listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.file.fileshare.ui.fragment.AudiosFragment;

public final class AudiosClickListener implements View.OnClickListener {
   public final AudiosFragment fragment;
   public final int mode;

   public AudiosClickListener(AudiosFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         AudiosFragment clearTarget = this.fragment;
         clearTarget.binding.searchBox.setText("");
         // requireActivity throws IllegalStateException if the fragment is no longer attached.
         KeyboardUtils.hide(clearTarget.requireActivity());
      } else {
         AudiosFragment audiosFragment = this.fragment;
         audiosFragment.updateTabSelection(view);
      }
   }
}
