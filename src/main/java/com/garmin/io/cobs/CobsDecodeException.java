package com.garmin.io.cobs;

import io.cobs.CobsErrorCode;

/**
 * Thrown when Cobs decoding fails.
 */
public class CobsDecodeException extends Exception {
    /**
     * The public field and getReason() give the same value.
     */
    public final CobsErrorCode reason;

    /**
     * Thrown if COBS decode can't be completed.
     * @param reason Reason for exception.
     */
    public CobsDecodeException(CobsErrorCode reason) {
        // A null reason throws NullPointerException here, before any field is set.
        super("Cobs decode failed: " + reason.name());
        this.reason = reason;
    }

    /**
     * Returns the reason for this exception thrown.
     * @return CobsErrorCode indicating reason for exception.
     */
    public CobsErrorCode getReason() {
        return reason;
    }
}
