package app.file.io;

/**
 * Marker interface that declares no methods, so implementers define their own reads.
 */
public interface FileAccess {
}
