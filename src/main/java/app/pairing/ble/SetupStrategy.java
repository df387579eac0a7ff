package app.pairing.ble;

/**
 * Marker interface with no members; T appears in no method.
 */
public interface SetupStrategy<T> {

}
