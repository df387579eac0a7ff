/*
 * Reads into a buffer, yielding a FileException and bytes pair; reports length and offset.
 */
package app.file.source;

import com.garmin.gfdi.file.FileException;

import kotlin.Pair;

public interface FileSource {
    Pair<FileException, byte[]> read(byte[] destination);

    int length();

    int offset();
}
