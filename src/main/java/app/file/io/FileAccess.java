package app.file.io;

import java.io.IOException;

/**
 * Read access to a local file that is being sent to the device: its length, sequential reads from
 * the current position, repositioning, and closing.
 */
public interface FileAccess {

    int length();

    int readInto(byte[] destination, int offset, int maxLength);

    void seek(int location) throws IOException;

    void close();
}
