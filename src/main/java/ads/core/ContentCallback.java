/*
 * Callbacks tracking shown ad content through its lifecycle; only onImpression has an empty
 * default, so overriding it is optional.
 */
package ads.core;

import androidx.annotation.RecentlyNonNull;

public abstract class  ContentCallback {

    public abstract void onDismissed();


    public abstract void onFailedToShow(@RecentlyNonNull AdErrorWithResponse adErrorWithResponse);


    public abstract void onShown();


    public abstract void onClicked();

    public void onImpression() {
    }


    public abstract void onEvent();
}
