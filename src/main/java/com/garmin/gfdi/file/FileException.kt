/*
 * Reports a failed file operation with a Reason code that callers can branch on. Every constructor
 * funnels into the last one, which stores the reason and, when no message is given, builds a
 * default one from it.
 */
package com.garmin.gfdi.file

import java.util.concurrent.CancellationException

class FileException : Exception {

    constructor(reason: Reason) : this(reason, "Operation failed: $reason")
    internal constructor(reason: Reason, message: String) : this(reason, message, null)
    /**
     * A CancellationException maps to CANCELLED_BY_APP, and any other cause maps to
     * INTERNAL_ERROR.
     */
    internal constructor(cause: Throwable) : this(if (cause is CancellationException) Reason.CANCELLED_BY_APP else Reason.INTERNAL_ERROR, null, cause)
    /**
     * A null message becomes the default text, so TIMEOUT with no message reads "Operation failed:
     * TIMEOUT".
     */
    internal constructor(reason: Reason, message: String? = null, cause: Throwable? = null) : super(message?: "Operation failed: $reason", cause) {
        this.reason = reason
    }

    val reason: Reason

    enum class Reason {
        FILE_INDEX_NOT_READABLE,
        DATA_REQUESTED_EXCEEDS_FILE_SIZE,
        NOT_ENOUGH_SPACE,
        NOT_SUPPORTED,
        NO_SLOTS_FOR_TYPE,
        NOT_ENOUGH_SPACE_FOR_FILE_TYPE,
        FILE_INDEX_DOES_NOT_EXIST,
        FILE_INDEX_NOT_WRITABLE,
        INVALID_REQUEST,
        NOT_READY,
        CRC_MISMATCH,
        CANCELLED_BY_DEVICE,
        OFFSET_MISMATCH,
        COMPRESSION_ERROR,
        UNEXPECTED_PACKET_COUNTER,
        TIMEOUT,
        CANCELLED_BY_APP,
        TRANSFER_IN_PROGRESS,
        MALFORMED_GFDI_MESSAGE,
        INTERNAL_ERROR,
    }
}
