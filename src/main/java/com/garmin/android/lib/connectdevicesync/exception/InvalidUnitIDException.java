/*
 * Checked exception whose message always reports an empty MAC address.
 */
package com.garmin.android.lib.connectdevicesync.exception;

public class InvalidUnitIDException extends Exception {

    public InvalidUnitIDException() {
        super("Empty mac address.");
    }
}
