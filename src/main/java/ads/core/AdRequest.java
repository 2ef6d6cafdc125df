/*
 * Collects request data in a Builder and wraps it into a RequestData when the AdRequest is built.
 * The Builder starts with one test device id registered and lets callers attach extra bundles per
 * adapter class.
 */
package ads.core;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.admob.AdMobAdapter;

import adsdk.RequestData;
import adsdk.RequestDataBuilder;

public class AdRequest {

    public final RequestData config;

    public AdRequest(@RecentlyNonNull final Builder builder) {
        config = new RequestData(builder.extras);
    }

    public static class Builder {
        public final RequestDataBuilder extras;

        public Builder() {
            RequestDataBuilder builder = new RequestDataBuilder();
            this.extras = builder;
            builder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }


        @RecentlyNonNull
        public Builder addNetworkExtras(@RecentlyNonNull Class<Object> adapterClass, @RecentlyNonNull Bundle networkExtras) {
            // Extras are keyed by the adapter's class name, so a second call for the same adapter
            // replaces the earlier bundle.
            extras.networkExtras.putBundle(adapterClass.getName(), networkExtras);
            // For AdMobAdapter with "_emulatorLiveAds" set true the default test device id is
            // removed; getBoolean yields false for a missing key, leaving the id in place.
            if (adapterClass.equals(AdMobAdapter.class) && networkExtras.getBoolean("_emulatorLiveAds")) {
                extras.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

    }

}
