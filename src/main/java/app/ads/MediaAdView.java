/*
 * Empty FrameLayout with only the one-argument Context constructor. Layout inflation needs the
 * Context and AttributeSet constructor, so this view can only be created in code.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

/**
 * Deprecated view; its setters have no effect.
 */
@Deprecated
public class MediaAdView extends FrameLayout {

    public MediaAdView(@RecentlyNonNull Context context) {
        super(context);
    }

    public void setMediaContent(@RecentlyNonNull l4.k_2 mediaContent) {}

    public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType imageView) {}
}
