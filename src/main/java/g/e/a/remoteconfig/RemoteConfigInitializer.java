/*
 * Sets up the app-wide remote configuration by choosing a backend from RemoteConfigOptions and
 * handing a builder for it to RemoteConfigManager. getInstance returns the lazily created
 * singleton, and configure records success in initialized.
 */
package g.e.a.remoteconfig;

import android.content.Context;

import androidx.annotation.NonNull;

import app.endpoints.ServerEnvironment;

import java.util.Arrays;

public class RemoteConfigInitializer {

    public static RemoteConfigInitializer instance;

    /**
     * The one initializer of the app, made on first use.
     */
    public static synchronized RemoteConfigInitializer getInstance() {
        if (instance == null) {
            instance = new RemoteConfigInitializer();
        }
        return instance;
    }

    public boolean initialized = false;

    /**
     * The China region or a cleared Firebase flag selects GcRemoteConfig at the region's connect
     * host. Otherwise the Firebase-backed RemoteConfigProvider is used. Both branches call
     * RemoteConfigManager.initialize before reading RemoteConfigManager.instance.
     */
    public void configure(@NonNull RemoteConfigOptions options) {
        if (options.region == ServerEnvironment.CHINA
                || !options.firebaseEnabled) {
            RemoteConfigManager.initialize();
            Context appContext = options.context.getApplicationContext();
            GcRemoteConfig.Builder builder = new GcRemoteConfig.Builder(appContext, options.defaultsResId);
            String baseUrl = "https://" + options.region.connectHost;
            builder.baseUrl = baseUrl;
            builder.configId = options.developerMode ? options.developerKey : options.releaseKey;
            builder.credentials = new OAuthCredentials(options.projectId, options.apiKey, options.appId, options.senderId);
            // Developer mode gives an expiry of 0 together with developerKey. Release mode uses
            // 3600 and releaseKey.
            builder.cacheExpiry = options.developerMode ? 0L : 3600L;
            builder.conditions = Arrays.asList("android", "android-china");
            RemoteConfigManager.instance.configure(builder);
        } else {
            RemoteConfigManager.initialize();
            Context appContext = options.context.getApplicationContext();
            RemoteConfigProvider.RemoteConfigProviderBuilder builder =
                    new RemoteConfigProvider.RemoteConfigProviderBuilder(appContext, options.defaultsResId);
            builder.developerMode = options.developerMode;
            RemoteConfigManager.instance.configure(builder);
        }
        // Set only when configure returns normally, so an exception leaves it false.
        this.initialized = true;
    }
}
