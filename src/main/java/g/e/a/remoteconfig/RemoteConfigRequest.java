/*
 * Performs one signed GET of the config endpoint and hands the result to a FetchCallback. The URL
 * is built once from the base URL and app id. Each execute looks up the cached response for that
 * URL so it can send its ETag as If-None-Match, signs the connection with the OAuth credentials,
 * reads the body, caches 200 responses and then calls the listener. Errors are logged and
 * swallowed, so a failed request produces no callback at all.
 */
package g.e.a.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

/**
 * RemoteConfigRequest is utility for requesting remote config from web server.
 */
public class RemoteConfigRequest {
    public String url;
    public oauth.signpost.OAuthConsumer signer;

    /**
     * This interface declares no method, and execute casts the listener to FetchCallback. Any
     * other implementation fails inside execute's catch block and is only logged.
     */
    public interface ResponseListener {}

    public RemoteConfigRequest(@NonNull String baseUrl,
                               @NonNull String appId,
                               @NonNull OAuthCredentials credentials) {
        // Strips one trailing slash before appending the path. For example, baseUrl "base/" and
        // appId "x" give "base/system-service/remoteConfig/x".
        this.url = baseUrl.replaceAll("/$", "") + MessageFormat.format("/system-service/remoteConfig/{0}", appId);
        // The signer is built once and reused on every execute, with the token pair set here.
        this.signer = new oauth.signpost.basic.DefaultOAuthConsumer(credentials.consumerKey, credentials.consumerSecret);
        this.signer.setTokenWithSecret(credentials.token, credentials.tokenSecret);
    }

    public void execute(@Nullable ResponseListener responseListener) {
        String str = this.url;
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        RemoteConfigResponse output;
        try {
            try {
                // execute
                URL url = new URL(str);
                Log.d("RemoteConfigRequest", url.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                // Both timeouts are 30 seconds. A timeout exception lands in the catch block
                // below, and no callback is made.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setRequestMethod("GET");
                // Throws IllegalStateException while the cache directory is unset. The catch block
                // below handles it, so no request is sent.
                RemoteConfigResponse input = RemoteConfigCache.instance.load(this.url);
                if (input != null) {
                    List etags = input.headers.get("ETag");
                    if (etags != null && etags.size() > 0) {
                        conn.setRequestProperty("If-None-Match", (String) etags.get(0));
                    }
                }
                // Signing adds the Authorization header. It must come after If-None-Match is set
                // and before connect, because request headers can no longer be changed once the
                // connection is made.
                this.signer.sign(conn);
                conn.connect();

                // execute done
                int statusCode = conn.getResponseCode();
                Log.i("RemoteConfigRequest", statusCode + " for [GET] " + this.url);
                RemoteConfigResponse response = new RemoteConfigResponse();
                response.url = this.url;
                response.statusCode = statusCode;
                response.statusMessage = conn.getResponseMessage();
                response.headers = conn.getHeaderFields();

                // get input stream
                InputStream inpStream = statusCode >= 200 && statusCode < 400 ?
                        conn.getInputStream(): conn.getErrorStream();
                reader = new BufferedReader(new InputStreamReader(inpStream));
                StringBuilder content = new StringBuilder();
                String line = "";
                while((line = reader.readLine()) != null) {
                    content.append(line);
                }
                reader.close();
                response.body = content.toString();
                // Only 200 responses are cached here, so a 304 keeps the earlier body and its ETag
                // in place.
                if (statusCode == 200)
                    RemoteConfigCache.instance.save(response);

                // callback
                if (responseListener != null) {
                    ((FetchCallback) responseListener).onResponse(response);
                }
            }
            catch (Exception e) {
                Log.e("RemoteConfigRequest", e.getMessage(), e);
            }
        }
        finally {
            // Runs after both success and failure. It closes the reader, which may already be
            // closed, and disconnects the connection.
            if (reader != null) {
                try { reader.close(); } catch (IOException e) {
                    // Ignore closing reader.
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
