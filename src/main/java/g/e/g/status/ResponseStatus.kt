package g.e.g.status

/**
 * An enum defining the status codes that a response can carry.
 */
enum class ResponseStatus(val rawValue: Int) {
    /**
     * The request was successful.
     */
    NO_ERROR(0),

    /**
     * A response referencing an outstanding request cannot find the original request packet, or the request ID is
     * invalid.
     */
    UNKNOWN_REQUEST_ID(100),

    /**
     * The packet was already received.
     */
    DUPLICATE_PACKET(101),

    /**
     * A packet is missing.
     */
    MISSING_PACKET(102),

    /**
     * Maximum allowed Protobuf length exceeded.
     */
    EXCEEDED_PROTOBUF_LENGTH(103),

    /**
     * Failed to parse the Protobuf request.
     */
    PARSE_ERROR(200),

    /**
     * Cannot parse Protobuf request because it's an unsupported or invalid message.
     */
    UNKNOWN_PROTOBUF_MESSAGE(201);

    /**
     * A convenience property to check if the response can be considered successful.
     * [NO_ERROR] and [DUPLICATE_PACKET] are both considered successful
     */
    val isSuccessful: Boolean
        get() = this == NO_ERROR || this == DUPLICATE_PACKET

    /**
     * Lookup scans every constant by rawValue. The codes are not contiguous (0, 100 to 103, 200 to
     * 201), so a code such as 104 yields null rather than throwing.
     */
    companion object {
        /**
         * Get the response enum for the given raw [value], or null if none matches
         */
        fun fromRawValue(value: Int) = values().firstOrNull { it.rawValue == value }
    }
}
