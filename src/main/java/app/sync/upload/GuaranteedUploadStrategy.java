/*
 * Uploads files to the server with up to three attempts each, and runs a background timer that
 * hourly resubmits every .tmp file left in the app's uploads/guaranteed directory. The constructor
 * starts the timer, and uploadWithFlags restarts it if the field has been cleared. Each timer run
 * parses a file's name into device ID, transfer ID, message type and subtype, looks up the
 * endpoint, and feeds the file back through uploadWithFlags. Posting, credential checks, response
 * processing and deleteLocalFile come from FileUploader. deleteLocalFile is called only after a
 * processed response, a server processing timeout or a 4xx reply.
 */
package app.sync.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;
import com.garmin.android.lib.connectdevicesync.exception.ServerProcessingTimeoutException;

import app.sync2.SyncDataCallback;
import app.sync2.SyncInitializer;
import sync.device.DeviceSyncHost;
import sync.device.DeviceSyncManager;
import sync.device.TransferItem;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Represents the Guaranteed Server Upload/File Transfer Strategy.
 */
public class GuaranteedUploadStrategy extends FileUploader {

    /**
     * The background upload timer.
     */
    public Timer uploadTimer = null;

    /**
     * The file filter utilized to look for .tmp files.
     */
    public final FilenameFilter tmpFileFilter = new FilenameFilter() {

        // Lower-casing with Locale.US makes the match case-insensitive without depending on the
        // device locale, so names ending in .TMP or .Tmp are accepted as well.
        @SuppressLint("DefaultLocale")
        @Override
        public boolean accept(final File dir, final String name) {
            // A null name is rejected instead of being dereferenced.
            if (name != null) {
                return name.toLowerCase(Locale.US).endsWith(".tmp");
            }

            return false;
        }
    };

    /**
     * The default constructor.
     *
     * @param context the application context
     */
    public GuaranteedUploadStrategy(final Context context) {
        super("GuaranteedUploadStrategy");
        // The context must be assigned before startUploadTimer runs, because the timer uses it to
        // locate the uploads directory.
        this.context = context;
        startUploadTimer();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UploadResult uploadWithFlags(final long deviceId,
                                        @Nullable final File file,
                                        @Nullable final String urlString,
                                        final byte messageType,
                                        final byte subType,
                                        final boolean crcEnabled) throws ServerException {
        checkFileAndEndpoint(file, urlString);

        // A cleared timer field is restarted here, so uploads through this method bring the
        // background scan back.
        if (this.uploadTimer == null) {
            startUploadTimer();
        }

        // The file's bytes are read once before the loop and passed to every attempt as the
        // checksum argument of postFile.
        final byte[] checksum = readFileBytes(file);
        // Result will be populated below
        UploadResult uploadResult = new UploadResult(urlString);
        boolean isTryNeeded = true;
        int attemptNum = 1;

        // At most three attempts are made, with a 5000 ms pause after each attempt that asks for a
        // retry. After the third attempt, the last result is returned whatever its state, without
        // an exception.
        while (isTryNeeded && (attemptNum <= 3)) {
            checkCredentials();
            this.log.info("uploadFile: (attempt #" + attemptNum + ")");
            uploadResult = postFile(file, urlString, messageType, subType, crcEnabled, deviceId, checksum);
            uploadResult.waitForResponse();

            // This branch is taken when there is no response or the response is not cancelled;
            // only a non-null, cancelled response goes on to processUploadResponse below.
            if ((uploadResult.response == null) || !uploadResult.response.isCancelled()) {
                this.log.warn(String.format(UploadManager.UploadMessage.GC_EXCEPTION.text,
                        file.getName(), uploadResult.getResponseCode()));

                // An exception other than IOException, combined with a null or incomplete
                // response, stops the loop without deleting the file, so a .tmp file in the
                // guaranteed directory is left for the timer.
                if (uploadResult.hasException()) {
                    /*
                     * Retry: after I/O errors or when the server response allows it
                     */
                    isTryNeeded = (uploadResult.getException() instanceof IOException)
                            || ((uploadResult.response != null) && uploadResult.response.isComplete());
                } else {
                    // Exceptional condition: 4xx server failures allow file deletion, other failures don't
                    isTryNeeded = !((uploadResult.getResponseCode() != -1)
                            && (uploadResult.response != null) && !uploadResult.response.isCancelled()
                            && (uploadResult.response.getError() == null) && (uploadResult.getResponseCode() >= 400)
                            && (uploadResult.getResponseCode() < 500));
                    // This is the only deletion in this branch. For example, code 404 with a
                    // non-null, not-cancelled response and no error stops retrying and deletes the
                    // file, while 500 or -1 keeps retrying.
                    if (!isTryNeeded) {
                        deleteLocalFile(file);
                    }
                }
            } else {
                // The inherited lastUploadTime is passed along. Success and a server processing
                // timeout both delete the file and end the loop, while any other exception asks
                // for another attempt.
                try {
                    uploadResult =
                            processUploadResponse(uploadResult, lastUploadTime, file.getName(), deviceId);
                    deleteLocalFile(file);
                    isTryNeeded = false;
                } catch (final ServerProcessingTimeoutException spte) {
                    deleteLocalFile(file);
                    isTryNeeded = false;
                } catch (final Exception exc) {
                    isTryNeeded = true;
                }
            }

            if (isTryNeeded) {
                this.log.info("Trying to upload " + file.getName() + " again in "
                        + 5000 + "ms");

                // The counter only advances when a retry is wanted, so the loop ends either when
                // isTryNeeded is cleared or after attempt 3.
                ++attemptNum;

                try {
                    // The sleep blocks the calling thread. For timer-driven retries that is the
                    // timer's single thread, so the remaining files wait behind it. An interrupt
                    // only cuts the pause short.
                    Thread.sleep(5000L);
                } catch (final InterruptedException ie) {
                    // Nothing to do!
                }
            }
        }

        return uploadResult;
    }

    /**
     * Starts the background timer to perform the guaranteed uploads.
     */
    public final void startUploadTimer() {
        // The directory is created on each start without checking the mkdirs result. If it is
        // missing, listFiles later returns null and the run skips all files.
        final File uploadDir = new File(this.context.getFilesDir(), "/uploads/guaranteed");

        if (!uploadDir.exists()) {
            uploadDir.mkdirs();
        }

        // Cancelling and purging an existing timer first keeps a restart from leaving two timers
        // scanning the same directory.
        if (this.uploadTimer != null) {
            this.uploadTimer.cancel();
            this.uploadTimer.purge();
            this.uploadTimer = null;
            this.log.info("stopGuaranteedUploadTimer: UploadTimer cancelled");
        }

        this.uploadTimer = new Timer("SYNC_GuaranteedServerUploadStrategy_UploadTimer");
        // The first run comes one minute after scheduling, then again every hour (3,600,000 ms).
        // Timer.schedule uses fixed delay, so each interval counts from when the previous run
        // started late, not from a fixed clock.
        this.uploadTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                try {
                    // Ensure that SyncDataCallback has been setup
                    final SyncDataCallback dataCallback = SyncInitializer.getDataCallback();
                    // Check to confirm that the sync plugin is ready to operate
                    if (dataCallback.isSyncReady()) {
                        // Only entries whose names end in .tmp, in any letter case, are listed;
                        // other files in the directory are never retried.
                        final File[] tmpFiles = uploadDir.listFiles(GuaranteedUploadStrategy.this.tmpFileFilter);

                        if ((tmpFiles != null) && (tmpFiles.length > 0)) {
                            for (final File tmpFile : tmpFiles) {
                                // The filename holds the device ID and the file transfer ID separated by '_',
                                // followed after the second '_' by two hex digits each for the data type and the subtype
                                final String[] parts = splitFileName(tmpFile);
                                // Defaults are set before parsing so the invalid-descriptor
                                // message can show whichever fields were parsed before the
                                // failure.
                                long deviceId = -1L;
                                byte messageType = -1;
                                byte subType = TransferItem.invalidSubType;

                                try {
                                    // Get the device ID & file transfer ID & file type
                                    deviceId = Long.parseLong(parts[0]);
                                    final int fileTransferId = Integer.parseInt(parts[1]);
                                    // The byte cast keeps the low 8 bits, so a hex value of ff
                                    // becomes -1.
                                    messageType = (byte) Integer.parseInt(parts[2], 16);
                                    subType = (byte) Integer.parseInt(parts[3], 16);

                                    // Upload the file again - retry in 1 hour if this fails
                                    final StringBuffer message = (new StringBuffer())
                                            .append(tmpFile.getName())
                                            .append(" has been resolved to [").append(deviceId).append("/").append(fileTransferId)
                                            .append("/").append(messageType)
                                            .append("/").append(subType).append("]");
                                    GuaranteedUploadStrategy.this.log.info(message.toString());
                                    final DeviceSyncHost proxy = DeviceSyncManager.getInstance().getGdiProxy();

                                    if (proxy != null) {
                                        final String endpoint = UploadEndpointConfig.getInstance(GuaranteedUploadStrategy.this.context)
                                                .getUploadEndpoint(proxy, deviceId, messageType, subType);
                                        // Retries always pass crcEnabled as false, and each one
                                        // runs the full three-attempt loop on the timer thread.
                                        uploadWithFlags(deviceId, tmpFile, endpoint, messageType, subType, false);
                                    } else {
                                        GuaranteedUploadStrategy.this.log.error(
                                                "Cannot retry upload when ISyncGdiProxy is unavailable");
                                        // Returning ends the whole run, not just this file, so the
                                        // remaining files wait for the next hourly run.
                                        return;
                                    }
                                } catch (final NumberFormatException exc) {
                                    GuaranteedUploadStrategy.this.log.error(String.format(UploadManager.UploadMessage.INVALID_FILE_DESCRIPTOR.text,
                                            tmpFile.getAbsolutePath(), deviceId, messageType, subType), exc);
                                } catch (final Exception exc) {
                                    GuaranteedUploadStrategy.this.log.error(exc.getMessage(), exc);
                                }
                            }
                        }
                    } else {
                        // Unable to perform any guaranteed uploads until valid user credentials have been specified
                        GuaranteedUploadStrategy.this.log.info(UploadManager.UploadMessage.INVALID_USER_CREDENTIAL.text);
                    }
                } catch (final Throwable error) {
                    // Catching Throwable keeps a failing run from escaping the TimerTask, which
                    // would otherwise end the Timer's thread and stop all later runs.
                    GuaranteedUploadStrategy.this.log.warn(error.getMessage());
                }
            }
        }, 60000L, 3600000L);
        this.log.info("startGuaranteedUploadTimer: UploadTimer created");
    }

    /**
     * Splits the given {@code File}'s name into its four parts.
     *
     * @param tmpFile the temp file
     * @return An array in order deviceID, fileTransferID, dataType & then dlcSubType.
     */
    public final String[] splitFileName(final File tmpFile) {
        // A null file, a name lacking two underscores, or a name too short for four characters
        // after the second underscore returns four nulls.
        String[] parts = new String[4];

        if (tmpFile != null) {
            final String name = tmpFile.getName();
            final int underscore0 = name.indexOf("_");
            // The search starts after the first underscore to find the second one. Type and
            // subtype are then taken by fixed position, as the next two and the following two
            // characters, so any trailing text such as .tmp is ignored.
            final int underscore1 = name.indexOf("_",  underscore0 + 1);

            try {
                final String deviceIdPart = name.substring(0, underscore0); // device ID
                final String fileTransferIdPart = name.substring(underscore0 + 1, underscore1); // file transfer ID
                parts = new String[]{deviceIdPart, fileTransferIdPart,
                        name.substring(underscore1 + 1, underscore1 + 3), // file type
                        name.substring(underscore1 + 3, underscore1 + 5)}; // subtype
            } catch (final IndexOutOfBoundsException exc) {
                // A malformed name leaves all parts null
            }
        }

        return parts;
    }
}
