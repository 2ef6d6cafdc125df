/*
 * Adds a system flag and an icon to FileItem. Its parcel holds FileItem's fields followed by the
 * system flag as 0 or 1, and the Parcel constructor reads them back in that order. The icon is
 * transient and never written, so an item read back from a parcel has a null icon.
 */
package model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;

/** An installed app or a backed-up APK. The icon stays out of the parcel. */
public class ListItem extends FileItem {
    public boolean system;
    public transient Drawable icon;

    public ListItem() {
    }

    /**
     * Takes name before path, unlike FileItem's path-first constructor.
     */
    public ListItem(String name, String packageName, String path, float size, Drawable icon, boolean system) {
        super(path, name, size);
        this.packageName = packageName;
        this.icon = icon;
        this.system = system;
    }

    protected ListItem(Parcel in) {
        super(in);
        system = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(system ? 1 : 0);
    }

    /**
     * Lets unparcelling yield a ListItem with its system flag instead of a plain FileItem.
     */
    public static final Creator<ListItem> CREATOR = new Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel in) {
            return new ListItem(in);
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };
}
