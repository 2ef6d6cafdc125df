/*
 * Single-method listener that receives an AdEventInfo when a result is reported.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

public interface ResultListener {


    void onResult(@RecentlyNonNull AdEventInfo eventInfo);
}
