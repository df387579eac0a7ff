/*
 * Keeps a persistent set of device MAC addresses in the app's private shared preferences. The
 * constructor loads the stored set into an in-memory copy. add and remove change that copy while
 * holding its lock, then write the whole set back, so memory and storage stay in step. The write
 * uses apply(), which commits to disk asynchronously.
 */
package app.device.connection;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public final class BlacklistStore {
    public final Context context;
    public final Set<String> macBlacklist;

    public BlacklistStore(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else {
            this.context = context.getApplicationContext();
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.garmin.android.deviceinterface.prefs", Context.MODE_PRIVATE);
            // The stored set is copied into a new HashSet because the set returned by getStringSet
            // must not be modified.
            this.macBlacklist = new HashSet<>(sharedPreferences.getStringSet("ble_mac_blacklist", new HashSet<>()));
        }
    }

    public void add(String macAddress) {
        Set<String> set = this.macBlacklist;
        synchronized (set) {
            set.add(macAddress);
            save();
        }
    }

    public void remove(String macAddress) {
        Set<String> set = this.macBlacklist;
        synchronized (set) {
            set.remove(macAddress);
            save();
        }
    }

    public final void save() {
        // A fresh copy is stored so the preferences never hold the live set that later add and
        // remove calls change.
        this.context.getSharedPreferences("com.garmin.android.deviceinterface.prefs", Context.MODE_PRIVATE).edit().putStringSet("ble_mac_blacklist", new HashSet<>(this.macBlacklist)).apply();
    }
}
