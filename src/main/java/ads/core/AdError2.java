/*
 * Immutable ad error holding a code, message, domain and an optional cause error, so errors can
 * form a chain. It converts to an AdErrorData for internal use and serializes itself, cause chain
 * included, to JSON, which toString pretty-prints with an indent of 2.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.AdErrorData;

public class AdError2 {

    public final int code;


    public final String message;


    public final String domain;


    /**
     * Null when the error has no underlying cause; the three-argument constructor always leaves it
     * null.
     */
    public final AdError2 cause;

    public AdError2(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain, AdError2 cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Only one level of the cause is carried over: the nested AdErrorData gets a null cause, so a
     * cause's own cause is dropped.
     */
    public final AdErrorData toInternalError() {
        return new AdErrorData(
                this.code,
                this.message,
                this.domain,
                (this.cause == null) ?
                        null : new AdErrorData(this.cause.code, this.cause.message, this.cause.domain, null, null), null);
    }



    public AdError2(int code, @RecentlyNonNull String message, @RecentlyNonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = null;
    }

    @RecentlyNonNull
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Code", code);
        jsonObject.put("Message", message);
        jsonObject.put("Domain", domain);
        // Recurses down the cause chain; an absent cause is written as the string "null", not JSON
        // null, so the key is present either way.
        if (cause == null) {
            jsonObject.put("Cause", "null");
        } else {
            jsonObject.put("Cause", cause.toJson());
        }
        return jsonObject;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // A JSONException from toJson becomes a fixed message, so toString never throws.
        try {
            return toJson().toString(2);
        } catch (JSONException exc) {
            return "Error forming toString output.";
        }
    }

}
