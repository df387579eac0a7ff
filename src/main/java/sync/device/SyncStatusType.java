/*
 * Pairs each sync status with its string key.
 */
package sync.device;

public enum SyncStatusType {
    RECEIVED("received"), ERROR("error_sync");

    public final String key;

    SyncStatusType(String key) {
        this.key = key;
    }
}
