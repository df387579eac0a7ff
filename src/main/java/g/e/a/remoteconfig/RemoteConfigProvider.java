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

import g.f.a.b.g.e.c3;
import g.f.a.b.g.e.e3;
import g.f.a.b.g.e.h3;
import g.f.a.b.g.e.l3;
import g.f.a.b.g.e.x2;
import g.f.a.b.k.c0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteConfigProvider extends RemoteConfig {

    public long fetchIntervalSeconds = 3600L;
    public g.f.b.m.a remoteConfig;

    public RemoteConfigProvider(Context ctxt, int defaultsResource, boolean developerMode, long fetchInterval) {
        // If obtaining the instance throws IllegalStateException, g.f.b.c.a is called with the
        // context and the lookup is retried once. A second failure propagates.
        try {
            remoteConfig = g.f.b.m.a.a();
        } catch (IllegalStateException ex) {
            g.f.b.c.a(ctxt);
            remoteConfig = g.f.b.m.a.a();
        }

        g.f.b.m.c.a settingsBuilder = new g.f.b.m.c.a();
        settingsBuilder.a = developerMode;
        g.f.b.m.c settings = new g.f.b.m.c(settingsBuilder, null);
        remoteConfig.i.a(settings);
        // Developer mode also raises that logger's level to CONFIG.
        if (settings.a) {
            Logger.getLogger(g.f.a.b.g.e.g_2.class.getName()).setLevel(Level.CONFIG);
        }

        // read the key/value entries of the defaults XML resource
        g.f.b.m.a config = remoteConfig;
        Context configContext = config.a;
        Map<String, String> defaults = new HashMap<>();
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
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Each entry takes its key and value from TEXT events inside key or value
                    // tags.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // An entry missing a key or a value is skipped. For a duplicate key
                            // the later entry wins, because HashMap.put overwrites.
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
                            // tagName is cleared on every closing tag, so whitespace between tags
                            // is not read as a key or value.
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
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            // On a parse error, the entries read so far are still applied below. The map may be
            // empty.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }
        try {
            e3 containerBuilder = c3.a();
            containerBuilder.a(defaults);
            c3 container = containerBuilder.a();
            x2 defaultsCache = config.f;
            defaultsCache.b(container);
            defaultsCache.a(container, false);
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
        }

        fetchIntervalSeconds = fetchInterval;
    }

    public static void markChanged(RemoteConfigProvider remoteConfigProvider) {
        remoteConfigProvider.setChanged();
    }

    @Override
    public void fetch() {
        // When the developer-mode setting is on, the interval becomes 0 and stays 0 for every
        // later fetch, because the field itself is overwritten.
        if (remoteConfig.i.a().a().a) {
            fetchIntervalSeconds = 0L;
        }
        g.f.b.m.a config = remoteConfig;
        long interval = fetchIntervalSeconds;
        h3 fetchHandler = config.g_3;
        boolean developerModeEnabled = config.i.a.getBoolean("is_developer_mode_enabled", false);
        g.f.a.b.k.g_2 fetchTask = fetchHandler.h.c().b(fetchHandler.e, task -> fetchHandler.a(developerModeEnabled, interval, task));
        fetchTask.a(config.c_3, (g.f.a.b.k.c<Object>) task -> {
            config.a(task);
        });
        g.f.a.b.k.f_2 activateContinuation = g.f.b.m.g_2.a;
        ((c0) fetchTask).a(g.f.a.b.k.i_2.a, activateContinuation)
                .a(new g.f.a.b.k.c<Void>() {
                    @Override
                    public void a(@NonNull g.f.a.b.k.g_2<Void> task) {
                        if (task.d()) {
                            // activate the fetched values when they differ from the active ones
                            g.f.b.m.a config = remoteConfig;
                            c3 fetched = config.d.b();
                            if (fetched != null) {
                                c3 activated = config.e.b();
                                // Fetched values are activated only when nothing is active yet or
                                // when their c differs from the active c.
                                if (activated == null || !fetched.c.equals(activated.c)) {
                                    x2 activatedCache = config.e;
                                    activatedCache.b(fetched);
                                    activatedCache.a(fetched, false).a(config.c_3, new g.f.b.m.e_2(config));
                                }
                            }
                            // Observers are notified whenever d() holds, whether or not anything
                            // was activated above.
                            Log.d("RemoteConfiguration", getConfiguration());
                            markChanged(RemoteConfigProvider.this);
                            notifyObservers();
                        }
                    }
                });
    }

    @Override
    public String getConfiguration() {
        try {
            StringBuilder strBld = new StringBuilder();
            // Each key becomes one "key: value\r\n" line. For example, keys a=1 and b=x give "a:
            // 1\r\nb: x\r\n". Any exception yields "".
            for (String key : remoteConfig.h.a(null)) {
                strBld.append(key).append(": ").append(remoteConfig.a(key).a()).append("\r\n");
            }
            return strBld.toString();

        } catch (Exception ex) {
            Log.e("FirebaseRemoteConfig", "getConfiguration", ex);
        }
        return "";
    }

    @Override
    public @Nullable Pair<String, String>[] getPairs(boolean prettyPrint) {
        Pair<String, String>[] rtn = null;
        try {
            Set<String> keys = remoteConfig.h.a(null);
            int size = keys.size();
            List<Pair<String, String>> pairs = new ArrayList<>(size);
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    String value = remoteConfig.a(key).a();
                    if (prettyPrint) {
                        value = CommonUtils.prettyPrintJson(value);
                    }
                    pairs.add(new Pair<>(key, value));
                }
            }
            Collections.sort(pairs, new Comparator<Pair<String, String>>() {
                @Override
                public int compare(Pair<String, String> lhs, Pair<String, String> rhs) {
                    // This is case-sensitive String ordering, so "B" sorts before "a".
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
        // active values first, then the defaults
        l3 getHandler = remoteConfig.h;
        // The active value is checked first. A value matching neither the true pattern nor the
        // false pattern falls through to the default. If the default also fails to match, the
        // result is false.
        String activeValue = l3.a(getHandler.a, key, "Boolean");
        if (activeValue != null) {
            if (l3.c.matcher(activeValue).matches()) {
                return true;
            }
            if (l3.d.matcher(activeValue).matches()) {
                return false;
            }
        }
        String defaultValue = l3.a(getHandler.b, key, "Boolean");
        if (defaultValue != null) {
            if (l3.c.matcher(defaultValue).matches()) {
                return true;
            }
            if (l3.d.matcher(defaultValue).matches()) {
                return false;
            }
        }
        return false;
    }

    @Override
    public String getString(String key) {
        l3 getHandler = remoteConfig.h;
        // Looks up the active value, then the default, then falls back to "". The result is never
        // null.
        String value = l3.a(getHandler.a, key, "String");
        if (value == null) {
            value = l3.a(getHandler.b, key, "String");
            if (value == null) {
                value = "";
            }
        }
        return value;
    }

    public static class RemoteConfigProviderBuilder extends RemoteConfigManager.Config {

        /**
         * This is in seconds and becomes fetchIntervalSeconds. fetch() overrides it with 0 when
         * the developer-mode setting is on.
         */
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
