/*
 * Each home tile gets its own listener instance, and the mode it was built with fixes which
 * fragment call a tap makes.
 */
package app.ui.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.action.UserActionHandler;
import app.share.TextUtils;

import com.file.fileshare.ui.fragment.HomeFragment;

/**
 * Home tiles: mode 0 opens apps, mode 1 opens videos, mode 2 opens images. Every other mode calls
 * TextUtils.openAppInStore without reporting a user action.
 */
public final class HomeClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   /**
    * Fixed per instance; every value above 2 falls into the store branch.
    */
   public final int mode;

   public HomeClickListener(HomeFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            HomeFragment appsHome = this.fragment;
            appsHome.openAppsWithPermission();
            // The user action is reported after the open call, using the fragment's activity; the
            // same pairing repeats for videos and images.
            UserActionHandler.onUserAction(appsHome.requireActivity());
            break;
         case 1:
            HomeFragment videosHome = this.fragment;
            videosHome.openVideosWithPermission();
            UserActionHandler.onUserAction(videosHome.requireActivity());
            break;
         case 2:
            HomeFragment imagesHome = this.fragment;
            imagesHome.openImagesWithPermission();
            UserActionHandler.onUserAction(imagesHome.requireActivity());
            break;
         default:
            Fragment launchHost = this.fragment;
            // Uses the hosting activity; requireActivity throws IllegalStateException if the
            // fragment is not attached.
            TextUtils.openAppInStore(launchHost.requireActivity());
      }
   }
}
