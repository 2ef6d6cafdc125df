/*
 * Event value handed to ResultListener.onResult, built from an int, a message and a time.
 */
package ads.core;

public final class AdEventInfo {
    public AdEventInfo(int i, String message, long time) {
    }
}
