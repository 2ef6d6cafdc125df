/*
 * Immutable ad request options. A caller sets the public fields of the nested Builder, whose
 * initializers supply the defaults, and passes it to the constructor, which copies each field
 * once.
 */
package app.ads;

import ads.core.p_2;

@Deprecated
public final class AdOptions {
    public final boolean returnUrlsForImages;
    public final int imageOrientation;
    public final int adChoicesPlacement;
    public final boolean startMuted;
    public final int mediaAspectRatio;
    public final p_2 videoOptions;
    public final boolean requestMultipleImages;

    /**
     * Values are read from the builder only here, so later changes to the builder's primitive
     * fields do not reach this instance; videoOptions is a reference, so both hold the same
     * object.
     */
    public AdOptions(Builder builder) {
        returnUrlsForImages = builder.returnUrlsForImages;
        imageOrientation = builder.imageOrientation;
        adChoicesPlacement = builder.adChoicesPlacement;
        startMuted = builder.startMuted;
        mediaAspectRatio = builder.mediaAspectRatio;
        videoOptions = builder.videoOptions;
        requestMultipleImages = builder.requestMultipleImages;
    }

    public static final class Builder {
        public boolean returnUrlsForImages = false;
        public int imageOrientation = -1;
        public int adChoicesPlacement = 0;
        public boolean startMuted = false;
        public int mediaAspectRatio = 1;
        public p_2 videoOptions;
        public boolean requestMultipleImages = false;
    }
}
