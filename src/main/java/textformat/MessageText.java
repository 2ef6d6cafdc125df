package textformat;

public final class MessageText {
    private MessageText() {
    }

    /** The message followed by the value, as string concatenation writes it. */
    public static String append(String message, Object value) {
        return message + value;
    }
}
