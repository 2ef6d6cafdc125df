/*
 * Callback for an ad load, receiving either the loaded ad of type AdT or an error with its
 * response info.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

public abstract class LoadCallback<AdT> {


    public abstract void onLoaded(@RecentlyNonNull AdT ad);


    public abstract void onFailedToLoad(@RecentlyNonNull AdErrorWithResponse error);
}
