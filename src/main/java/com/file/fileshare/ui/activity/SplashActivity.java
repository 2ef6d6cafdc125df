/*
 * Shows a full-screen splash page: it binds the start button and logo by hand, queues a task on a
 * handler three seconds out, and sends start-button taps to a menu listener. The handler and
 * runnable are fields so that onDestroy can cancel the same pending post that onCreate queued.
 */
package com.file.fileshare.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bluetooth.share.app.R;

import app.databinding.ActivitySplashBinding;
import app.ui.list.MenuClickListener;

public final class SplashActivity extends AppCompatActivity {
   public static final int ZERO_VALUE = 0;
   public ActivitySplashBinding binding;
   /**
    * Built with the no-argument constructor while the activity is constructed, so it posts to the
    * looper of the constructing thread.
    */
   public Handler handler = new Handler();
   public final Runnable hideSplashRunnable = new SplashTimeoutTask(this);

   @Override
   public void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      // Passing the flag as both value and mask changes only that bit.
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
      // Holds the ID of the view being looked up, so a failed lookup names that exact view:
      // btnStart if the button is missing, cvLogo if only the logo is.
      int missingId = R.id.btnStart;
      AppCompatButton button = (AppCompatButton) view.findViewById(R.id.btnStart);
      if (button != null) {
         missingId = R.id.cvLogo;
         CardView logo = (CardView) view.findViewById(R.id.cvLogo);
         if (logo != null) {
            // The cast assumes the root of activity_splash is a ConstraintLayout; any other root
            // type throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new ActivitySplashBinding(root, button, logo);
            this.setContentView(root);
            this.handler.postDelayed(this.hideSplashRunnable, 3000L);
            this.binding.btnStart.setOnClickListener(new MenuClickListener(this));
            return;
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onDestroy() {
      // Drops the pending 3000 ms post so the task cannot run after the activity is gone.
      this.handler.removeCallbacks(this.hideSplashRunnable);

      super.onDestroy();
   }
}
