package com.garmin.android.lib.connectdevicesync.exception;

/**
 * Thrown when the GDI service that talks to the device cannot be reached, for example because the
 * device is no longer connected.
 */
public class RemoteGdiServiceDeadException extends Exception {

    public RemoteGdiServiceDeadException() {
        super();
    }

    public RemoteGdiServiceDeadException(String message) {
        super(message);
    }
}
