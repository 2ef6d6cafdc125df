package listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.file.fileshare.ui.fragment.VideosFragment;

/**
 * Mode 0 forwards to selectTab. Any other mode clears the search text and hides the keyboard.
 */
public final class VideosClickListener implements View.OnClickListener {
   public final VideosFragment fragment;
   public final int mode;

   public VideosClickListener(VideosFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      if (this.mode != 0) {
         // Clearing the text runs the search watcher, which resets the filter.
         this.fragment.binding.searchBox.setText("");
         KeyboardUtils.hide(this.fragment.requireActivity());
      } else {
         this.fragment.selectTab(view);
      }
   }
}
