/*
 * Ad error that also carries the ResponseInfo of the response it came from and adds it to the
 * inherited JSON form, which toString pretty-prints.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.FlagRegistry;
import adsdk.Flags;

public final class AdErrorWithResponse extends AdError2 {

    public final ResponseInfo responseInfo;

    public AdErrorWithResponse(int code, @RecentlyNonNull String message,
                               @RecentlyNonNull String domain, AdError2 cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = super.toJson();
        // The response info is included only while the INCLUDE_RESPONSE_INFO flag in the global
        // FlagRegistry is true; otherwise it is treated as absent and written as the string
        // "null".
        ResponseInfo responseInfo = FlagRegistry.INSTANCE.values.get(Flags.INCLUDE_RESPONSE_INFO).booleanValue() ? this.responseInfo : null;
        jsonObject.put("Response Info", responseInfo == null ? "null" : responseInfo.toJson());
        return jsonObject;
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException exc) {
            return "Error forming toString output.";
        }
    }
}
