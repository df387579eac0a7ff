/*
 * Presents a swappable RemoteConfig: every fetch and read is forwarded to the current delegate,
 * and the inner observer re-broadcasts each delegate notification to this object's own observers.
 * Code that subscribed once therefore keeps receiving updates after setDelegate replaces the
 * provider.
 */
package g.e.a.remoteconfig;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Observable;
import java.util.Observer;

public class DelegatingRemoteConfig extends RemoteConfig {
    public RemoteConfig delegate;
    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * constructor calls setDelegate. Observable.notifyObservers does nothing unless setChanged ran
     * first, which is why the two calls below come as a pair.
     */
    public Observer observer = new Observer() {
        @Override
        public void update(Observable observable, Object obj) {
            DelegatingRemoteConfig.this.setChanged();
            DelegatingRemoteConfig.this.notifyObservers(obj);
        }
    };

    public DelegatingRemoteConfig(@NonNull RemoteConfig remoteConfig) {
        setDelegate(remoteConfig);
    }

    @Override
    public void fetch() { delegate.fetch(); }

    @Override
    @NonNull
    public String getConfiguration() {
        return delegate.getConfiguration();
    }

    @Override
    public String getString(String key) {
        return this.delegate.getString(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return this.delegate.getBoolean(key);
    }

    @Nullable
    @Override
    public Pair<String, String>[] getPairs(boolean pretty) {
        return this.delegate.getPairs(pretty);
    }

    /**
     * The old delegate is unhooked first so that its later notifications no longer reach this
     * object's observers. A null argument is rejected before any state changes.
     */
    public void setDelegate(@NonNull RemoteConfig obj) {
        if (obj == null) throw new NullPointerException();

        RemoteConfig config = this.delegate;
        if (config != null) {
            config.deleteObserver(this.observer);
        }
        this.delegate = obj;
        this.delegate.addObserver(this.observer);
    }
}
