/*
 * Base row for shared-file lists, plus its Parcelable form. writeToParcel writes name, path, size,
 * selected (as 0 or 1) and packageName in that order. The Parcel constructor reads them back in
 * the same order. Subclasses extend the parcel by writing their own fields after calling super.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** One row of a shared-file list: an app, a backup APK, an image, a video, a sound or a document. */
public class FileItem implements Parcelable {
    public String name;
    public String path;
    /** Size in MiB. */
    public float size;
    public boolean selected;
    public String packageName;

    public FileItem() {
    }

    public FileItem(String path, String name, float size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    /**
     * The read order must match writeToParcel exactly, or every later field is read from the wrong
     * position.
     */
    protected FileItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readFloat();
        selected = in.readInt() != 0;
        packageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeFloat(size);
        dest.writeInt(selected ? 1 : 0);
        dest.writeString(packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A subclass that adds fields needs its own CREATOR, as ListItem has, because this one always
     * builds a plain FileItem.
     */
    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };
}
