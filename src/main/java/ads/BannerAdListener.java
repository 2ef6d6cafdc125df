/*
 * Switches a banner slot between the ad view and the house banner container as the ad SDK reports
 * load results. Each callback sets both views, so after either one, one view is visible and the
 * other gone, and whichever callback arrives last decides.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Shows the banner once it loads; when it fails, the house banner container shows instead. */
public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final FrameLayout bannerContainer;

    public BannerAdListener(AdView adView, FrameLayout bannerContainer) {
        this.adView = adView;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adView.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.VISIBLE);
    }
}
