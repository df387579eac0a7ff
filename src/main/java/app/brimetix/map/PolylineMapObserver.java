package app.brimetix.map;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface PolylineMapObserver {}
