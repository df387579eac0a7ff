/*
 * Turns a server response that lists unsupported phone-model prefixes into a yes/no for a
 * ValueCallback, where true means this phone's Build.MODEL is supported. An empty response means
 * supported. Unparseable JSON and a failed request both mean not supported.
 */
package device.broadcast;

import android.os.Build;
import android.text.TextUtils;

import app.pairing.handshake.DeviceGateway;
import app.util.callback.ValueCallback;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;

public final class UnsupportedModelCheck implements DeviceGateway.ResultListener<String> {
    public final ValueCallback callback;

    public UnsupportedModelCheck(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                callback.accept(true);
            } else {
                JSONArray array = new JSONArray(response);
                String model;
                // Using "" keeps a missing Build.MODEL from reaching startsWith as null.
                if (Build.MODEL == null) {
                    model = "";
                } else {
                    model = Build.MODEL;
                }
                int length = array.length();
                // Any matching entry marks this phone model as not supported
                for (int i = 0; i < length; i++) {
                    String entry = array.getString(i);
                    if (entry != null) {
                        // The prefix match is case-sensitive because ignoreCase is false, e.g.
                        // entry "SM-G" rejects model "SM-G960F" but not "sm-g960f".
                        if (StringsKt.startsWith(model, entry, false)) {
                            callback.accept(false);
                            return;
                        }
                    }
                }
                callback.accept(true);
            }
        } catch (JSONException e) {
            // Malformed JSON gets the same answer as onFailure.
            callback.accept(false);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        callback.accept(false);
    }
}
