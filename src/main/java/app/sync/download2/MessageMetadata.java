/*
 * Carries the metadata block of a device message and fills itself from JSON in fromJson. Each
 * known key is copied to its field only when present and not JSON null, so absent keys leave
 * fields null, and callers test them with hasPriority, hasFileSize or null checks. Nested arrays
 * become lists: changeLog yields one ChangeLogEntry per element, deliveryRestrictions yields a
 * list of strings, and appDetails is handed to AppDetails.fromJson. FileType maps the extension
 * text of a fileType key to a constant.
 */
package app.sync.download2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Details regarding a device message.
 *
 */
public final class MessageMetadata {

    public String partNumber = null;

    public String version = null;

    public String path = null;

    /**
     * Boxed so that a missing size can be told apart from zero; DeviceMessage.getFileSize reports
     * -1 when it is null.
     */
    public Long fileSize = null;

    public String serverPath = null;

    public String fileName = null;
    public  String filenameOnDevice = null;

    public String productName = null;

    public String dataType = null;

    public String instructions = null;

    public List<ChangeLogEntry> changeLog = null;


    /**
     * Strings such as BLE or BTC that GcDownloadQueueAgent matches against the device connection
     * type; an empty list imposes no restriction.
     */
    public List<String> deliveryRestrictions = null;

    /**
     * FitDownloadStrategy treats a value starting with http as a full URL and anything else as a
     * server path.
     */
    public String messageUrl = null;

    public String messageName = null;

    /**
     * Null means no priority; DeviceMessage.compareTo orders messages with a priority first,
     * lowest value first.
     */
    public Integer priority = null;

    public AppDetails appDetails = null;

    public boolean hasPriority() { return(priority != null); }
    /**
     * Returns -1 when unset, but compareTo checks hasPriority first, so -1 never competes with
     * real priorities there.
     */
    public int getPriority() { return((hasPriority()) ? priority.intValue() : -1); }

    public boolean hasFileSize() { return(fileSize != null); }


    public void fromJson(JSONObject aJSONObject) throws JSONException {
        if (aJSONObject != null) {
            if (!aJSONObject.isNull("type"))
                aJSONObject.getString("type");
            if (!aJSONObject.isNull("partNumber"))
                this.partNumber = aJSONObject.getString("partNumber");
            if (!aJSONObject.isNull("version"))
                this.version = aJSONObject.getString("version");

            if (!aJSONObject.isNull("path"))
                this.path = aJSONObject.getString("path");


            if (!aJSONObject.isNull("fileSize"))
                this.fileSize = Long.valueOf(aJSONObject.getLong("fileSize"));
            if (!aJSONObject.isNull("serverPath"))
                this.serverPath =
                        aJSONObject.getString("serverPath");
            if (!aJSONObject.isNull("fileName"))
                this.fileName = aJSONObject.getString("fileName");
            if (!aJSONObject.isNull("filenameOnDevice"))
                this.filenameOnDevice = aJSONObject.getString("filenameOnDevice");
            if (!aJSONObject.isNull("productName"))
                this.productName = aJSONObject.getString("productName");
            if (!aJSONObject.isNull("dataType"))
                this.dataType = aJSONObject.getString("dataType");
            if (!aJSONObject.isNull("notes"))
                aJSONObject.getString("notes");
            if (!aJSONObject.isNull("instructions")) {
                this.instructions = aJSONObject.getString("instructions");
            }
            if (!aJSONObject.isNull("installationOrder"))
                Integer.valueOf(aJSONObject.getInt("installationOrder"));
            if (!aJSONObject.isNull("changeLog")) {
                // Created whenever the key is present, so an empty JSON array gives an empty list
                // rather than null.
                this.changeLog = new ArrayList();
                JSONArray changeLogArray =
                        aJSONObject.getJSONArray("changeLog");

                for (int i = 0; i < changeLogArray.length(); i++) {
                    JSONObject m = changeLogArray.getJSONObject(i);
                    // The entry is added even when the element has none of the listed keys.
                    ChangeLogEntry changeLogEntry = new ChangeLogEntry();
                    if (m != null) {
                        if (!m.isNull("messageId"))
                            Long.valueOf(m.getLong("messageId"));
                        if (!m.isNull("partNumber"))
                            m.getString("partNumber");
                        if (!m.isNull("fromVersion"))
                            m.getString("fromVersion");
                        if (!m.isNull("toVersion"))
                            m.getString("toVersion");
                        if (!m.isNull("changeDetail"))
                            m.getString("changeDetail");
                    }
                    this.changeLog.add(changeLogEntry);
                }
            }


            if (!aJSONObject.isNull("deliveryRestrictions")) {
                this.deliveryRestrictions =
                        new ArrayList();
                JSONArray deliveryRestrictionArray =
                        aJSONObject.getJSONArray(
                                "deliveryRestrictions");

                for (int i = 0; i < deliveryRestrictionArray.length(); i++) {
                    // Each element is read with getString; for example, [BLE] yields a one-item
                    // list.
                    this.deliveryRestrictions.add(deliveryRestrictionArray.getString(i));
                }
            }


            if (!aJSONObject.isNull("fileType")) {
                String fileType = aJSONObject.getString("fileType");
                if (!TextUtils.isEmpty(fileType) && (FileType) FileType.BY_NAME.get(fileType) == null) {
                    FileType unknownType = FileType.UNKNOWN;
                }
            }

            if (!aJSONObject.isNull("messageUrl")) {
                this.messageUrl = aJSONObject.getString(
                        "messageUrl");
            }

            if (!aJSONObject.isNull("messageName")) {
                this.messageName = aJSONObject.getString(
                        "messageName");
            }

            // A non-integer priority makes getInt throw JSONException and aborts fromJson, keeping
            // the fields set so far.
            if (!aJSONObject.isNull("priority")) {
                        this.priority = aJSONObject.getInt(
                                "priority");
                    }



            if (!aJSONObject.isNull("appDetails"))
            {
                appDetails = new AppDetails();

                JSONObject o = aJSONObject.getJSONObject("appDetails");

                appDetails.fromJson(o);
            }
        }
    }

    public static enum FileType {
        FIT(0, "fit"),
        TCX(1,  "tcx"),
        RGN(2, "rgn"),
        UDR(3,  "udr"),
        UNKNOWN(4, "unknown");

        /**
         * Filled once when the enum loads and keyed by extension, for example fit maps to FIT;
         * lookups are case-sensitive.
         */
        public static Map<String, FileType>   BY_NAME = null;

        public final String   extension;

        private FileType(int aIndex, String aExtension) {
            extension = aExtension;
        }

        static {
            BY_NAME = new HashMap<String, FileType>();
            for (FileType type : FileType.values()) {
                BY_NAME.put(type.extension, type);
            }
        }
    }
}
