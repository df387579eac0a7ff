/*
 * Groups sync broadcast actions into selectable types. SyncBroadcastReceiver unions the action
 * arrays of the types passed to its constructor into its set of event actions.
 */
package app.sync.receiver;

public enum SyncBroadcastType {
    SYNC_ACTIVE(
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_STARTED",
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_FINISHED"
    ),
    OVERALL_PROGRESS(
            "com.garmin.android.lib.connectdevicesync.ACTION_DEVICE_SYNC_TRANSFER_PROGRESS"
    ),
    CIQ_INSTALL_ERRORS(
            "com.garmin.android.lib.connectdevicesync.action.ACTION_APP_INSTALLATION_FAILED"
    ),
    FILE_UPLOAD_COMPLETION(
            "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_FINISHED",
            "com.garmin.android.lib.connectdevicesync.ACTION_FILE_PROCESSING_STARTED"
    ),
    FILE_DOWNLOAD_COMPLETION(
            "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_FINISHED",
            "com.garmin.android.lib.connectdevicesync.ACTION_MESSAGE_PROCESSING_STARTED"
    ),
    SYNC_DENIED("com.garmin.android.lib.connectdevicesync.ACTION_SYNC_REQUEST_DENIED");

    /**
     * A varargs list so each type can carry one or more actions; SYNC_ACTIVE bundles the start and
     * finish actions.
     */
    SyncBroadcastType(String... actions) {
        this.actions = actions;
    }

    /**
     * Public and shared, so an element written through this array changes what later receivers
     * collect for this type.
     */
    public final String[] actions;

}
