package app.sync.upload;

import androidx.annotation.Nullable;

import sync.device.ServerCall;

/**
 * Result of an upload, with an optional status message.
 */
@SuppressWarnings("unused")
public class UploadResult extends ServerCall {
    @Nullable
    public final String message;
    
    /**
     * With no status given, message is an empty string, not null.
     */
    public UploadResult()
    {
        super("UploadResult");
        this.message = "";
    }

    /**
     * @param aUploadStatus status message of the upload
     */
    public UploadResult(@Nullable String aUploadStatus)
    {
        super("UploadResult");
        this.message = aUploadStatus;
    }
}
