/*
 * Uploads a file in a single attempt and reports a failed post by throwing ServerException instead
 * of retrying. A failed post is classed as NO_NETWORK_CONNECTIVITY when its exception is an
 * IOException and as SERVER_FAILURE_RESPONSE_RECEIVED otherwise. The local file is deleted after a
 * failed post, after a processed response and after a server processing timeout.
 */
package app.sync.upload;

import android.content.Context;

import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;
import com.garmin.android.lib.connectdevicesync.exception.ServerProcessingTimeoutException;

import sync.device.FailureCode;

import java.io.File;
import java.io.IOException;

public class ImmediateUploadStrategy extends FileUploader {

    public ImmediateUploadStrategy(final Context context) {
        super("ImmediateUploadStrategy");
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UploadResult uploadWithFlags(final long deviceId, @Nullable final File file, @Nullable final String urlString, final byte messageType, final byte subType, final boolean crcEnabled) throws ServerException {

        checkFileAndEndpoint(file, urlString);

        checkCredentials();

        // No checksum bytes are passed here, whereas the guaranteed strategy reads the file and
        // passes them.
        UploadResult uploadResult = postFile(file, urlString, messageType, subType, crcEnabled, deviceId, null);

        uploadResult.waitForResponse();

        if (uploadResult.hasException()) {
            FailureCode status = FailureCode.SERVER_FAILURE_RESPONSE_RECEIVED;
            // The logged text names the file through describeFileName. For a server failure, the
            // thrown text is rebuilt below with the URL; a network failure keeps the connectivity
            // text for both.
            String message = String.format(UploadManager.UploadMessage.GC_EXCEPTION.text, describeFileName(file.getName()),
                    uploadResult.getResponseCode());

            if ((uploadResult.getException() != null) && (uploadResult.getException() instanceof IOException)) {
                status = FailureCode.NO_NETWORK_CONNECTIVITY;
                message = UploadManager.UploadMessage.NO_NETWORK_CONNECTIVITY.text;
            }

            this.log.warn(message);

            if (status == FailureCode.SERVER_FAILURE_RESPONSE_RECEIVED) {
                message = String.format(UploadManager.UploadMessage.GC_EXCEPTION.text, urlString,
                        uploadResult.getResponseCode());
            }

            // Deleting before the throw means a failed immediate upload leaves no local file for a
            // later attempt.
            deleteLocalFile(file);

            throw new ServerException(status, message);
        }

        try {
            uploadResult = processUploadResponse(uploadResult, lastUploadTime, file.getName(), deviceId);
            deleteLocalFile(file);
        } catch (final ServerProcessingTimeoutException spte) {
            deleteLocalFile(file);
            throw spte; // Throw again to indicate that processing on the server has timed out
        }

        return uploadResult;
    }
}
