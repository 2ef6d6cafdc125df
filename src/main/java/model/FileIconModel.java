package model;

import android.graphics.drawable.Drawable;

/** One row of the action sheet; action is the sheet action code (1 share, 2 share via BT, 3 call, 5 backup, 6 delete, 7 restore). */
public class FileIconModel {
    public Drawable icon;
    public String text;
    public int action;

    public FileIconModel(Drawable icon, String text, int action) {
        this.icon = icon;
        this.text = text;
        this.action = action;
    }
}
