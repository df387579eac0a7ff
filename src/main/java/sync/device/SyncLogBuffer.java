/*
 * Lazily created, process-wide holder for the sync log text; SyncReportUploader writes its header
 * and uploads its contents.
 */
package sync.device;

/**
 * Global buffer holding the sync log.
 */
public class SyncLogBuffer {
    public static SyncLogBuffer instance = null;

    public StringBuffer buffer = null;
    public boolean hasHeader = false;

    public static SyncLogBuffer getInstance() {
        if (instance == null) {
            instance = new SyncLogBuffer();
        }
        return instance;
    }

    /**
     * Does nothing when no buffer exists.
     */
    public void reset() {
        if (buffer != null) {
            buffer.replace(0, buffer.length(), "");
            buffer = null;
            hasHeader = false;
        }
    }
}
