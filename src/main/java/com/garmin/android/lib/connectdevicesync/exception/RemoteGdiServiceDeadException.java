package com.garmin.android.lib.connectdevicesync.exception;

/**
 * Thrown when a device call is made while the link to the GDI service is down.
 */
public class RemoteGdiServiceDeadException extends Exception {

    public RemoteGdiServiceDeadException() {
        super("Remote GDI service is not connected.");
    }
}
