/*
 * Handles tab and clear taps on the images screen: mode 0 passes the tapped view to the fragment's
 * selectTab, while any other mode empties the search box and hides the soft keyboard through the
 * activity.
 */
package app.ui.listener;

import android.view.View;

import app.util.KeyboardUtils;

import com.file.fileshare.ui.fragment.ImagesFragment;

public final class ImagesClickListener implements View.OnClickListener {
   public final ImagesFragment fragment;
   public final int mode;

   public ImagesClickListener(ImagesFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      int currentMode = this.mode;
      if (currentMode != 0) {
         ImagesFragment clearTarget = this.fragment;
         clearTarget.binding.searchBox.setText("");
         KeyboardUtils.hide(clearTarget.requireActivity());
      } else {
         ImagesFragment imagesFragment = this.fragment;
         imagesFragment.selectTab(view);
      }
   }
}
