package util;

/**
 * Shared constants. text is the package of the companion app promoted on the home screen.
 */
public final class Constants {
    public static final String text = "com.bluetooth.autoconnect.anybtdevices";
}
