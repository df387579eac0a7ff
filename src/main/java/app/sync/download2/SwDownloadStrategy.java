/*
 * Downloads a software update file named by a device message into a local destination file, or
 * reuses that file when it already holds the expected number of bytes, and reports the outcome
 * through an optional listener. Both methods build the server URL the same way: they trim the
 * message's server path and file name and join them with the shared FileDownloader, which also
 * performs the transfer and the existence check. After its argument checks, download does not
 * throw. Every failure is logged and, when a listener is given, reported through onDownloadFailed,
 * keeping a ServerException's own status and mapping any other exception to
 * DEVICE_MESSAGE_DOWNLOAD_FAILED.
 */
package app.sync.download2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;

import app.logger.Glogger;
import app.sync.download.DownloadListener;
import app.sync.download.FileDownloader;
import sync.device.FailureCode;

import java.io.File;

/**
 * Represents the Software Download strategy.
 */
public class SwDownloadStrategy {

    /**
     * The logger.
     */
    public final org.slf4j.Logger logger = Glogger.getLogger("SYNC#SwDownloadStrategy");

    /**
     * The referenced file downloader.
     */
    public final FileDownloader pathResolver = new FileDownloader();

    /**
     * The default constructor.
     */
    public SwDownloadStrategy() {
    }

    /**
     * Downloads the software update described by the given device message.
     *
     * @param message     the device message
     * @param destFile    the destination file
     * @param callback    the download callback (optional)
     * @param context     the application context
     */
    public void download(@NonNull final DeviceMessage message,
                         @NonNull final File destFile,
                         @Nullable final DownloadListener callback,
                         @NonNull final Context context) {
        // The @NonNull annotations are not enforced at run time, so a null argument is rejected
        // here. Because this happens before the try block, it reaches the caller as an exception
        // instead of as a listener failure.
        if (message == null) {
            throw new IllegalArgumentException("Message is null");
        } else if (destFile == null) {
            throw new IllegalArgumentException("Destination file is null");
        } else if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }

        // The IDs are read outside the try so that both catch blocks can put them into the log
        // text and the failure callback.
        final long deviceId = message.getDeviceId();
        final long messageId = message.getMessageId();

        try {
            String serverPath = null, serverFilename = null;

            // A null or empty server path stays null rather than becoming an empty string, so
            // joinUrl gets the same input in both cases.
            if (!TextUtils.isEmpty(message.getServerPath())) {
                serverPath = message.getServerPath().trim();
            }

            // The file name is guarded by hasFileName rather than an emptiness check, so a present
            // but empty name is still trimmed and passed on.
            if (message.hasFileName()) {
                serverFilename = message.getFileName().trim();
            }

            final String url = this.pathResolver.joinUrl(serverPath, serverFilename);

            // A null URL becomes an IllegalArgumentException, which the generic catch below
            // reports as DEVICE_MESSAGE_DOWNLOAD_FAILED; the text carries both trimmed parts so
            // the log shows which inputs produced it.
            if (url == null) {
                throw new IllegalArgumentException(
                        "Invalid server path [" + serverPath + "] or filename in server ["
                                + serverFilename + "]");
            }

            String path = null, filename = null;
            if (!TextUtils.isEmpty(message.getPath())) {
                path = message.getPath().trim();
            }

            if (!TextUtils.isEmpty(message.getFilenameOnDevice())) {
                filename = message.getFilenameOnDevice().trim();
            }

            // The on-device path is joined the same way but is not checked for null; it is only
            // handed to onDownloadComplete as the place the file is meant for on the device.
            final String deviceFilePath = this.pathResolver.joinUrl(path, filename);
            // The local copy counts as cached only when it exists, is non-empty and matches the
            // declared size. For example, a 2048-byte file against a declared size of 2048 skips
            // the download, while 1024 against 2048 downloads it again.
            final boolean cached = destFile.exists() && (destFile.length() > 0)
                    && (message.getFileSize() == destFile.length());
            final StringBuilder builder = new StringBuilder();

            if (!cached) {
                builder.append("Downloading Software Update").append(" for deviceId=")
                        .append(deviceId).append(" from ").append(url).append(" to ")
                        .append(destFile.getAbsolutePath());

                this.logger.info(builder.toString());
                // A ServerException thrown by the transfer is caught below with its own status;
                // any other exception falls to the generic catch.
                this.pathResolver.downloadSoftwareUpdate(url, destFile, context);
            } else {
                builder.append("Loading Software Update").append(" for deviceId=")
                        .append(deviceId).append(" from ").append(destFile.getAbsolutePath());
                this.logger.info(builder.toString());
            }

            // Completion is reported for both the downloaded and the cached case, with the length
            // read from the file after any download has finished.
            if (callback != null) {
                callback.onDownloadComplete(messageId, destFile.getParent(), destFile.getName(),
                        destFile.length(), deviceFilePath);
            }
        } catch (final ServerException se) {
            final StringBuilder descriptionBuilder = new StringBuilder();
            descriptionBuilder.append("Unable to download Software Update").append(" for deviceId=")
                    .append(deviceId).append(". ").append(se.getMessage());
            this.logger.error(descriptionBuilder.toString(), se);

            if (callback != null) {
                // The status carried by the server exception is forwarded unchanged, unlike the
                // generic branch below, which always uses a fixed failure code.
                callback.onDownloadFailed(messageId, se.status, descriptionBuilder.toString(),
                        se);
            }
        } catch (final Exception e) {
            final StringBuilder descriptionBuilder = new StringBuilder();
            descriptionBuilder.append("Unable to download Software Update").append(" for deviceId=")
                    .append(deviceId).append(". ").append(e.getMessage());
            this.logger.error(descriptionBuilder.toString(), e);

            if (callback != null) {
                callback.onDownloadFailed(
                        messageId, FailureCode.DEVICE_MESSAGE_DOWNLOAD_FAILED,
                        descriptionBuilder.toString(), e
                );
            }
        }
    }

    /**
     * Checks whether the given device message points to an existing software update file.
     *
     * @param message the device message to check
     * @return {@code true} if the remote file exists
     */
    public boolean isPathValid(@NonNull final DeviceMessage message) {
        // Only the remote side is checked: the URL is built exactly as in download and urlExists
        // decides the result, so the local file plays no part.
        if (message == null) {
            throw new IllegalArgumentException("Message is null");
        }

        String serverPath = null, serverFilename = null;

        if (!TextUtils.isEmpty(message.getServerPath())) {
            serverPath = message.getServerPath().trim();
        }

        if (message.hasFileName()) {
            serverFilename = message.getFileName().trim();
        }

        final String url = this.pathResolver.joinUrl(serverPath, serverFilename);

        return this.pathResolver.urlExists(url, 0);
    }
}
