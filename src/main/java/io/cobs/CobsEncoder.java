package io.cobs;

/**
 * An instance of an encoder for COBS packets. The underlying buffer will be
 * expanded as needed.
 *
 */
public class CobsEncoder {

    /**
     * Only ever grown, never shrunk; it is shared by all calls on this instance.
     */
    public byte[] encodeBuffer;

    /**
     * Constructs a new instance of an encoder with no memory allocated for
     * encoding.
     */
    public CobsEncoder() {
        this.encodeBuffer = new byte[0];
    }

    /**
     * Encode the given input buffer or a section of a given input byte array.
     *
     * @param input      The buffer to encode.
     * @param offset     The index into the given buffer.
     * @param length     The number of bytes to encode.
     * @return
     *     The encoded buffer. Note that this is a copy of the bytes written
     *     to the internal buffer and may be modified as desired.
     *
     * @throws IndexOutOfBoundsException if length + offset is greater than input.length.
     *
     * @throws IllegalArgumentException if input is null.
     */
    public byte[] encode(byte[] input, int offset, int length) {
        if (input == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (offset < 0 || length < 0) {
            throw new IndexOutOfBoundsException("offset and length must be positive");
        }
        if (offset + length > input.length) {
            throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
        }
        // A zero length on a non-empty array still produces the single code byte {0x01}.
        if (input.length == 0) {
            // Quick early out.
            return new byte[0];
        }

        // get a buffer sufficiently large to hold the worst case
        // encoding of the input buffer.  The encoding algorithm
        // adds one byte for every started block of 254 bytes
        int minimumEncodedLen = length + length / 254 + (length % 254 > 0 || length == 0 ? 1 : 0);

        byte[] encodeBuffer = this.encodeBuffer;
        if (encodeBuffer.length < minimumEncodedLen) {
            this.encodeBuffer = encodeBuffer = new byte[minimumEncodedLen];
        }

        int encoded = 0;

        boolean zeroLast = false;

        // Counts the block's data bytes plus one, which is also the distance from the code byte to
        // the next code position.
        int code = 1;
        int codeLoc = 0;

        // Slot 0 is reserved for the first code byte, and data starts at index 1.
        int nextLoc = codeLoc + 1;
        for (int i = 0; i < length; i++) {
            byte byt = input[offset + i];
            // Zero bytes are not copied; their position becomes the next block's code slot, so the
            // output never contains 0x00.
            if (byt == 0) {
                // End the current block, writing the current count to
                // the code position for the last block.
                encodeBuffer[codeLoc] = (byte)code;
                ++encoded;
                code = 1; // Reset the block counter.

                codeLoc = nextLoc++;
                zeroLast = false;
            } else {
                encodeBuffer[nextLoc++] = byt;
                ++encoded;
                ++code;
                zeroLast = false;

                // Reaching 0xFF means 254 data bytes, which is a block with no implied zero after
                // it.
                if (code == 0xFF) {
                    // We have 255 non-zero bytes in the current block.
                    // Set the code location accordingly and restart encoding:
                    encodeBuffer[codeLoc] = (byte)code;
                    ++encoded;
                    code = 1; // Reset the block counter.

                    codeLoc = nextLoc++;
                    zeroLast = true; // the new block is still empty, so it needs no code byte at the end.
                }
            }
        }

        // Example: {0x11, 0x00, 0x22} encodes to {0x02, 0x11, 0x02, 0x22}, while 254 bytes of 0x01
        // encode to 255 bytes with no trailing code.
        if (!zeroLast) {
            // The last block should be flushed.
            encodeBuffer[codeLoc] = (byte)code;
            ++encoded;
        }

        // Copy the encoded buffer to avoid returning the over allocated temporary encode array.
        byte[] retval = new byte[encoded];
        System.arraycopy(encodeBuffer, 0, retval, 0, encoded);

        return retval;
    }
}
