/*
 * Marker type with no members, for tagging sync-related classes.
 */
package app.firmware.message;

public interface SyncMarker {

}
