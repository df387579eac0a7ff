package io.cobs;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pairs a COBS encoder with a buffered output stream; close closes the wrapped stream.
 */
public class CobsFrameWriter implements Closeable {

    public final CobsEncoder encoder;
    public final OutputStream output;
    /**
     * Create a new writer that buffers its output.
     * @param output The underlying stream to write the frame to.
     */
    public CobsFrameWriter(OutputStream output) {
        this.encoder = new CobsEncoder();
        if (output == null) {
            throw new IllegalArgumentException("output is null");
        }
        // Output is buffered, so bytes reach the wrapped stream only on flush or close.
        this.output = new BufferedOutputStream(output);
    }

    @Override
    public void close() throws IOException {
        output.close();
    }
}
