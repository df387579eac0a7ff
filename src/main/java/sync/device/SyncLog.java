package sync.device;

import android.text.TextUtils;

import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncInitializer;
import app.sync.download.SyncEntityType;
import app.sync.upload.UploadResult;

import java.util.List;
import java.util.Locale;

/**
 * Helps build the text log of the current sync.
 */
public class SyncLog {
    /**
     * text holds finished lines. stepLog collects the timings for the line being built and is
     * emptied by endStep.
     */
    public final StringBuilder text;
    public Stage stage;
    public String name;
    public byte type;
    public String typeName;
    public final StringBuilder stepLog;
    public long startTime;
    public long size;

    public SyncLog() {
        text = new StringBuilder();
        stage = null;
        name = null;
        type = -1;
        typeName = null;
        startTime = -1;
        stepLog = new StringBuilder();
        size = -1;
    }

    /**
     * Set the message and store in log.
     *
     * @param newStage new stage
     * @param message new message
     */
    synchronized public void setStage(Stage newStage, String message) {
        // The -ING stages restart the timer and completion stages add "name=Nms" to stepLog. Only
        // LISTED, BROWSED, ARCHIVED and ACKED close a line, so the timings of EXTRACTED, POSTED,
        // DOWNLOADED and SAVED end up on the next closed line.
        this.stage = newStage;
        if (this.stage == Stage.LISTING ||
            this.stage == Stage.EXTRACTING ||
            this.stage == Stage.POSTING ||
            this.stage == Stage.ARCHIVING ||
            this.stage == Stage.BROWSING ||
            this.stage == Stage.DOWNLOADING ||
            this.stage == Stage.SAVING ||
            this.stage == Stage.ACKNOWLEDGING) {
            startTime = System.currentTimeMillis();
        }
        // POSTED_AWAITING_PROCESSING has no start stage of its own, so its time is measured from
        // the last POSTING.
        if (this.stage == Stage.LISTED ||
            this.stage == Stage.EXTRACTED ||
            this.stage == Stage.POSTED ||
            this.stage == Stage.POSTED_AWAITING_PROCESSING ||
            this.stage == Stage.ARCHIVED ||
            this.stage == Stage.BROWSED ||
            this.stage == Stage.DOWNLOADED ||
            this.stage == Stage.SAVED ||
            this.stage == Stage.ACKED) {
            recordStepTime(this.stage);
        }
        if (this.stage == Stage.LISTED ||
            this.stage == Stage.BROWSED) {
            appendStage(message);
            endStep();
        }
        // Per-file lines get the file header and the listing and browsing lines above do not.
        // Example: "- f (0A/T/512B): ARCHIVED { extracted=12ms archived=3ms }".
        if (this.stage == Stage.ARCHIVED ||
            this.stage == Stage.ACKED) {
            appendHeader();
            appendStage(message);
            endStep();
        }
    }

    /**
     * Reset and start the log for the next session with the given tag.
     */
    synchronized public void reset(String tag) {
        // A non-empty tag becomes the first line as "tag:". All per-file state goes back to the
        // unset values the constructor uses.
        text.setLength(0);
        if (!TextUtils.isEmpty(tag)) {
            text.append(tag).append(":\n");
        }
        name = null;
        stage = null;
        type = -1;
        typeName = null;
        startTime = -1;
        stepLog.setLength(0);
        size = -1;
    }

    @Override
    synchronized public String toString() {
        return text.toString();
    }

    /**
     * Set the stage without a message.
     *
     * @param newStage new stage
     */
    synchronized public void setStageOnly(Stage newStage) {
        setStage(newStage, null);
    }

    /**
     * Set both the type and name of the file that is being processed.
     *
     * @param name file name
     * @param type file type
     * @param subtype file subtype
     */
    synchronized public void setType(String name, byte type, byte subtype) {
        // An empty name keeps the previous one, so a type update can't blank the header name.
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        this.type = type;
        String pretty = DeviceUploadTask.fileTypeName(subtype);
        // Unknown subtypes fall back to their signed decimal value, e.g. "-3".
        if (pretty == null) {
            pretty = Byte.toString(subtype);
        }
        this.typeName = pretty;
    }

    public final void endStep() {
        // Emptying stepLog here keeps each timing from showing on more than one line.
        text.append(" {").append(stepLog).append(" }");
        stepLog.setLength(0);
        text.append("\n");
    }

    synchronized public void setTypeWithCode(String name, byte type, byte code, SyncEntityType fileSubType) {
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        this.type = type;
        // The type name is the constant name followed by the code, as in "NAME (7)". Without a
        // subtype it is "NA".
        if (fileSubType != null) {
            this.typeName = fileSubType.name() +  " (" + code + ")";
        } else {
            this.typeName = "NA";
        }
    }

    /**
     * Set or update the size field.
     *
     * @param size new size
     */
    synchronized public void setSize(long size) {
        this.size = size;
    }

    /**
     * Report an overall failure.
     *
     * @param message message to report
     * @param files base names of the files affected
     */
    synchronized public void fail(String message, List<String> files) {
        // Before any stage is set there is no timer to read, so only a bare failure line is
        // written, with no timings and no trailing newline.
        if (stage == null) {
            text.append("FAILURE OCCURRED");
            if (!TextUtils.isEmpty(message)) {
                text.append(" [").append(message).append("]");
            }
        } else {
            recordStepTime(stage);
            // Without a file name there is no header, and the list of affected files is not
            // written.
            if (name != null) {
                appendHeader();
                text.append(stage.name()).append(" FAILED");
                if (!TextUtils.isEmpty(message)) {
                    text.append(" [").append(message).append("]");
                }
                endStep();
                if (files != null && files.size() > 0) {
                    for (String s : files) {
                        // Null entries are skipped. Every other entry gets its own "- name: not
                        // processed" line.
                        if (s != null) {
                            text.append("- ").append(s).append(": not processed\n");
                        }
                    }
                }
            } else {
                text.append(stage.name()).append(" FAILED");
                if (!TextUtils.isEmpty(message)) {
                    text.append(" [").append(message).append("]");
                }
                endStep();
            }
        }
    }

    /**
     * Record the time passed since the stage started.
     *
     * @param stage sync stage that just finished
     */
    public final void recordStepTime(Stage stage) {
        // The duration runs from the start of the last -ING stage.
        long duration = System.currentTimeMillis() - startTime;
        stepLog.append(" ").
                append(stage.name().toLowerCase(Locale.ENGLISH)).
                append("=").
                append(duration).
                append("ms");
    }

    /**
     * Append the mini-report on the stage and the message.
     *
     * @param message message to add
     */
    public final void appendStage(String message) {
        if (stage != null) {
            text.append(stage.name());
        }
        if (!TextUtils.isEmpty(message)) {
            text.append(String.format(" (%s)", message));
        }
    }

    /**
     * Append a header for the current file.
     */
    public final void appendHeader() {
        text.append("- ").append(name);
        text.append(" (");
        // %02X on a byte prints its unsigned value, so the unset type -1 shows as "FF".
        text.append(String.format("%02X", type));
        text.append("/");
        text.append(typeName);
        // -1 means the size is unknown, and the "/nB" part is left out.
        if (size != -1) {
            text.append("/");
            text.append(size).append("B");
        }
        text.append("): ");
    }

    /**
     * States of the sync process.
     */
    public enum Stage {
        /**
         * Listing the files.
         */
        LISTING,

        /**
         * Listing acquired.
         */
        LISTED,

        /**
         * Extracting a file.
         */
        EXTRACTING,

        /**
         * Done extracting.
         */
        EXTRACTED,

        /**
         * An attempt to POST a file is made.
         */
        POSTING,

        /**
         * The POST succeeded.
         */
        POSTED,

        /**
         * The post succeeded and processing hasn't finished yet.
         */
        POSTED_AWAITING_PROCESSING,

        /**
         * The file is being archived.
         */
        ARCHIVING,

        /**
         * The archiving succeeded.
         */
        ARCHIVED,

        /**
         * The list of saved files is being fetched.
         */
        BROWSING,

        /**
         * The list of saved files has been fetched.
         */
        BROWSED,

        /**
         * The file is being downloaded from the device.
         */
        DOWNLOADING,

        /**
         * The file has been downloaded.
         */
        DOWNLOADED,

        /**
         * The file is being saved.
         */
        SAVING,

        /**
         * The file has been saved.
         */
        SAVED,

        /**
         * The file is being acknowledged.
         */
        ACKNOWLEDGING,

        /**
         * The file has been acknowledged.
         */
        ACKED;
    }

    public void notifyEvent(UploadResult result) {
        ((BaseSyncDataCallback)SyncInitializer.getDataCallback()).isSyncEnabled();
    }
}
