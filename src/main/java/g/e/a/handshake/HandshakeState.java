/*
 * Stages reported for a device's pairing or sync: started, succeeded, failed or skipped.
 */
package g.e.a.handshake;

public enum HandshakeState {

    STARTED,
    FINISHED_WITH_SUCCESS,
    FINISHED_WITH_FAILURE,
    SKIPPED
}
