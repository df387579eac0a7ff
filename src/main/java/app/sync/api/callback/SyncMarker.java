package app.sync.api.callback;

/**
 * Marker interface.
 */
public interface SyncMarker { }
