package util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluetooth.share.app.R;

import java.util.Locale;

/**
 * Setters the binding classes use to put an item's values on its row views.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    public static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** Shows a size given in MiB. */
    public static void setSizeText(TextView view, float sizeMb) {
        view.setText(view.getContext().getString(R.string.size_mb, sizeMb));
    }

    public static String formatTwoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
