package app.file.source;

import com.garmin.gfdi.file.FileException;

import kotlin.Pair;

/**
 * A byte source that reports the bytes it has consumed and the bytes it has written out.
 */
public interface FileSource {
    Pair<FileException, byte[]> read(byte[] destination);

    int getBytesConsumed();

    int getBytesInflated();
}
