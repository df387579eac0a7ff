package g.e.a.remoteconfig;

import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Observable;

/**
 * Extends Observable, so subclasses must call setChanged before notifyObservers, or observers are
 * not called.
 */
public abstract class RemoteConfig extends Observable {

    /**
     * @method fetch
     * Fetch remote config without any params.
     */
    public abstract void fetch();

    /**
     * @method getConfiguration - get configuration in format.
     * @return format string of configurations.
     */
    public abstract String getConfiguration();

    @Nullable
    public abstract Pair<String, String>[] getPairs(boolean pretty);

    public abstract String getString(String key);

    public abstract boolean getBoolean(String key);

    /**
     * Logs at debug level the text from getConfiguration.
     */
    public void logConfiguration() {
        Log.d("RemoteConfiguration", this.getConfiguration());
    }
}
