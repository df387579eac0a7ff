/*
 * Has no fields; MessageMetadata adds one instance per changeLog array element, so only the number
 * of entries is kept.
 */
package app.sync.download2;

public final class ChangeLogEntry {
}
