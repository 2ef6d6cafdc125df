/*
 * Fills the home screen's ad container when a Facebook native ad finishes loading, and hides the
 * container if loading fails. On load it inflates the banner layout, copies the ad's texts into
 * it, adds the ad choices view and registers the views for interaction with the ad. The other
 * listener callbacks do nothing.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bluetooth.share.app.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.file.fileshare.ui.fragment.HomeFragment;

import java.util.ArrayList;

public class HomeAdListener implements NativeAdListener {
   /**
    * Holds the ad this listener was built for; load callbacks for any other ad are ignored.
    */
   public final NativeAd ad;
   public final HomeFragment fragment;

   public HomeAdListener(HomeFragment fragment, NativeAd ad) {
      this.fragment = fragment;
      this.ad = ad;
   }

   public void onAdClicked(Ad loadedAd) {
   }

   public void onAdLoaded(Ad loadedAd) {
      // This is an identity comparison, so only the exact instance passed to the constructor fills
      // the container.
      if (loadedAd != null && this.ad == loadedAd) {
         ViewGroup container = this.fragment.binding.adContainer;
         NativeAd nativeAd = this.ad;
         // Any earlier view registration is dropped before the views are rebuilt and registered
         // again below.
         nativeAd.unregisterView();
         View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.fb_banner, container, false);
         // Removing the old children first stops a repeated load from stacking banners.
         container.removeAllViews();
         container.addView(adView);
         MediaView iconView = (MediaView)adView.findViewById(R.id.native_ad_icon_banner);
         Button callToAction = (Button)adView.findViewById(R.id.native_ad_call_to_action_banner);
         byte visibility;
         if (nativeAd.hasCallToAction()) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so for an ad without a call to action the
            // button is hidden but keeps its space.
            visibility = 0;
         } else {
            visibility = 4;
         }

         callToAction.setVisibility(visibility);
         callToAction.setText(nativeAd.getAdCallToAction());
         TextView titleView = (TextView)adView.findViewById(R.id.native_ad_title_banner);
         titleView.setText(nativeAd.getAdvertiserName());
         LinearLayout choicesContainer = (LinearLayout)adView.findViewById(R.id.ad_choices_container_banner);
         NativeAdLayout adLayout = (NativeAdLayout)adView.findViewById(R.id.parentNative);
         AdOptionsView optionsView = new AdOptionsView(container.getContext(), nativeAd, adLayout);
         choicesContainer.removeAllViews();
         choicesContainer.addView(optionsView);
         ((TextView)adView.findViewById(R.id.native_ad_body_banner)).setText(nativeAd.getAdBodyText());
         ((TextView)adView.findViewById(R.id.native_ad_sponsored_label_banner)).setText(nativeAd.getSponsoredTranslation());
         // Only the title and the button are passed as clickable; the media and icon views are
         // passed as separate arguments.
         ArrayList clickableViews = new ArrayList();
         clickableViews.add(titleView);
         clickableViews.add(callToAction);
         nativeAd.registerViewForInteraction(adView, (MediaView)adView.findViewById(R.id.native_add_medio_cs), iconView, clickableViews);
      }

   }

   public void onError(Ad failedAd, AdError error) {
      // GONE, unlike INVISIBLE, gives the container's space back to the layout.
      this.fragment.binding.adContainer.setVisibility(View.GONE);
   }

   public void onLoggingImpression(Ad loggedAd) {
   }

   public void onMediaDownloaded(Ad downloadedAd) {
   }
}
