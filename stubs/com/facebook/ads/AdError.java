// Stand-in for Facebook Audience Network (com.facebook.ads), which is not served: a failed load's reason.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL_ERROR = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
