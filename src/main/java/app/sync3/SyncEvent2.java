/*
 * Sync, pairing, setup and device lifecycle events, each with a one-byte code equal to its
 * declaration position, 0 through 17.
 */
package app.sync3;

public enum SyncEvent2 {
    SYNC_COMPLETE(0),
    SYNC_FAIL(1),
    FACTORY_RESET(2),
    PAIR_START(3),
    PAIR_COMPLETE(4),
    PAIR_FAIL(5),
    HOST_DID_ENTER_FOREGROUND(6),
    HOST_DID_ENTER_BACKGROUND(7),
    HANDSHAKE_COMPLETE(8),
    NEW_DOWNLOAD_AVAILABLE(9),
    DEVICE_SOFTWARE_UPDATE(10),
    DEVICE_DISCONNECT(11),
    TUTORIAL_COMPLETE(12),
    SETUP_WIZARD_START(13),
    SETUP_WIZARD_COMPLETE(14),
    SETUP_WIZARD_SKIPPED(15),
    TIME_UPDATED(16),
    REQUEST_REBOOT(17);

    public final byte code;

    SyncEvent2(int code) {
        // Narrowing to byte keeps codes up to 127 unchanged, which covers all of these.
        this.code = (byte) code;
    }
}
