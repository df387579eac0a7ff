/*
 * Implements RemoteConfig on Firebase Remote Config. The constructor obtains the Firebase
 * instance, applies developer-mode settings and loads defaults parsed from an XML resource. fetch
 * then pulls and activates server values and notifies observers. Reads go straight to the
 * FirebaseRemoteConfig instance, so they return defaults until an activation succeeds.
 * RemoteConfigProviderBuilder is the RemoteConfigManager.Config that creates it.
 */
package g.e.a.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import app.util.CommonUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigProvider extends RemoteConfig {

    /**
     * Minimum fetch age in seconds. The constructor argument replaces it, and fetch forces it to 0
     * in developer mode.
     */
    public long fetchIntervalSeconds = 3600L;
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigProvider(Context ctxt, int defaultsResource, boolean developerMode, long fetchInterval) {
        // If obtaining the instance throws IllegalStateException, FirebaseApp is initialized with
        // the context and the lookup is retried once. A second failure propagates.
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (IllegalStateException ex) {
            FirebaseApp.initializeApp(ctxt);
            remoteConfig = FirebaseRemoteConfig.getInstance();
        }

        // Settings are applied asynchronously, and the constructor does not wait for the task.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(developerMode)
                .build();
        remoteConfig.setConfigSettingsAsync(settings);

        // read the key/value entries of the defaults XML resource
        Context configContext = ctxt;
        // Collects key/value pairs from entry elements that hold key and value tags. Every value
        // is stored as a String.
        Map<String, Object> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(defaultsResource);
                if (xml == null) {
                    Log.e("FirebaseRemoteConfig",
                            "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.");
                } else {
                    try {
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // START_TAG records the current tag, and TEXT becomes the key or value
                    // depending on that tag. The closing entry tag commits the pair and resets
                    // both. Every END_TAG clears tagName, so text outside a tag is not attributed
                    // to it. Example: an entry with key timeout and value 30 adds timeout mapped
                    // to 30. An entry missing its value is logged and skipped. A repeated key
                    // keeps the last value.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                    } finally {
                        // Closes the parser even when an exception leaves the loop.
                        xml.close();
                    }
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // Parse errors are only logged. Entries collected before the error are still applied
            // as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }
        remoteConfig.setDefaultsAsync(defaults);

        // Assigned last, replacing the field's initial 3600.
        fetchIntervalSeconds = fetchInterval;
    }

    /**
     * Called from the completion listener in fetch to flag a change right before notifyObservers.
     */
    public static void markChanged(RemoteConfigProvider remoteConfigProvider) {
        remoteConfigProvider.setChanged();
    }

    /**
     * Developer mode sets the field itself to 0, so this fetch and every later one go out
     * regardless of the age of the last fetch.
     */
    @Override
    public void fetch() {
        if (remoteConfig.getConfigSettings().isDeveloperModeEnabled()) {
            fetchIntervalSeconds = 0L;
        }
        // A successful fetch is activated; observers are told once the activation succeeds,
        // whether or not it changed anything.
        remoteConfig.fetch(fetchIntervalSeconds)
                .onSuccessTask(fetched -> remoteConfig.activate())
                .addOnCompleteListener(task -> {
                    // If either the fetch or the activation fails, the task is unsuccessful,
                    // observers hear nothing and the old values stay active.
                    if (task.isSuccessful()) {
                        Log.d("RemoteConfiguration", getConfiguration());
                        markChanged(RemoteConfigProvider.this);
                        notifyObservers();
                    }
                });
    }

    /**
     * Lists every key (null prefix) as lines of "key: value" ending in CR LF. For example, keys
     * a=1 and b=x give "a: 1\r\nb: x\r\n". Any exception is logged and yields an empty string.
     */
    @Override
    public String getConfiguration() {
        try {
            StringBuilder strBld = new StringBuilder();
            for (String key : remoteConfig.getKeysByPrefix(null)) {
                strBld.append(key).append(": ").append(remoteConfig.getString(key)).append("\r\n");
            }
            return strBld.toString();

        } catch (Exception ex) {
            Log.e("FirebaseRemoteConfig", "getConfiguration", ex);
        }
        return "";
    }

    /**
     * Skips empty keys, optionally pretty-prints values as JSON, and sorts by key with
     * String.compareTo, so uppercase keys come before lowercase ones. Returns an empty array when
     * there are no keys, and null when any step throws.
     */
    @Override
    public @Nullable Pair<String, String>[] getPairs(boolean prettyPrint) {
        Pair<String, String>[] rtn = null;
        try {
            Set<String> keys = remoteConfig.getKeysByPrefix(null);
            int size = keys.size();
            List<Pair<String, String>> pairs = new ArrayList<>(size);
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    String value = remoteConfig.getString(key);
                    if (prettyPrint) {
                        value = CommonUtils.prettyPrintJson(value);
                    }
                    pairs.add(new Pair<>(key, value));
                }
            }
            Collections.sort(pairs, new Comparator<Pair<String, String>>() {
                @Override
                public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
                    return lhs.first.compareTo(rhs.first);
                }
            });
            rtn = pairs.toArray(new Pair[pairs.size()]);
        } catch (Exception ex) {
            Log.e("FirebaseRemoteConfig", "getConfigurationPairs", ex);
        }
        return rtn;
    }

    @Override
    public boolean getBoolean(String key) {
        // active values first, then the defaults; false when neither reads as a boolean
        return remoteConfig.getBoolean(key);
    }

    @Override
    public String getString(String key) {
        return remoteConfig.getString(key);
    }

    /**
     * RemoteConfigInitializer sets only developerMode, so fetchInterval stays at 3600 seconds
     * there.
     */
    public static class RemoteConfigProviderBuilder extends RemoteConfigManager.Config {

        public long fetchInterval = 3600L;
        public boolean developerMode = false;
        public Context ctxt;
        @XmlRes
        public int defaultsResId;

        public RemoteConfigProviderBuilder(@NonNull Context context, @XmlRes int defaultsResource) {
            this.ctxt = context;
            this.defaultsResId = defaultsResource;
        }

        @Override
        @NonNull
        public RemoteConfigManager.ProviderType getProvider() {
            return RemoteConfigManager.ProviderType.Firebase;
        }

        @Override
        @NonNull
        public RemoteConfig createRemoteConfig() {
            return new RemoteConfigProvider(ctxt, defaultsResId, developerMode, fetchInterval);
        }
    }
}
