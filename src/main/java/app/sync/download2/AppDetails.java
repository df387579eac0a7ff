/*
 * Reads the appDetails object nested in message metadata: fromJson looks at the keys id, type,
 * developerName, developerId and appSize, and reads each one only when it is present and not JSON
 * null, so absent keys are skipped without error.
 */
package app.sync.download2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application details of a device message.
 *
 */
public final class AppDetails {

    public void fromJson(JSONObject aJSONObject) throws JSONException
    {
        if (aJSONObject != null)
        {
            if (!aJSONObject.isNull("id")) {
                aJSONObject.getString("id");
            }
            if (!aJSONObject.isNull("type")) {
                aJSONObject.getString("type");
            }
            if (!aJSONObject.isNull("developerName")) {
                aJSONObject.getString("developerName");
            }
            if (!aJSONObject.isNull("developerId")) {
                aJSONObject.getString("developerId");
            }
            // A present appSize that is not numeric makes getLong throw JSONException out of
            // fromJson.
            if (!aJSONObject.isNull("appSize")) {
                Long.valueOf(aJSONObject.getLong("appSize"));
            }
        }
    }
}
