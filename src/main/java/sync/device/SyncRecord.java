package sync.device;

import androidx.annotation.Nullable;

/**
 * Records the sync state of a given file.
 */
public class SyncRecord {
    public final int fileType;
    public final long fileSize;
    @Nullable
    public String detail;
    @Nullable
    public String log;
    @Nullable
    public String extra;
    public String stage;
    public int progress;
    public String fileName;
    public long lastUpdate;
    public int attempts;

    public SyncRecord(int fileType, long fileSize) {
        this.fileType = fileType;
        this.fileSize = fileSize;
    }

    /**
     * Store the first stage with its details. Later stages are appended to the log unless they
     * have not started.
     *
     * @param progress stage
     * @param firstPart state of the stage
     * @param secondPart initial log
     * @param debug optional debugging information
     */
    public void update(String progress, String firstPart, String secondPart, String debug) {
        // Only the first call fills stage, detail, log and extra. Later calls never change them
        // except by appending to log, and their secondPart and debug are dropped.
        if (stage == null) {
            stage = progress;
            detail = firstPart;
            log = secondPart;
            extra = debug;
        } else {
            // Stages reported as NOT_STARTED leave no trace. For example, log "init" followed by
            // update("UPLOAD", "DONE", ...) gives "init | UPLOAD-DONE".
            if (!"NOT_STARTED".equals(firstPart)) {
                StringBuilder builder = new StringBuilder();
                builder.append(log);
                builder.append(" | ");
                builder.append(progress);
                builder.append("-");
                builder.append(firstPart);
                log = builder.toString();
            }
        }
    }
}
