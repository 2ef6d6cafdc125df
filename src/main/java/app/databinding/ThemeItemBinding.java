package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import model.ThemeItem;

/**
 * Base for a theme colour cell: the swatch and the check mark the adapter shows on the current
 * theme.
 */
public abstract class ThemeItemBinding extends ViewDataBinding {
    public ThemeItem item;
    public final AppCompatImageView colorView;
    public final AppCompatImageView checkMark;

    public ThemeItemBinding(Object obj, View view, int i, AppCompatImageView colorView, AppCompatImageView checkMark) {
        super(obj, view, i);
        this.colorView = colorView;
        this.checkMark = checkMark;
    }

    public abstract void setItem(ThemeItem item);
}
