package sync.device;

/**
 * The list of possible reasons why a sync request can be denied
 */
public enum SyncDeniedReason {
    /**
     * Each constant's name() is broadcast as the sync request status.
     */
    DENIED_DEVICE_HANDSHAKE_NOT_COMPLETED,
    DENIED_SYNC_CURRENTLY_IN_PROGRESS,
    DENIED_INVALID_USER_CREDENTIAL,
    DENIED_DEVICE_NOT_CONNECTED,
    DENIED_NO_INTERNET_CONNECTIVITY,
    DENIED_APP_WILL_HANDLE_SYNC
}
