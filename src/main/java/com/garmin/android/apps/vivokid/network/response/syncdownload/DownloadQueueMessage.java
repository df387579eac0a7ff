/*
 * Models a download-queue response: a message count, a service host and a list of Message entries,
 * plus three enums for message types, file types and message statuses. Each enum pairs a number
 * with a wire string and builds, in a static initializer, a lookupByName map from that string to
 * the constant. Raw strings carried by Message can be turned into constants through these maps.
 */
package com.garmin.android.apps.vivokid.network.response.syncdownload;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class DownloadQueueMessage {

    public Integer numOfMessages;
    public String serviceHost;
    /**
     * Starts as an empty list, so a newly constructed instance returns an empty list rather than
     * null.
     */
    public List<Message> messages = new ArrayList<Message>();

    public List<Message> getMessages() {
        return messages;
    }

    public int getNumOfMessages() {
        return numOfMessages;
    }

    public String getServiceHost() {
        return serviceHost;
    }

    /**
     * Message type
     */
    public enum MessageType {

        /**
         * The wire strings mix hyphens and underscores ("software-update" versus "golf_club"), so
         * lookups must match them exactly.
         */
        SCHEDULES(0, "schedules"),
        SETTINGS(1, "settings"),
        GOALS(2, "goals"),
        WORKOUTS(3, "workouts"),
        COURSES(4, "courses"),
        ACTIVITIES(5, "activities"),
        PERSONAL_RECORDS(6, "personal-records"),
        UNKNOWN_TYPE(7, "unknown_type"),
        SOFTWARE_UPDATE(8, "software-update"),
        DEVICE_SETTINGS(9, "device-settings"),
        LANGUAGE_SETTINGS(10, "language-settings"),
        USER_PROFILE(11, "user-profile"),
        SPORTS(12, "sports"),
        SEGMENT_LEADERS(13, "segment-leaders"),
        GOLF_CLUB(14, "golf_club"),
        WELLNESS_DEVICE_INFO(15, "wellness_device_info"),
        WELLNESS_DEVICE_CCF(16, "wellness_device_ccf"),
        INSTALL_APP(17, "install_app");
        /**
         * Keyed by value, not by constant name: lookupByName.get("personal-records") gives
         * PERSONAL_RECORDS, while "PERSONAL_RECORDS" or any unlisted string gives null, not
         * UNKNOWN_TYPE.
         */
        public static Map<String, MessageType> lookupByName = null;

        static {
            // Runs after all constants exist, because enum constants are initialized before the
            // remaining static initializers, so values() is complete here.
            MessageType.lookupByName = new HashMap<String, MessageType>();
            for (final MessageType messageType : MessageType.values()) {
                MessageType.lookupByName.put(messageType.value, messageType);
            }
        }

        public String value;
        public int number;

        MessageType(final int numero, final String value) {
            this.number = numero;
            this.value = value;
        }

        public int getNumber() {
            return this.number;
        }
    }

    public enum FileType {
        /**
         * Each number equals the constant's declaration position; reordering the constants keeps
         * number but changes ordinal().
         */
        FIT(0, "fit"),
        TCX(1, "tcx"),
        RGN(2, "rgn"),
        UDR(3, "udr"),
        UNKNOWN(4, "unknown");

        public static Map<String, FileType> lookupByName = null;

        static {
            FileType.lookupByName = new HashMap<String, FileType>();
            for (final FileType fileType : FileType.values()) {
                FileType.lookupByName.put(fileType.value, fileType);
            }
        }

        public final int number;
        public final String value;

        FileType(final int number, final String value) {
            this.number = number;
            this.value = value;
        }
    }

    /**
     * Message Status
     */
    public enum MessageStatus {

        NEW(0, "new"),
        DISCARDED(1, "discarded"),
        RECEIVED_SYNC(2, "received_sync"),
        DISCARDED_SYNC(3, "discarded_sync"),
        ERROR_SYNC(4, "error_sync"),
        UNKNOWN_STATUS(5, "unknown_status");

        /**
         * Same rule as the other maps: an unlisted status string yields null rather than
         * UNKNOWN_STATUS.
         */
        public static Map<String, MessageStatus> lookupByName = null;

        static {
            MessageStatus.lookupByName = new HashMap<String, MessageStatus>();
            for (final MessageStatus messageStatus : MessageStatus.values()) {
                MessageStatus.lookupByName.put(messageStatus.value, messageStatus);
            }
        }

        public final String value;
        public final int number;

        MessageStatus(final int numero, final String value) {
            this.number = numero;
            this.value = value;
        }

        public int getNumber() {
            return this.number;
        }
    }
}
