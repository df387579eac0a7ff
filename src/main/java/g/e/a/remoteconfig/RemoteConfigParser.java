/*
 * Converts the JSON config body into a flat map from parameter name to string value. For each
 * parameter it chooses among conditional values by the caller-supplied condition list and falls
 * back to the default value.
 */
package g.e.a.remoteconfig;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigParser {
    public ArrayList<String> conditions = new ArrayList<>();

    /**
     * The list is copied. Null means no conditions, so only default values are used.
     */
    public RemoteConfigParser(@Nullable List<String> conditions) {
        if (conditions != null) {
            this.conditions.addAll(conditions);
        }
    }

    @Nullable
    public Map<String, String> parse(@NonNull String content) {
        try {
            Map parameters = new HashMap();
            JSONObject json = new JSONObject(content);
            json = json.getJSONObject("parameters");

            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String name = iter.next();
                JSONObject obj = json.getJSONObject(name);
                parameters.put(name, this.resolveValue(obj));
            }
            return parameters;
        } catch(JSONException e) {
            Log.e("RemoteConfigParser", "Got exception while parsing remote config.", e);
            return null;
        }
    }

    @NonNull
    public final String resolveValue(@NonNull JSONObject param) {
        int conditionCount = this.conditions.size();
        JSONObject valueObj = param.optJSONObject("defaultValue");
        JSONObject matchedObj = null;
        if (conditionCount > 0) {
            JSONObject valueObj2 = param.optJSONObject("conditionalValues");
            if (valueObj2 != null) {
                Iterator<String> iter = valueObj2.keys();
                int matchIdx = -1;
                while (iter.hasNext()) {
                    String key = iter.next();
                    int idx = this.conditions.lastIndexOf(key);
                    if (idx > matchIdx) {
                        matchIdx = idx;
                        matchedObj = valueObj2.optJSONObject(key);
                    }
                }
            }
        }
        if (matchedObj != null) {
            valueObj = matchedObj;
        }
        return valueObj != null ? valueObj.optString("value") : "";
    }
}
