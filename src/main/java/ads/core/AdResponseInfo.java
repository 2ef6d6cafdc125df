/*
 * Describes one adapter's response: it keeps the AdapterResponse, converts its error, if any, to
 * an AdError2 at construction, and renders adapter name, latency, credentials and error as JSON
 * for toString.
 */
package ads.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.AdErrorData;
import adsdk.AdapterResponse;

public final class AdResponseInfo {
    @NonNull
    public final AdapterResponse response;
    @Nullable
    public final AdError2 error;

    public AdResponseInfo(@NonNull AdapterResponse response) {
        this.response = response;
        // A response without error data leaves error null, which toJson later writes as the string
        // "null".
        AdErrorData errorData = response.error;
        AdError2 adError2 = null;
        if (errorData != null) {
            adError2 = errorData.toAdError();
        }
        error = adError2;
    }

    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Adapter", response.adapterName);
        jsonObject.put("Latency", response.latency);
        JSONObject jsonObject2 = new JSONObject();
        // Credentials are copied key by key into a nested object; an empty map yields an empty
        // object.
        for (String str : response.credentials.keySet()) {
            jsonObject2.put(str, response.credentials.get(str));
        }
        jsonObject.put("Credentials", jsonObject2);
        AdError2 adError2 = this.error;
        if (adError2 == null) {
            jsonObject.put("Ad Error", "null");
        } else {
            jsonObject.put("Ad Error", adError2.toJson());
        }
        return jsonObject;
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException unused) {
            return "Error forming toString output.";
        }
    }
}
