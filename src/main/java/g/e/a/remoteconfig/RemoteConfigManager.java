/*
 * Owns the process-wide RemoteConfig that callers obtain through getConfig. configure builds a
 * provider from a Config, then either wraps it in a new DelegatingRemoteConfig or swaps it into
 * the existing one, and finally starts a fetch. Because the holder object survives
 * reconfiguration, observers registered on getConfig's result keep receiving updates.
 */
package g.e.a.remoteconfig;

import androidx.annotation.NonNull;

public class RemoteConfigManager {

    public enum ProviderType { Firebase, GarminConnect, Local, Custom }

    public DelegatingRemoteConfig configHolder;

    // static internal instance of remote config manager
    public static RemoteConfigManager instance = new RemoteConfigManager();

    public static ConfigBuilder newBuilder() { return new ConfigBuilder(); }

    /** Creates the process-wide instance if there is none yet. */
    public static void initialize() {
        // instance is already created at class load, so this acts only if it has since been set to
        // null.
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
    }

    public static class ConfigBuilder {
    }

    /**
     * Implementations report their provider type and build the RemoteConfig. configure calls
     * createRemoteConfig exactly once per call.
     */
    public abstract static class Config {
        @NonNull
        public abstract RemoteConfigManager.ProviderType getProvider();

        @NonNull
        public abstract RemoteConfig createRemoteConfig();
    }

    @NonNull
    public RemoteConfig getConfig() {
        // Throws until configure has run at least once.
        if (this.configHolder != null) {
            return this.configHolder;
        }
        throw new IllegalStateException("RemoteConfigManager has not initialized. Call config() for initialization.");
    }

    public void configure(@NonNull RemoteConfigManager.Config config) {
        RemoteConfigManager.ProviderType provider = config.getProvider();
        DelegatingRemoteConfig holder = this.configHolder;
        if (holder == null) {
            RemoteConfig remoteConfig = config.createRemoteConfig();
            this.configHolder = new DelegatingRemoteConfig(remoteConfig);
        } else {
            RemoteConfig newRemote = config.createRemoteConfig();
            holder.setDelegate(newRemote);
        }

        // Fetch the remote config right after configuring.
        this.configHolder.fetch();
    }
}
