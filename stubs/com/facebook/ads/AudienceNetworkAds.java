// Stand-in for Facebook Audience Network (com.facebook.ads), which is not served: SDK start-up (nothing to start).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
