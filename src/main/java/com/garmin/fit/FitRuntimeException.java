package com.garmin.fit;

/**
 * Thrown when FIT data cannot be read or written: bad header, unknown local message, CRC
 * mismatch, or an I/O error underneath.
 */
public class FitRuntimeException extends RuntimeException {

    public FitRuntimeException(String message) {
        super(message);
    }

    public FitRuntimeException(Throwable cause) {
        super(cause);
    }
}
