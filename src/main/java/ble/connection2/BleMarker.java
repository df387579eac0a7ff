/*
 * Empty marker interface, declaring no methods, that BleConnection implements.
 */
package ble.connection2;

public
interface BleMarker {
}
