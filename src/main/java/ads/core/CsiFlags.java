/*
 * Declares the additional_video_csi feature and collects it into the FLAGS array.
 */
package ads.core;

import features.Feature;

public final class CsiFlags {

    public static final Feature[] FLAGS;

    public static final Feature VIDEO_CSI_FLAG = new Feature("additional_video_csi", 1L);


    static {
        // Static initializers run in text order, so VIDEO_CSI_FLAG is already set here; placing
        // this block above its declaration would store null.
        FLAGS = new Feature[]{VIDEO_CSI_FLAG};
    }
}
