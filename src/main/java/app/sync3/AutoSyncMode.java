/*
 * Auto sync modes, manual, invisible or visible as needed, passed to SyncListener.processIntent.
 */
package app.sync3;

public enum AutoSyncMode {
    MANUAL,
    INVISIBLE,
    VISIBLE_AS_NEEDED
}
