/*
 * Holds a fixed three-element int array, ATTRS, set once in the static initializer.
 */
package ads.core;

public final class ThemeAttrs {
    public static final int[] ATTRS;


    static {
        ATTRS = new int[]{2130903080, 2130903081, 2130903082};
    }
}
