/*
 * Sends a device file to the upload URL that UploadEndpointConfig resolves for its device and
 * subtype, using either an immediate or a deferred upload strategy. When no URL is known, it
 * throws a ServerException whose message carries the last failure the config recorded for that
 * device. getServerEndpoints lists a device's configured data type names. When no listener is set,
 * it leaves out file names the data callback reports. The constructor wires both strategies, the
 * optional storage hooks and the shared endpoint config.
 */
package app.sync.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;

import app.sync.SyncInitialization;
import sync.device.DeviceSyncHost;
import sync.device.FailureCode;
import sync.device.TransferItem;
import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncInitializer;
import app.logger.Glogger;
import org.slf4j.Logger;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public class UploadManager {

    public static UploadManager instance = null;
    public final Logger logger;

    /**
     * Shared instance from UploadEndpointConfig.getInstance, so managers see the same endpoint and
     * exception tables.
     */
    public final UploadEndpointConfig endpointConfig;
    @NonNull public final GuaranteedUploadStrategy deferredUploader;
    @NonNull public final ImmediateUploadStrategy immediateUploader;

    /**
     * Taken from SyncInitializer.storage and null when none is set; when present it is initialized
     * in the constructor and consulted before each upload.
     */
    @Nullable public final UploadStrategy uploadHooks;

    /**
     * Only its presence matters here: when set, getServerEndpoints keeps every configured name.
     */
    @Nullable public UploadListener listener;

    /**
     * Resolves the URL first, which may block on a configuration refresh, and only then checks the
     * file, so an invalid file still triggers the lookup. A missing or non-regular file throws
     * TEMP_FILE_READ_FAILED; a missing URL throws SERVER_ENDPOINTS_NOT_FOUND.
     */
    public UploadResult upload(long aRemoteDeviceId, File aFileToUpload, @NonNull TransferItem aTransferItem, UploadMode mode, DeviceSyncHost syncHost)
        throws ServerException {
        byte fileType = aTransferItem.fileDataType;
        byte fileSubType = aTransferItem.fileDataSubType;
        String url = this.endpointConfig.getUploadEndpoint(syncHost, aRemoteDeviceId, fileType, fileSubType);

        if (aFileToUpload == null || !aFileToUpload.isFile()) {
            String message = String.format(UploadMessage.INVALID_INPUT_FILE.text, aFileToUpload != null ? aFileToUpload.getName() : null);
            logger.info(message);
            throw new ServerException(FailureCode.TEMP_FILE_READ_FAILED, message);
        }
        if (!TextUtils.isEmpty(url)) {
            if (this.uploadHooks != null) {
                ((SyncInitialization.SyncStorage) this.uploadHooks).getUploadableFile(aTransferItem);
            }
            // Only IMMEDIATE uses the immediate strategy; DEFAULT and GUARANTEED both use the
            // deferred one.
            return mode == UploadMode.IMMEDIATE?
                    this.immediateUploader.upload(aRemoteDeviceId, aFileToUpload, url, aTransferItem):
                    this.deferredUploader.upload(aRemoteDeviceId, aFileToUpload, url, aTransferItem);
        }

        StringBuilder builder = new StringBuilder();
        // E.g. path /x/a.fit, device 5 and subtype 3 fill the pattern in that order; a space and
        // the recorded failure detail follow if one exists.
        builder.append(String.format(UploadMessage.NO_SERVER_ENDPOINTS.text, aFileToUpload.getAbsolutePath(), aRemoteDeviceId, fileSubType));

        FailureCode inquiryException = this.endpointConfig.inquiryExceptions.get(aRemoteDeviceId);
        String exceptionMessage = inquiryException != null ? inquiryException.detail : null;
        if ((exceptionMessage != null) && (!TextUtils.isEmpty(exceptionMessage))) {
            builder.append(" ")
            .append(exceptionMessage);
        }

        this.logger.error(builder.toString());
        throw new ServerException(FailureCode.SERVER_ENDPOINTS_NOT_FOUND, builder.toString());
    }

    /**
     * -1 marks a missing result, apart from any real response code.
     */
    public int getErrorCode(@Nullable UploadResult uploadResult)
    {
        return uploadResult != null ? uploadResult.getResponseCode() : -1;
    }

    /**
     * Returns the configured names for the device, minus those from listFileNames when no listener
     * is set, then calls findFileNames for the device. A null or empty name set throws instead.
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    public Set<String> getServerEndpoints(long remoteDeviceId)
        throws ServerException {
        Set<String> endpointNames = this.endpointConfig.getEndpointKeys(remoteDeviceId);
        List<String> fileNames = null;
        if ((endpointNames != null) && (endpointNames.size() != 0)) {
            if (this.listener != null) {
                // with a listener set, no names are left out
                fileNames = Collections.emptyList();
            } else {
                fileNames = ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).listFileNames(remoteDeviceId);
            }
            if ((fileNames != null) && (fileNames.size() > 0)) {
                endpointNames.removeAll(fileNames);
            }
            ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).findFileNames(remoteDeviceId);

            return endpointNames;
        }
        StringBuilder exception = new StringBuilder();
        // File name and subtype are passed as null, which String.format prints as "null" for both
        // %s and %d; the device ID is then repeated in parentheses.
        exception.append(String.format(UploadMessage.NO_SERVER_ENDPOINTS.text, null, remoteDeviceId, null))
                 .append(" (")
                 .append(remoteDeviceId)
                 .append(")");

        FailureCode resultCode = this.endpointConfig.inquiryExceptions.get(remoteDeviceId);
        String message = resultCode != null ? resultCode.detail : null;
        if ((message != null) && (!TextUtils.isEmpty(message))) {
            exception.append("; " ).append(message);
        }
        // A recorded no-response failure keeps its own code, letting callers tell an unreachable
        // configuration service from a missing endpoint; every other case uses
        // SERVER_ENDPOINTS_NOT_FOUND.
        if (resultCode != null && resultCode.code == FailureCode.NO_RESPONSE_ON_UPLOAD_CONFIG.code) {
            throw new ServerException(FailureCode.NO_RESPONSE_ON_UPLOAD_CONFIG, exception.toString());
        }
        throw new ServerException(FailureCode.SERVER_ENDPOINTS_NOT_FOUND, exception.toString());
    }

    /**
     * Response body of the result, or null when there is no result.
     */
    public String getErrorMessage(UploadResult uploadResult) {
        return uploadResult != null? uploadResult.getResponseBody() : null;
    }

    /**
     * Storage hooks are initialized before the endpoint config is obtained. The logger is assigned
     * last, so nothing earlier in the constructor can log.
     */
    public UploadManager(Context aContext) {
        this.immediateUploader = new ImmediateUploadStrategy(aContext);
        this.deferredUploader = new GuaranteedUploadStrategy(aContext);
        this.uploadHooks = SyncInitializer.storage;
        if (this.uploadHooks != null) {
            ((SyncInitialization.SyncStorage) this.uploadHooks).initialize(aContext);
        }
        this.endpointConfig = UploadEndpointConfig.getInstance(aContext);
        this.logger = Glogger.getLogger("SYNC#UploadManager");
    }

    @SuppressWarnings("unused")
    public enum UploadMode {
        DEFAULT,
        IMMEDIATE,
        GUARANTEED;

        UploadMode() {
        }
    }

    /**
     * Message patterns for String.format; placeholders must match each call's argument order, as
     * NO_SERVER_ENDPOINTS takes path, device ID and subtype.
     */
    public enum UploadMessage {
        NO_SERVER_ENDPOINTS("Failed uploading file (%s). Unable to get the server endpoints for this unit (%d) and sub type (%d) combination."),
        INVALID_INPUT_FILE("Failed uploading file (%s). Invalid input file."),
        INVALID_SERVER_ENDPOINT("Invalid server endpoint (%s)"),
        INVALID_USER_CREDENTIAL("Failed uploading files. Invalid user credential."),
        INVALID_FILE_DESCRIPTOR("Failed uploading file (%s). Invalid remote device ID (%d), fileType (%d), or fileSubType (%d)."),
        SERVER_PROCESS_TOO_LONG("Failed uploading file. Server took too long to process the uploaded file (%s)."),
        STATUS_CHECK_NEEDED("File (%s) was uploaded but not yet processed. Will check status at %s in %d milliseconds."),
        FILE_SKIPPED_EMPTY("File (%s) is skipped. Reason=%d (Empty content)."),
        FILE_SKIPPED_PREVIOUSLY_UPLOADED("File (%s) is skipped. Reason=%d (Previously uploaded)."),
        FILE_UPLOADED_WITH_CAVEAT("File (%s) was uploaded with a caveat. Reason=%d."),
        UNABLE_TO_PROCESS_FILE("Server is not able to process the uploaded file (%s). Reason=%d."),
        SERVER_PROCESS_TIMEOUT("File (%s) was uploaded and awaiting processing. Reason=%d (%s)"),
        GC_EXCEPTION("Failed uploading file (%s). Reason=%d."),
        NO_NETWORK_CONNECTIVITY("Failed uploading file (%s). Reason=No network connectivity.");

        public final String text;

        UploadMessage(String text)
        {
            this.text = text;
        }
    }

    /**
     * Declares no methods; only whether one is set affects behaviour.
     */
    public interface UploadListener {
    }
}
