/*
 * Holds a key-value remote config that starts from defaults in an XML resource and is replaced by
 * fetched values. fetch starts a FetchTask on the AsyncTask thread pool. Its background step runs
 * the request, whose FetchCallback parses the response into the task's result, and onPostExecute
 * hands that result to the listener on the main thread. The listener swaps in the new map only
 * when parsing succeeded, records the fetch start time in shared preferences, logs the
 * configuration and notifies observers. Builder prepares the shared cache directory and the signed
 * request before construction.
 */
package g.e.a.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import app.util.CommonUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GcRemoteConfig extends RemoteConfig {

    /**
     * Holds the task in flight, or null once onFetchComplete has run. fetch checks it so that a
     * second run does not start while one is running.
     */
    public GcRemoteConfig.FetchTask fetchTask;

    public FetchTimer fetchTimer;

    /**
     * On a successful fetch the whole map is replaced, not merged. Keys that are missing from the
     * fetched parameters, including XML defaults, disappear.
     */
    public Map<String, String> config;
    public RemoteConfigRequest request;
    public RemoteConfigParser parser;
    public SharedPreferences prefs;

    /**
     * Called from onPostExecute, so it runs on the main thread. On a null result the previous map
     * stays: the XML defaults before any success, otherwise the last fetched map. The stored
     * timestamp is the moment doInBackground began, not when the response arrived.
     */
    public Listener listener = new Listener() {
        @Override
        public void onFetchFinished(@Nullable Map<String, String> result, FetchTimer timer) {
            fetchTimer = timer;
            if (result != null) {
                config = result;
                prefs.edit().putLong("REMOTE_CONFIG_LAST_UPDATE", timer.timestamp).apply();
            } else {
                Log.w("GCRemoteConfig", "Fetch remote config failed. Fallback to last remote config.");
            }
            GcRemoteConfig.onFetchComplete(GcRemoteConfig.this);
        }
    };

    /**
     * Walks the XML events and collects the text of each key element and each value element. Once
     * both have been read, the pair is stored and both are reset. For example,
     * <key>a</key><value>1</value> stores a → 1, while a second key before any value replaces the
     * first key. Any parsing failure becomes an IllegalStateException, so a malformed resource
     * fails construction.
     */
    public GcRemoteConfig(Context context,
                          int xmlRes,
                          RemoteConfigRequest remoteConfigRequest,
                          long expiry,
                          List<String> conditions) {

        // Parse default remote config.
        Map config = new HashMap();
        XmlResourceParser xmlPullParser = context.getResources().getXml(xmlRes);
        String key = null; String value = null;
        try {
            while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                    String s = xmlPullParser.getName();
                    if (s.equals("key")) {
                        // nextText leaves the parser on the element's end tag, so the next() call
                        // below continues after that element.
                        key = xmlPullParser.nextText();
                    } else if (s.equals("value")) {
                        value = xmlPullParser.nextText();
                    }
                }
                if (key != null && value != null) {
                    config.put(key, value);
                    key = null; value = null;
                }
                xmlPullParser.next();
            }
        } catch (Exception e) {
            Log.e("RemoteConfigUtil", "FIXME: Got exception while parsing default remote config.", e);
            throw new IllegalStateException(e);
        } finally {
            // The parser is closed on both the success path and the exception path.
            xmlPullParser.close();
        }
        this.config = config;
        this.request = remoteConfigRequest;
        // This single parser, with its condition list, is shared by every FetchTask that fetch
        // creates.
        this.parser = new RemoteConfigParser(conditions);
        this.prefs = context.getSharedPreferences("remote-config", Context.MODE_PRIVATE);
    }

    /**
     * Observers run before fetchTask is cleared. Clearing it lets the next fetch create a fresh
     * task, since an AsyncTask instance can execute only once.
     */
    public static void onFetchComplete(GcRemoteConfig remoteConfig) {
        remoteConfig.logConfiguration();

        // Notify observers to handle the updated remote config.
        remoteConfig.setChanged();
        remoteConfig.notifyObservers();

        remoteConfig.fetchTask = null; // delete reference of FetchTask obj
    }

    /* Do work and callback */
    @Override
    public void fetch() {
        FetchTask task = this.fetchTask;
        // While a task is running, a further call is only logged, and observers are notified once,
        // when that run finishes. A task stays RUNNING until its onPostExecute has completed.
        if(task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            Log.d("GCRemoteConfig", "Fetch task in progress.");
        }
        else {
            // Each call gets a new task because AsyncTask instances cannot be re-executed. The
            // listener must be attached before execution, because onPostExecute skips a null
            // listener.
            this.fetchTask = new FetchTask(this.request, this.parser);
            FetchTask task2 = this.fetchTask;
            task2.listener = this.listener;
            task2.executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /* Getters */
    @Override
    @NonNull
    public String getConfiguration() {
        try {
            // Writes each entry as "key: value" followed by CRLF, in HashMap iteration order. For
            // example, {a=1} gives "a: 1\r\n", and an empty map gives "".
            StringBuilder config = new StringBuilder();
            for (Map.Entry<String, String> entry: this.config.entrySet()) {
                config.append(entry.getKey());
                config.append(": ");
                config.append(entry.getValue());
                config.append("\r\n");
            }
            return config.toString();
        }
        catch (Exception e) {
            Log.e("GCRemoteConfig", "getConfiguration", e);
            return "";
        }
    }

    @Override
    @Nullable
    public Pair<String, String>[] getPairs(boolean format) {
        // Each pair holds the map key first and the value second, with the value pretty-printed as
        // JSON when format is true. Entries with a null or empty key are skipped. Sorting uses
        // String.compareTo on the key, so "B" sorts before "a". Any exception, including one from
        // pretty-printing, returns null rather than a partial array.
        try {
            List<Pair<String, String>> pairs = new ArrayList<>(this.config.size());
            for (Map.Entry<String, String> entry : this.config.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    String key = entry.getValue();
                    String value = entry.getKey();

                    if (format) {
                        key = CommonUtils.prettyPrintJson(key);
                    }
                    pairs.add(new Pair<>(value, key));
                }
            }

            // Compare keys and sort.
            Collections.sort(pairs, new Comparator() {
                @Override
                public int compare(Object obj1, Object obj2) {
                    Pair pair1 = (Pair)obj1, pair2 = (Pair)obj2;
                    return ((String) pair1.first).compareTo((String)pair2.first);
                }
            });
            return pairs.toArray(new Pair[pairs.size()]);
        }
        catch (Exception e) {
            Log.e("GCRemoteConfig", "getConfigurationPairs", e);
            return null;
        }
    }

    @Override
    public String getString(String key) {
        // Returns null for a key that is absent.
        return this.config.get(key);
    }

    @Override
    public boolean getBoolean(String key) {
        // Boolean.valueOf yields true only for "true" in any letter case. Absent keys and any
        // other text give false.
        return Boolean.valueOf(this.config.get(key));
    }

    /**
     * result is written by the callback during doInBackground and read in onPostExecute, which
     * AsyncTask runs afterwards on the main thread. It stays null when the request throws, when
     * the status is neither 200 nor 304, or when the body fails to parse.
     */
    public static class FetchTask extends AsyncTask<Void, Void, Void> {
        @Nullable
        public Map<String, String> result;
        public RemoteConfigRequest request;
        public RemoteConfigParser parser;
        @Nullable
        public GcRemoteConfig.Listener listener;
        public FetchTimer timer;

        public FetchTask(RemoteConfigRequest request, RemoteConfigParser parser) {
            this.timer = new FetchTimer();
            this.request = request;
            this.parser = parser;
        }

        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        public Void doInBackground(Void... voids) {
            this.timer.timestamp = System.currentTimeMillis();
            // execute blocks and calls the callback on this same thread before returning, so
            // result is set by the time doInBackground ends.
            this.request.execute(new FetchCallback(this));
            return null;
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         *
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param _void The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        public void onPostExecute(Void _void) {
            if (listener != null) {
                listener.onFetchFinished(this.result, this.timer);
            }
        }
    }

    /**
     * baseUrl, configId and credentials have no defaults and must be set before
     * createRemoteConfig, because the request constructor dereferences baseUrl and credentials.
     * conditions may stay null.
     */
    public static class Builder extends RemoteConfigManager.Config {
        public Context context;
        public String baseUrl;
        public String configId;
        @XmlRes
        public int xmlResId;
        public OAuthCredentials credentials;
        public long cacheExpiry = 3600; // Default remote config cache expiry.
        public List<String> conditions;

        public Builder(@NonNull Context context, @XmlRes int xmlResId) {
            this.context = context;
            this.xmlResId = xmlResId;
        }

        @Override
        @NonNull
        public RemoteConfigManager.ProviderType getProvider() {
            return RemoteConfigManager.ProviderType.GarminConnect;
        }

        @Override
        @NonNull
        public RemoteConfig createRemoteConfig() {
            // Points the shared cache at a subdirectory of the app cache directory before any
            // request is made. RemoteConfigCache.load throws while cacheDir is null, so this step
            // must precede fetch.
            File cacheDir = new File(this.context.getCacheDir(), "remote-config");
            RemoteConfigCache.instance.cacheDir = cacheDir;
            cacheDir.mkdirs();
            RemoteConfigRequest request =
                    new RemoteConfigRequest(this.baseUrl, this.configId, this.credentials);
            return new GcRemoteConfig(
                    this.context, this.xmlResId, request, this.cacheExpiry, this.conditions);
        }
    }

    /**
     * result is null when the fetch produced no parsed map.
     */
    public interface Listener {
        void onFetchFinished(@Nullable Map<String, String> result, FetchTimer timer);
    }
}
