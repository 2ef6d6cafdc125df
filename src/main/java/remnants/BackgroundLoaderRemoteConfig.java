/*
 * Builds the remote config instance or reads the stored config file, depending on which
 * constructor was used; call() does the work, so a caller can run it on whatever thread invokes
 * the Callable. Both branches hold the lock of the source object for their whole body, so
 * concurrent calls on the same registry or storage run one after another.
 */
package remnants;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsBridge;
import config.RemoteConfig;
import config.RemoteConfigRegistry;
import configstore.ConfigCache;
import configstore.ConfigFileStorage;
import configstore.ConfigMetadata;
import configstore.ConfigSnapshot;
import configstore.ParameterHandler;
import inject.ComponentProvider;
import listeners.PersonalizationListener;
import tracking.PersonalizationLogger;

/**
 * Firebase Remote Config internals (building the config instance and reading the stored config file) that stood
 * in app.media.BackgroundLoader as its kinds 1 and 2. Nothing in the app constructs them; they are kept here
 * unchanged and left out of the compile with the other remnants (see README).
 */
final class BackgroundLoader implements Callable {
    /**
     * Set once by the constructor, 1 or 2; call() switches on it.
     */
    private final int kind;
    /**
     * The registry or file storage passed in, cast back to its own type inside call().
     */
    private final Object source;

                            // 1: creates the remote config instance;
                            // 2: reads the stored config file.

    public BackgroundLoader(RemoteConfigRegistry source) {
        this.kind = 1;
        this.source = source;
    }

    public BackgroundLoader(ConfigFileStorage source) {
        this.kind = 2;
        this.source = source;
    }

    public final Object call() throws IOException {
        RemoteConfig fetch;
        ConfigSnapshot storedConfig;
        switch (kind) {

            case 1:
                RemoteConfigRegistry source1 = (RemoteConfigRegistry) this.source;
                synchronized (source1) {
                    // All three caches use the namespace "firebase"; the activated and defaults
                    // caches are shared by the parameter handler and createConfig.
                    ConfigCache fetchedContainer = source1.getCacheClient("firebase", "fetch");
                    ConfigCache activatedContainer = source1.getCacheClient("firebase", "activate");
                    ConfigCache defaultsContainer = source1.getCacheClient("firebase", "defaults");
                    // The preferences name joins the four parts with underscores, so appId "x"
                    // gives "frc_x_firebase_settings"; mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences frcMetadata =
                            source1.context.getSharedPreferences(
                                    String.format("%s_%s_%s_%s",
                                    "frc",
                                    source1.appId,
                                    "firebase",
                                    "settings"),
                                    0);
                    // The same metadata object is passed both to the fetch handler and to
                    // createConfig.
                    ConfigMetadata metadata =
                            new ConfigMetadata(frcMetadata);
                    ParameterHandler realtime =
                            new ParameterHandler(
                                    source1.executor, activatedContainer, defaultsContainer);
                    FirebaseApp firebaseApp = source1.firebaseApp;
                    ComponentProvider<AnalyticsBridge> analyticsConnector = source1.analyticsProvider;
                    firebaseApp.checkNotDeleted();
                    PersonalizationLogger analyticsConnectorReceiver = null;
                    // Only the app named "[DEFAULT]" gets a logger; for any other app, no
                    // personalization listener is registered.
                    if (firebaseApp.name.equals("[DEFAULT]")) {
                        analyticsConnectorReceiver =
                                new PersonalizationLogger(analyticsConnector);
                    }
                    if (analyticsConnectorReceiver != null) {
                        PersonalizationListener listener =
                                new PersonalizationListener(analyticsConnectorReceiver);
                        // The listener list is locked while it is added to.
                        synchronized (realtime.listeners) {
                            realtime.listeners.add(listener);
                        }
                    }
                    // The fetch handler is built here for the same fetched cache and metadata that
                    // createConfig also receives.
                    fetch = source1.createConfig(
                            firebaseApp,
                            "firebase",
                            source1.installations,
                            source1.abTesting,
                            source1.executor,
                            fetchedContainer,
                            activatedContainer,
                            defaultsContainer,
                            source1.getFetchHandler(
                                    "firebase", fetchedContainer, metadata),
                            realtime,
                            metadata);
                }
                return fetch;
            case 2:
                ConfigFileStorage local = (ConfigFileStorage) this.source;
                synchronized (local) {
                    try {
                        FileInputStream inputStream = local.context.openFileInput(local.fileName);
                        try {
                            // The buffer is sized from available(), filled in one read, decoded as
                            // UTF-8 and parsed as a JSON object.
                            int size = inputStream.available();
                            byte[] buffer = new byte[size];
                            inputStream.read(buffer, 0, size);
                            String jsonString = new String(buffer, "UTF-8");
                            JSONObject jsonObject = new JSONObject(jsonString);
                            storedConfig = ConfigSnapshot.fromJson(jsonObject);
                        }
                         finally {
                            // Runs whether parsing succeeded or threw, so the stream is closed on
                            // every path out of the try.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }

                    }
                     catch (JSONException | FileNotFoundException jsonOrFileNotFound) {
                        // A missing file or JSON that cannot be parsed yields null instead of an
                        // error; any other IOException from reading or closing propagates out of
                        // call().
                        storedConfig = null;
                    }

                    return storedConfig;
                }
        }
    }
}
