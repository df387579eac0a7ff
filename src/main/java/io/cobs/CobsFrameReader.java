package io.cobs;

import android.util.Log;

import com.garmin.io.cobs.CobsDecodeException;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads zero-delimited COBS frames from an input source and decodes them.
 * After an encode overrun the next read does not search for a framing byte
 * first.
 *
 */
public final class CobsFrameReader implements Closeable {

    public final CobsDecoder decoder;
    public final InputStream input;
    /**
     * 16 KiB by default. A new value takes effect on the next readFrame, which reallocates
     * frameBuffer to match.
     */
    public int bufferSize = 16 * 1024;

    public byte[] frameBuffer;
    public boolean resyncNeeded;

    /**
     * Constructs a new COBS frame reader with the default buffer size.
     *
     * @param input
     *     The stream to read raw bytes from.
     */
    public CobsFrameReader(InputStream input) {
        this.decoder = new CobsDecoder();
        if (input == null) {
            throw new IllegalArgumentException("input is null");
        }
        this.input = input;
    }

    /**
     * Closes the underlying input stream.
     */
    @Override
    public void close() throws IOException {
        input.close();
    }

    /**
     * Read the next frame from the input source. Note: the read itself will
     * block; anything which calls this should do so from a background thread.
     *
     * @return The raw, decoded frame bytes.
     *
     * @throws IOException if an I/O error occurs.
     *
     * @throws CobsDecodeException if the frame is malformed
     *         in some way.
     */
    public byte[] readFrame() throws IOException, CobsDecodeException {
        // Reallocated only when the size changed. Otherwise the same buffer is overwritten from
        // index 0.
        if (this.frameBuffer == null || this.frameBuffer.length != this.bufferSize) {
            this.frameBuffer = new byte[this.bufferSize];
        }

        int index = 0;
        int c;

        // Look for the first framing byte, 0x00.
        if (!resyncNeeded) {
            for (;;) {
                c = input.read();
                if (c == 0) {
                    break;
                }
                if (c == -1) {
                    throw new EOFException();
                }
                Log.w("ContentValues", String.format(
                        "Found non-zero byte looking for framing byte: %x", c));
            }
        }
        // Cleared on every call, so the delimiter search is bypassed for one frame only.
        resyncNeeded = false;

        // The next byte past the end marker should not be zero.
        for (;;) {
            c = input.read();
            if (c != 0) {
                break;
            }
            Log.w("ContentValues", "Found zero byte looking for data byte");
        }

        while (c != -1) {
            this.frameBuffer[index++] = (byte)c;
            c = input.read();
            // Stops on a 0x00 delimiter, which is consumed but not stored, or when the buffer is
            // full.
            if (c != 0 && index < this.frameBuffer.length) {
                continue;
            }

            // A non-zero byte here means the buffer filled up. The truncated frame is still
            // decoded, and the remaining bytes stay in the stream.
            if (c != 0) {
                Log.e("ContentValues", "overran input buffer before end of frame marker found.");
            }

            try {
                byte[] result = decoder.decode(this.frameBuffer, 0, index);
                return result;
            } catch (CobsDecodeException ex) {
                // Only an encode overrun sets resyncNeeded; every decode error is rethrown
                // unchanged.
                if (ex.getReason() == CobsErrorCode.ENCODE_BUFFER_OVERRUN) {
                    resyncNeeded = true;
                }
                throw ex;
            }
        }
        // Reached on end of stream mid-frame; the partial frame is discarded.
        throw new EOFException();
    }

}
