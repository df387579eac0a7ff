package app.sync3;

/**
 * Marker interface with no methods, so implementers owe no behaviour.
 */
public interface SyncListener {
}
