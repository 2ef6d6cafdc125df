/*
 * One theme swatch: an id and a colour resource id, which the binding resolves with
 * ContextCompat.getColor.
 */
package model;

public class ThemeItem {
    public int id;
    public int color;

    public ThemeItem(int id, int color) {
        this.id = id;
        this.color = color;
    }
}
