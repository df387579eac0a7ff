/*
 * Failure kinds passed to TransferListener.onError: COBS decoding, CRC, bad length and decryption
 * errors.
 */
package app.status;

public enum TransferError {
    COBS_DECODE_ERROR,
    CRC_ERROR,
    INVALID_LENGTH,
    DECRYPTION_ERROR
}
