package io.cobs;

/**
 * Error codes that may be supplied with a CobsDecodeException.
 */
public enum CobsErrorCode {
    DECODE_BUFFER_OVERRUN,
    /**
     * Raised when a block's code byte promises more data bytes than the input holds.
     */
    ENCODE_BUFFER_OVERRUN,
    UNEXPECTED_END_OF_FRAME,
    UNKNOWN_STATE
}
