/*
 * Declares an empty interface, so any class may implement it.
 */
package app.sync.callback;

public abstract interface SyncMarker {
}
