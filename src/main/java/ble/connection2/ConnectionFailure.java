/*
 * Failures sent to Callback2.onFailed. BleConnection maps attempt failure reasons onto them, and
 * SYSTEM_BONDING_LOST comes from bond removal.
 */
package ble.connection2;

public enum ConnectionFailure {
    BLUETOOTH_UNAVAILABLE,
    SCAN_FAILED,
    SCAN_TIMEOUT,
    NULL_GATT_HANDLE,
    CONNECT_GATT_TIMEOUT,
    CONNECT_GATT_FAILURE,
    AUTHENTICATION,
    DISCOVER_SERVICE_FAILURE,
    DISCOVER_SERVICE_TIMEOUT,
    PREMATURE_DISCONNECT,
    SYSTEM_BONDING_LOST,
}
