/*
 * Maps the numeric response codes 0 to 5 to enum constants, and fromCode returns NAK for any other
 * code, so an unrecognised code is handled like NAK.
 */
package app.rensalia.device

enum class ResponseStatus(val raw: Int) {
    ACK(0),
    NAK(1),
    UNKNOWN_OR_NOT_SUPPORTED(2),
    COBS_DECODER_ERROR(3),
    CRC_ERROR(4),
    LENGTH_ERROR(5);

    companion object Lookup {
        fun fromCode(i: Int): ResponseStatus = when (i) {
            0 -> ACK
            1 -> NAK
            2 -> UNKNOWN_OR_NOT_SUPPORTED
            3 -> COBS_DECODER_ERROR
            4 -> CRC_ERROR
            5 -> LENGTH_ERROR
            else -> NAK
        }
    }
}
