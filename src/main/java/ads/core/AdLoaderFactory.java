/*
 * Holds the context, loader config and options for ad loading; its Builder creates the loader
 * service for one ad unit through the globally registered client factory.
 */
package ads.core;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import adsdk.AdLoaderBuilderService;
import adsdk.AdLoaderBuilderTask;
import adsdk.AdLoaderConfig;
import adsdk.AdLoaderOptions;
import adsdk.AdapterCreator;
import adsdk.ClientRegistry;
import adsdk.RemoteClientFactory;

public class AdLoaderFactory {

    public final AdLoaderConfig adConfig;
    public final AdLoaderOptions options;
    public final Context context;

    public AdLoaderFactory(final Context context, final AdLoaderConfig adConfig, final AdLoaderOptions options) {
        this.context = context;
        this.adConfig = adConfig;
        this.options = options;
    }

    static public class Builder {


        public final Context context;


        /**
         * Service returned by AdLoaderBuilderTask.run in the constructor; the cast requires run to
         * return an AdLoaderBuilderService.
         */
        public final AdLoaderBuilderService adLoader;


        public Builder(@RecentlyNonNull Context context, @RecentlyNonNull String adUnitId) {
            Preconditions.checkNotNull(context, "context cannot be null");
            Context checkedContext = (Context) context;
            RemoteClientFactory clientFactory = ClientRegistry.INSTANCE.clientFactory;
            AdapterCreator adapterCreator = new AdapterCreator();
            // Throws NullPointerException when no client factory is registered in ClientRegistry,
            // before the loader task is built and run.
            Objects.requireNonNull(clientFactory);
            // run hands back the service directly, so the Builder holds a ready loader once the
            // constructor returns.
            AdLoaderBuilderService adLoader = (AdLoaderBuilderService) new AdLoaderBuilderTask(clientFactory, context, adUnitId, adapterCreator).run(context, false);


            this.context = checkedContext;
            this.adLoader = adLoader;
        }
    }
}
