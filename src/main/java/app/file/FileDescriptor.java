/*
 * Holds one device file's listing entry: data type, index, size, name, flag set and raw identifier
 * bytes, with subType read from the identifier's first byte.
 */
package app.file;

import app.util.CommonUtils;

import java.util.Set;

public final class FileDescriptor {
    public final int dataType;
    public final Set<FileFlag> flags;
    public final int subType;
    public final String fileName;
    public final int fileIndex;
    public final int fileSize;
    public final byte[] identifier;

    public FileDescriptor(int dataType, int fileIndex, byte[] identifier, Set<? extends FileFlag> flags, int fileSize, long utcOffset, String fileName) {
        this.dataType = dataType;
        this.fileIndex = fileIndex;
        this.identifier = identifier;
        // Unchecked cast so a set of any FileFlag subtype can be stored as Set<FileFlag>; the
        // reference is kept, not copied.
        this.flags = (Set<FileFlag>) flags;
        this.fileSize = fileSize;
        this.fileName = fileName;
        // subType is the first byte of identifier read as unsigned, so identifier must not be empty.
        this.subType = CommonUtils.readUInt8(identifier, 0);
        CommonUtils.readUInt16(identifier, 1);
    }
}
