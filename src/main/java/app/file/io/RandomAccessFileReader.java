/*
 * Implements FileAccess over one read-only RandomAccessFile opened in the constructor and used by
 * every method until close; checked IOExceptions are rethrown unchecked.
 */
package app.file.io;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomAccessFileReader implements FileAccess {
    public RandomAccessFile file;

    public RandomAccessFileReader(File file) {
        try {
            this.file = new RandomAccessFile(file, "r");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public int length() {
        try {
            return (int) this.file.length();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public int readInto(byte[] destination, int offset, int maxLength) {
        try {
            int read;
            // Caps the request at the bytes left after the file pointer: asking for 100 with 30
            // left reads at most 30.
            int min = Math.min((int) (this.file.length() - this.file.getFilePointer()), maxLength);
            int total = 0;
            // Loops because one read may return fewer bytes than asked; -1 at end of file stops it
            // early.
            while (total < min && (read = this.file.read(destination, offset + total, min - total)) != -1) {
                total += read;
            }
            return total;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public void seek(int location) throws IOException {
        // A location at or past the end is ignored and the pointer stays where it was.
        if (location < length()) {
            this.file.seek(location);
        }
    }

    public void close() {
        try {
            this.file.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
