package io.cobs;

import android.util.Log;

import com.garmin.io.cobs.CobsDecodeException;

/**
 * An instance of a decoder for COBS packets. The underlying buffer will be
 * expanded as needed.
 */
public class CobsDecoder {
    /**
     * Reused across calls and only ever grown, so calls on one instance must not overlap.
     */
    public byte[] decodeBuffer;

    /**
     * Create a new instance of a decoder with a 1024 byte decode buffer.
     */
    public CobsDecoder() {
        this.decodeBuffer = new byte[1024];
    }

    public enum DecoderState {
        /**
         * Expecting a code byte.
         */
        EXPECTING_CODE,
        /**
         * Expecting data byte.
         */
        EXPECTING_DATA,
    }

    /**
     * Decode the given input buffer or a section of a given input byte array.
     *
     * @param input      The buffer to decode.
     * @param offset     The index into the given buffer.
     * @param length     The length of the given buffer or array.
     * @return
     *     The decoded buffer. Note that this is a copy of the internal
     *     buffer and may be modified as desired.
     *
     * @throws CobsDecodeException if a decoding error occurs.
     * @throws IndexOutOfBoundsException if length + offset is greater than input.length.
     * @throws IllegalArgumentException if input is null.
     */
    public byte[] decode(byte[] input, int offset, int length)
            throws CobsDecodeException
    {
        if (input == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (offset < 0 || length < 0) {
            throw new IndexOutOfBoundsException("offset and length must be positive");
        }
        if (offset + length > input.length) {
            throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
        }
        // A zero length on a non-empty array also yields an empty array, because the loop below
        // does not run.
        if (input.length == 0) {
            // Quick early out.
            return new byte[0];
        }

        byte[] decodeBuffer = this.decodeBuffer;
        // Decoded output is never longer than the encoded input, so length bytes always suffice.
        if (decodeBuffer.length < length) {
            this.decodeBuffer = decodeBuffer = new byte[length];
        }

        // Example: {0x03, 0x11, 0x22, 0x02, 0x33} decodes to {0x11, 0x22, 0x00, 0x33}. The final
        // block's implied zero is dropped.
        DecoderState state = DecoderState.EXPECTING_CODE;
        int code = 0;
        int bytesDecoded = 0;
        int end = offset + length;
        while (offset < end) {
            switch (state) {
                case EXPECTING_CODE:
                    // Masked so the code is read as 0..255 rather than a negative byte.
                    code = 0xFF & input[offset++];
                    // Code 1 is a block with no data, only a zero. As the last byte it adds
                    // nothing, because a trailing zero is implied.
                    if (code == 1) {
                        if (offset < end) {
                            // Store a 0x00 and don't change states
                            if (bytesDecoded < decodeBuffer.length) {
                                decodeBuffer[bytesDecoded++] = 0;
                            } else {
                                throw new CobsDecodeException(CobsErrorCode.DECODE_BUFFER_OVERRUN);
                            }
                        } else {
                            state = DecoderState.EXPECTING_CODE;
                        }
                    } else {
                        state = DecoderState.EXPECTING_DATA;
                    }
                    break;
                case EXPECTING_DATA:
                    // Copies code - 1 data bytes. If input runs out mid-block,
                    // ENCODE_BUFFER_OVERRUN is thrown, and CobsFrameReader uses that to skip its
                    // next delimiter search.
                    for (int i = 1; i < code; ++i) {
                        if (offset < end) {
                            byte value = input[offset++];
                            if (bytesDecoded < decodeBuffer.length) {
                                decodeBuffer[bytesDecoded++] = value;
                            } else {
                                Log.e("g.e.i.a.b", "Decode overrun; buffer length: " + decodeBuffer.length);
                                throw new CobsDecodeException(CobsErrorCode.DECODE_BUFFER_OVERRUN);
                            }
                        } else {
                            Log.e("g.e.i.a.b", "Encode overrun; buffer length: " + length);
                            throw new CobsDecodeException(
                                    CobsErrorCode.ENCODE_BUFFER_OVERRUN);
                        }
                    }
                    // A zero is appended only when more input follows. Code 0xFF marks 254 data
                    // bytes with no zero after them.
                    if (offset < end) {
                        if (code < 0xFF) {
                            // Code was normal, so we insert a 0x00.
                            if (bytesDecoded <= decodeBuffer.length) {
                                // When the buffer is exactly full, the zero is dropped rather than
                                // raising an error.
                                if (bytesDecoded != decodeBuffer.length) {
                                    decodeBuffer[bytesDecoded++] = 0;
                                } else {
                                    // No room left to encode zero. Reached end of buffer.
                                }
                            } else {
                                Log.e("g.e.i.a.b", "Decode overrun; buffer length: " + decodeBuffer.length);
                                throw new CobsDecodeException(CobsErrorCode.DECODE_BUFFER_OVERRUN);
                            }
                        }
                        state = DecoderState.EXPECTING_CODE;
                    } else {
                        state = DecoderState.EXPECTING_CODE;
                    }
                    break;
                // Only reachable if DecoderState gains more constants.
                default:
                    Log.e("g.e.i.a.b", "Decoder in unknown state: " + state);
                    throw new CobsDecodeException(CobsErrorCode.UNKNOWN_STATE);
            }
        }

        // Happens when the last input byte is a code other than 1, e.g. input {0x03}.
        if (state == DecoderState.EXPECTING_DATA) {
            Log.e("g.e.i.a.b", "Decoder unexpectedly in state 'expecting data' at end of read frame.");
            throw new CobsDecodeException(CobsErrorCode.UNEXPECTED_END_OF_FRAME);
        }

        // Copy this to a new buffer
        byte[] retval = new byte[bytesDecoded];
        // Returns a copy, so later reuse of decodeBuffer does not change arrays already handed
        // out.
        System.arraycopy(decodeBuffer, 0, retval, 0, bytesDecoded);
        return retval;
    }
}
