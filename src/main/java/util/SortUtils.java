package util;

/**
 * Helpers for the int codes that stand for enum values (ordinal + 1): sort orders and sheet actions.
 */
public final class SortUtils {
    public static boolean matches(int a, int b) {
        return a == b;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
