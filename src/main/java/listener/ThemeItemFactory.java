package listener;

import java.util.List;

import model.ThemeItem;

/**
 * Adds one theme swatch to the picker's list.
 */
public final class ThemeItemFactory {
    public static void add(int id, int color, List<ThemeItem> list) {
        list.add(new ThemeItem(id, color));
    }
}
