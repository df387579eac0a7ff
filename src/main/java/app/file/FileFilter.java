/*
 * Directory filter choices, each holding its int value narrowed to a byte code.
 */
package app.file;

public enum FileFilter {
    NO_FILTER(0),
    DEFAULT(1),
    PENDING_UPLOADS_ONLY(3);

    public final byte code;

    FileFilter(int code) {
        this.code = (byte) code;
    }
}
