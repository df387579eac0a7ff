/*
 * Builds DeviceMessage objects from the server's message list JSON. fromJson sets numOfMessages
 * and, when a messages array is present, creates one DeviceMessage per element. It translates the
 * messageType and messageStatus text into enum values and hands metaData to
 * MessageMetadata.fromJson. Fields that are missing or null in the JSON stay null on the message,
 * and filterDownloadList later treats such messages as not downloadable.
 */
package app.sync.download2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync.download.SyncEntityType;

public final class MessageList {

    /**
     * Taken from the JSON as given, or 0 when absent; it is not compared with the size of
     * messages.
     */
    public Integer   numOfMessages = null;

    /**
     * Stays null when the JSON has no messages array, so callers must handle null as well as an
     * empty list.
     */
    public List<DeviceMessage> messages = null;

    public void fromJson(JSONObject aJSONObject) throws JSONException
    {
        if (aJSONObject != null)
        {
            if (!aJSONObject.isNull("serviceHost")) {
                aJSONObject.getString("serviceHost");
            }
            numOfMessages = aJSONObject.optInt("numOfMessages", 0);

            if (!aJSONObject.isNull("messages"))
            {
                // Each array element produces one entry, even when it lacks messageId or deviceId.
                messages = new ArrayList<DeviceMessage>();
                JSONArray arr = aJSONObject.getJSONArray("messages");

                for (int i=0; i < arr.length(); i++)
                {
                    DeviceMessage deviceMessage = new DeviceMessage();
                    JSONObject m = arr.getJSONObject(i);

                    if (m != null)
                    {
                        if (!m.isNull("messageId")) {
                            // messageId and deviceId are read with getLong; a non-numeric value
                            // throws JSONException and aborts parsing of the whole list.
                            deviceMessage.messageId = m.getLong(
                                    "messageId");
                        }
                        if (!m.isNull("messageType")) {
                            String aValue = m.getString("messageType");

                            if (!TextUtils.isEmpty(aValue))
                            {
                                // The type text is lowercased before the BY_PATH lookup. Unmatched
                                // or empty text becomes UNKNOWN_TYPE, while a missing key leaves
                                // downloadType null.
                                SyncEntityType syncEntityType = (aValue == null
                                        ? SyncEntityType.UNKNOWN_TYPE
                                        : SyncEntityType.BY_PATH.get(aValue.toLowerCase()));

                                if (syncEntityType == null)
                                {
                                    deviceMessage.downloadType = SyncEntityType.UNKNOWN_TYPE;
                                }
                                else
                                {
                                    deviceMessage.downloadType = syncEntityType;
                                }
                            }
                            else
                            {
                                deviceMessage.downloadType = SyncEntityType.UNKNOWN_TYPE;
                            }
                        }

                        if (!m.isNull("messageStatus")) {
                            String                     aValue = m.getString(
                                    "messageStatus");

                            if (!TextUtils.isEmpty(aValue))
                            {
                                // The status lookup uses the text unchanged, so NEW finds no entry
                                // and becomes UNKNOWN_STATUS, while new maps to NEW; a missing key
                                // leaves status null.
                                DeviceMessage.MessageStatus      messageStatus = DeviceMessage.MessageStatus.BY_VALUE.get(aValue);

                                if (messageStatus == null)
                                {
                                    deviceMessage.status = DeviceMessage.MessageStatus.UNKNOWN_STATUS;
                                }
                                else
                                {
                                    deviceMessage.status = messageStatus;
                                }
                            }
                            else
                            {
                                deviceMessage.status = DeviceMessage.MessageStatus.UNKNOWN_STATUS;
                            }
                        }

                        if (!m.isNull("deviceId")) {
                            deviceMessage.deviceId = m.getLong(
                                    "deviceId");
                        }

                        if (!m.isNull("deviceName")) {
                            m.getString(
                                    "deviceName");
                        }
                        if (!m.isNull("applicationKey")) {
                            m.getString(
                                    "applicationKey");
                        }
                        if (!m.isNull("firmwareVersion")) {
                            m.getString("firmwareVersion");
                        }

                        if (!m.isNull("deviceXmlDataType")) {
                            m.getString("deviceXmlDataType");
                        }

                        // Metadata is parsed only when the metaData key holds a value; otherwise
                        // every metadata getter of the message returns null or -1.
                        if (!m.isNull("metaData"))
                        {
                            deviceMessage.metadata = new MessageMetadata();

                            JSONObject o = m.getJSONObject("metaData");

                            deviceMessage.metadata.fromJson(o);
                        }
                    }

                    messages.add(deviceMessage);
                }
            }
        }
    }
}
