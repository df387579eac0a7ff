/*
 * Enumerates sync failure kinds, each pairing a numeric code with a fixed log message. The
 * numbered constants run from 100 to 126 in declaration order, and DEFAULT uses -1, which is
 * outside that range.
 */
package sync.device;

public enum FailureCode {

    DEFAULT(-1, "server end points are not available"),

    SERVER_ENDPOINTS_NOT_FOUND(100, "server end points are not available"),
    INVALID_SERVER_ENDPOINT(101, "Invalid server endpoint"),
    SERVER_PROCESS_TOO_LONG(102, " Server process is too long"),
    SERVER_PROCESS_TIMEOUT(103, "Server process timed out"),
    NO_RESPONSE_ON_UPLOAD_CONFIG(104, "No response on upload config"),
    OMT_EXCEPTION_MESSAGE(105, "OMT exception"),
    EMPTY_SERVER_ENDPOINTS_DEFINITION(106, "Empty server endpoint definition"),
    TEMP_FILE_READ_FAILED(107, "Temp file read failed"),
    DOWNLOAD_QUEUE_BROWSE_FAILED(108, "Download queue browse failed"),
    DEVICE_MESSAGE_DOWNLOAD_FAILED(109, "Device message download failed"),
    INVALID_MESSAGE_DOWNLOAD_RESPONSE(110, "Invalid message download response"),
    FIT_FILE_CONTENT_NOT_FOUND(111, "Fit file content not found"),
    INVALID_SOFTWARE_UPDATE_FILE_URL(112, "Invalid software updare file url"),
    SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED(113, "Software update file download failed"),
    CONTENT_DOES_NOT_EXIST(114, "Content does not exist"),
    TEMP_FILE_WRITE_FAILED(115, "Temp file write failed"),
    INVALID_USER_CREDENTIAL(116, "Invalid user credential"),
    SERVER_FAILURE_RESPONSE_RECEIVED(117, "Server failure response received"),
    UNEXPECTED_SERVER_RESPONSE(118, "Unexpected server response"),
    EMPTY_SERVER_RESPONSE(119, "Empty server response"),
    JSON_EXCEPTION(120, "JSON exception"),
    NO_NETWORK_CONNECTIVITY(121, "No network connectivity"),
    REMOTE_DEVICE_EXCEPTION(122, "Remote device exception"),
    INTERNAL_EXCEPTION(123, "Internal exception"),
    SYNC_CANCELLED(124, "Sync cancelled"),

    // sync enable/status error
    SYNC_NOT_ENABLED(125, "Sync not enabled"),
    SYNC_STATUS_CHECK_FAILED(126, "Sync Status API check failed");

    /**
     * code is not final, and each enum constant is one shared instance, so a write here changes
     * the code seen by every holder of that constant.
     */
    public int code;
    public final String message;
    /**
     * detail starts null for every constant and, like code, is shared by all references to the
     * same constant.
     */
    public String detail;

    /**
     * Enum constructors run once per constant when the class loads, so the message is fixed from
     * then on.
     */
    FailureCode(int code, String message) {
        this.code = code;
        this.message = message;
        this.detail = null;
    }
}
