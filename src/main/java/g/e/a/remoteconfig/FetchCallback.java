/*
 * Turns the HTTP response of a config request into the fetch task's parsed result. A 200 body is
 * parsed directly, and a 304 reuses the body cached for the same URL. Any other status leaves the
 * result null, so the task reports a failed fetch.
 */
package g.e.a.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;

public class FetchCallback implements RemoteConfigRequest.ResponseListener {

    public final GcRemoteConfig.FetchTask task;

    public FetchCallback(GcRemoteConfig.FetchTask task) {
        this.task = task;
    }

    public void onResponse(@NonNull RemoteConfigResponse resp) {
        this.task.timer.setStatus(resp.statusCode);
        // Parse the body, or the cached body when the config is unchanged.
        if (resp.statusCode == 200) {
            // If the parser rejects the body, it returns null, and the listener treats that like a
            // failed fetch.
            task.result = this.task.parser.parse(resp.body);
        } else if (resp.statusCode == 304) {
            Log.d("GCRemoteConfig", "Remote config is up-to-date.");
            // The request caches only 200 responses, so this is the last full body. When no cache
            // file exists, the result stays null.
            RemoteConfigResponse cachedResp = RemoteConfigCache.instance.load(resp.url);
            if (cachedResp != null) {
                this.task.result = this.task.parser.parse(cachedResp.body);
            }
        } else {
            Log.w("GCRemoteConfig", "FIXME: Unexpected response: " + resp.statusCode + " " + resp.body);
        }
    }
}
