package app.functions;

/**
 * Shared precondition checks.
 * 全局前置检查类
 */
public final class Preconditions {



    /**
     * Verify that the given {@code value} is positive; else throw an IllegalArgumentException.
     * @param value the value to verify positivity
     * @param paramName the parameter name to appear in the exception message
     * @return the checked value
     */
    public static int checkPositive(int value, String paramName) {
        // Zero is rejected along with negatives. For example, checkPositive(0, "count") throws
        // "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
        return value;
    }
}
