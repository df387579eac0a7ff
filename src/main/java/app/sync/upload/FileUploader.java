/*
 * Uploads local files to server endpoints through the server delegate held by SyncInitializer,
 * then turns the HTTP result into log lines or exceptions. Subclasses supply uploadWithFlags, and
 * upload forwards a TransferItem's type, subtype and delete flag to it. The check methods reject
 * bad input or a sync that is not ready by throwing ServerException. postFile builds headers and
 * hands the bytes to the delegate, recording lastUploadTime. processUploadResponse takes an
 * UploadResult such as the one postFile returns, polls while the server answers 202, and maps the
 * final code; describeFileName and deleteLocalFile support messages and cleanup.
 */
package app.sync.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;
import com.garmin.android.lib.connectdevicesync.exception.ServerProcessingTimeoutException;

import app.logger.Glogger;
import sync.device.DeviceUploadTask;
import sync.device.FailureCode;
import sync.device.TransferItem;
import app.sync2.SyncInitializer;
import app.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class  FileUploader
{
    /**
     * Per-caller logger named "SYNC#" plus the caller string given to the constructor.
     */
    public final org.slf4j.Logger log;
    /**
     * Poll delay used when a 202 response gives no usable "location-in-milliseconds" value.
     */
    private static final int DEFAULT_RETRY_DELAY_MS = 1000;
    /**
     * Overall polling limit of 25 * 1000 = 25000 ms, measured from the startPostTime passed to
     * processUploadResponse.
     */
    private static final long TIMEOUT_MS = 25 * 1000;

    /**
     * Passed to UploadEndpointConfig.getInstance in postFile; nothing in this class assigns it.
     */
    public Context context;
    /**
     * Wall-clock milliseconds of the latest postFile call; stays 0 until the first post.
     */
    public long  lastUploadTime = 0;

    public FileUploader(@NonNull String caller) {
        log = Glogger.getLogger( "SYNC#"+caller );
    }

    /**
     * The tag is passed on as uploadWithFlags' deviceTag argument, and the endpoint as its context
     * argument.
     */
    public UploadResult upload(long fileUploadTag, @Nullable File file, @Nullable String endpoint, @NonNull TransferItem item ) throws ServerException {
        return uploadWithFlags( fileUploadTag, file, endpoint, item.fileDataType, item.fileDataSubType, item.deleteOnSuccess );
    }

    public byte[] readFileBytes( File file )
    {
        // The buffer is sized from file.length() at this moment. On an IOException the error is
        // logged and null is returned instead of the partly filled array.
        byte[] fileByteArray = new byte[(int) file.length()];
        FileInputStream fis = null;

        try {
            fis = new FileInputStream( file );
            fis.read( fileByteArray, 0, (int) file.length() );
        } catch ( IOException e ) {
            log.warn( "Error reading file " + file.getAbsolutePath() );
            fileByteArray = null;
        } finally {
            // A failure on close is ignored, so bytes that were read are still returned.
            try {
                if ( fis != null)
                    fis.close();
            } catch ( IOException e ) {
            }
        }
        return fileByteArray;
    }    
    
    
    /**
     * Uploads a file to the given endpoint.
     *
     * @param file
     *            The file to upload.
     * @param deviceTag
     *            device requesting operation
     * @throws ServerException
     */
    public abstract UploadResult uploadWithFlags( long deviceTag, @Nullable File file, @Nullable String context, byte fileDataType, byte fileDataSubType, boolean deleteOnSuccess ) throws ServerException;
    

    /**
     * File checks run first, so a null file with an empty endpoint reports TEMP_FILE_READ_FAILED;
     * isFile() also rejects directories and paths that do not exist.
     */
    public void checkFileAndEndpoint( @Nullable File file, @Nullable String theContext) throws ServerException {
        if (file == null || !file.isFile()) {
            // Only the name is shown in the message, or the text "null" when no file was given.
            String filePath = file != null ? file.getName() : "null";
            String message = String.format(UploadManager.UploadMessage.INVALID_INPUT_FILE.text, filePath );
            log.info(message);
            throw new ServerException(FailureCode.TEMP_FILE_READ_FAILED, message);
        }
        if (TextUtils.isEmpty(theContext)) {
            // The endpoint here is null or empty, and that value is what the message shows.
            String message = String.format(UploadManager.UploadMessage.INVALID_SERVER_ENDPOINT.text, theContext);
            log.info(message);
            throw new ServerException(FailureCode.INVALID_SERVER_ENDPOINT, message);
        }
    }  
    
    
    /**
     * Readiness comes only from the data callback's isSyncReady(); a false result throws
     * INVALID_USER_CREDENTIAL.
     */
    public void checkCredentials() throws ServerException {
        if (!SyncInitializer.getDataCallback().isSyncReady()) {
            String message = UploadManager.UploadMessage.INVALID_USER_CREDENTIAL.text;
            log.info(message);
            throw new ServerException(FailureCode.INVALID_USER_CREDENTIAL, message);
        }
    }    

    /**
     * Post a file to a connect endpoint.
     *
     * @param file   file to be transmitted
     * @param path   endpoint the file is posted to
     * @param uploadQuadTag           tag handed to the server delegate with the file
     * @param fileByteArray           file content, or null to read it from the file
     * @return the result that the server delegate fills in.
     */
    public UploadResult postFile( File file,
                                  String  path,
                                  byte fileDataType,
                                  byte fileDataSubType,
                                  boolean isLast,
                                  long uploadQuadTag,
                                  @Nullable byte[] fileByteArray ) {
        String endpointUrl = path;
        // Bytes supplied by the caller are used as they are and the file is not read; otherwise a
        // null from readFileBytes is passed on to the delegate.
        byte[] current_FileByteArray = fileByteArray != null ? fileByteArray : readFileBytes( file );
        ArrayList<Pair<String,String>> headers = new ArrayList<>();
        // The Sync-Type header is added only when the app reports debug mode.
        if( SyncInitializer.getDataCallback().isAppDebug())
        {
            String syncType = SyncInitializer.getDataCallback().isAppDebug() ? "background" : "foreground" ;
            headers.add(new Pair<>("Sync-Type", syncType) );
        }

        // The three slots take the version name, the version code and the system "http.agent"
        // property; for example, version "5.1" and code 42 fill the first two.
        final String USER_AGENT = "Connect Mobile %s %d %s";
        String appVersion = SyncInitializer.getAppVersion();
        // the version code is read from the package manager once and cached
        int appVersionCode = 0;
        Integer cachedVersionCode = SyncInitializer.cachedVersionCode;
        // The package manager is queried only while the cached code is null; a failed lookup
        // caches 0, so later calls do not retry.
        if (cachedVersionCode == null) {
            try {
                Context appContext = SyncInitializer.getDataCallback().getContext();
                appVersionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
            } catch (Exception e) {
            }
            SyncInitializer.cachedVersionCode = appVersionCode;
        } else {
            appVersionCode = cachedVersionCode;
        }
        // Locale.ENGLISH keeps %d as ASCII digits whatever the device locale is.
        final String AGENT = String.format(Locale.ENGLISH, USER_AGENT,
                appVersion,
                appVersionCode,
                System.getProperty("http.agent") );

        headers.add(new Pair("User-Agent", AGENT) );
        headers.add(new Pair("Accept", "application/json") );
        // The lastFile header is sent only on the post flagged as last.
        if( isLast)
        {
            headers.add(new Pair("lastFile", "true") );
        }
        // Whether the type and subtype pair is supported is looked up here and handed to the
        // delegate as mapUploadEnabled.
        boolean mapUploadEnabled = UploadEndpointConfig.getInstance( context ).isSupportedType( fileDataType, fileDataSubType );
        // The timestamp is taken before the delegate call, so it marks the start of the post.
        lastUploadTime = System.currentTimeMillis();
        log.debug( "uploadFile: Uploading to " + path + " from " + file.getAbsolutePath() );
        // The result is named after the endpoint, and its log trail begins with that endpoint
        // line.
        UploadResult result = new UploadResult( endpointUrl );
        result.logBuilder.append(result.name).append(" endpoint: ").append(endpointUrl).append("\n");
        // The delegate fills in the result; postFile returns it without reading the response code.
        SyncInitializer.getServerDelegate().uploadFile( uploadQuadTag, file.getName(), current_FileByteArray, fileDataType, fileDataSubType, endpointUrl, headers, mapUploadEnabled, result);
        return result;
    }


    /**
     * Handle the possible different response codes from the endpoint upload.
     *
     * @param result          result of upload
     * @param startPostTime   posting time
     * @param fileName        source file name
     * @param deviceTag       tag handed to the server delegate on status checks
     * @return the final result of the upload.
     * @throws ServerException
     */
    public UploadResult processUploadResponse( UploadResult result, long startPostTime, String fileName, long deviceTag ) throws ServerException {
        // Built once and reused in the messages below; file names that do not parse are shown
        // unchanged.
        final String fileDescription = describeFileName( fileName );
        // Each 202 reply means the server is still processing, so its status is fetched again
        // until another code arrives.
        while( result.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED ) {
            // The limit is checked at the start of each pass; for example, with startPostTime
            // 10000 the first check at or after 35000 throws ServerProcessingTimeoutException.
            if (System.currentTimeMillis() >= startPostTime + TIMEOUT_MS) {
                final String message = String.format( UploadManager.UploadMessage.SERVER_PROCESS_TOO_LONG.text, fileDescription);
                log.error(message.toString());
                throw new ServerProcessingTimeoutException(message);
            }

            // The default of 1000 ms is replaced by the response's "location-in-milliseconds"
            // value when it parses as a long; an unparsable or missing value is logged and the
            // default is kept.
            long waitTimeMs = DEFAULT_RETRY_DELAY_MS;
            if ( result.response != null) {
                final String waitTimeStr = result.response.getParam("location-in-milliseconds");
                if (waitTimeStr != null) {
                    try {
                        waitTimeMs = Long.valueOf(waitTimeStr);
                    } catch (NumberFormatException e) {
                        result.logger.error("Value for header [location-in-milliseconds] is [" + waitTimeStr + "]. " +
                                "Using default delay [" + waitTimeMs + "] milliseconds.", e);
                    }
                } else {
                    result.logger.error("Value for header [location-in-milliseconds] is not supplied. " +
                            "Using default delay [" + waitTimeMs + "] milliseconds.");
                }
            } else {
                result.logger.error("No success response. Using default delay [" + waitTimeMs + "] milliseconds.");
            }

            // The status is polled at the response's "Location" value, and the new result only
            // replaces the old one when that value is present.
            String checkUploadStatusLocation = result.response != null ? result.response.getParam("Location") : null;
            if (checkUploadStatusLocation != null) {
                log.info(String.format(UploadManager.UploadMessage.STATUS_CHECK_NEEDED.text, fileName, checkUploadStatusLocation, waitTimeMs));
                try {
                    Thread.sleep(waitTimeMs);
                    log.info("Checking the upload status of " + fileName);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the loop ends with the code still 202,
                    // which falls to the final else and throws SERVER_FAILURE_RESPONSE_RECEIVED.
                    Thread.currentThread().interrupt();
                    break;
                }
                // The new result carries the message and the log trail of every earlier step.
                // waitForResponse() runs before its response code is read by the loop.
                final UploadResult newResult = new UploadResult(result.message);
                newResult.logBuilder.append(result.logBuilder.toString());
                newResult.logBuilder.append(newResult.name).append(" endpoint: ").append(checkUploadStatusLocation).append("\n");
                // The status request goes through the delegate's requestFileList with the device
                // tag and the status location.
                SyncInitializer.getServerDelegate().requestFileList(deviceTag, checkUploadStatusLocation, newResult);
                newResult.waitForResponse();
                result = newResult;
            }
        }
        // Only 200, 201 and the logged 2xx and 4xx codes below return normally; every other code
        // throws.
        if (result.getResponseCode() == HttpURLConnection.HTTP_OK) {
            log.info("File (" + fileName+ ") was uploaded successfully!");
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_CREATED) {
            // A 201 body can still report a failed import, so
            // detailedImportResult.failures[].messages[] is searched for a message with code 408.
            String detailedImportResultRawString = result.getResponseBody();
            log.trace("201 response body=" + detailedImportResultRawString);

            String timeoutString = null;
            if (!TextUtils.isEmpty(detailedImportResultRawString)) {
                try {
                    // For example,
                    // {"detailedImportResult":{"failures":[{"messages":[{"code":408,"content":"x"}]}]}}
                    // sets timeoutString to "x", and a message with no content yields "408".
                    JSONObject importResultObject = new JSONObject(detailedImportResultRawString);
                    JSONObject detailedImportResultObject = importResultObject.getJSONObject("detailedImportResult");
                    JSONArray failuresArray = detailedImportResultObject.getJSONArray("failures");

                    for (int i = 0; i < failuresArray.length(); ++i) {
                        JSONObject failureObject = failuresArray.getJSONObject(i);
                        JSONArray messagesArray = failureObject.getJSONArray("messages");
                        for (int j = 0; j < messagesArray.length(); ++j) {
                            JSONObject messageObject = messagesArray.getJSONObject(j);
                            int messageCode = messageObject.optInt("code");
                            if (messageCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                                timeoutString = messageObject.optString("content", Integer.toString(messageCode));
                                // This break and the one below stop both loops at the first 408
                                // message found.
                                break;
                            }
                        }
                        if (timeoutString != null)
                            break;
                    }
                } catch (JSONException e) {
                }
            }

            // A body that is missing, empty or does not match the expected JSON leaves
            // timeoutString null, and the upload is then logged as successful.
            if (timeoutString != null) {
                final String message = String.format(UploadManager.UploadMessage.SERVER_PROCESS_TIMEOUT.text, fileName, HttpURLConnection.HTTP_CLIENT_TIMEOUT, timeoutString);
                log.error(message);
                throw new ServerProcessingTimeoutException(message);
            } else {
                log.info("File (" + fileName+ ") was uploaded successfully!");
            }
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
            // 204 is logged as an empty file being skipped, and the result is returned without an
            // exception.
            log.info(String.format(UploadManager.UploadMessage.FILE_SKIPPED_EMPTY.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
            // 400 and, below, 412 are logged as unprocessable files; the upload does not fail.
            log.info(String.format(UploadManager.UploadMessage.UNABLE_TO_PROCESS_FILE.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_CONFLICT) {
            // 409 means the file was uploaded before; this message uses the raw file name, not the
            // description.
            log.info(String.format(UploadManager.UploadMessage.FILE_SKIPPED_PREVIOUSLY_UPLOADED.text, fileName, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
            // 406, 413, 415 and 419 are all logged as uploaded with a caveat and return normally.
            log.info(String.format(UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_PRECON_FAILED) {
            log.info(String.format(UploadManager.UploadMessage.UNABLE_TO_PROCESS_FILE.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
            log.info(String.format(UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == HttpURLConnection.HTTP_UNSUPPORTED_TYPE) {
            log.info(String.format(UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.text, fileDescription, result.getResponseCode()));
        }
        else if (result.getResponseCode() == 419) {
            log.info(String.format(UploadManager.UploadMessage.FILE_UPLOADED_WITH_CAVEAT.text, fileDescription, result.getResponseCode()));
        }
        else {
            // The log line uses the parsed file description, while the exception message uses
            // result.message.
            String message = String.format(UploadManager.UploadMessage.GC_EXCEPTION.text, fileDescription, result.getResponseCode());
            log.warn(message);
            message = String.format(UploadManager.UploadMessage.GC_EXCEPTION.text, result.message, result.getResponseCode());
            throw new ServerException(FailureCode.SERVER_FAILURE_RESPONSE_RECEIVED, message);
        }

        int responseStatus = result.getResponseCode();
        // The 4xx codes that were only logged above are flagged here as non-fatal; 200, 201 and
        // 204 stay below 300 and are not flagged.
        if (responseStatus >= HttpURLConnection.HTTP_MULT_CHOICE) {
            log.error("******************** SYNC NON-FATAL FAILURE: Upload: GC HTTP Code "+responseStatus );
        }
        return result;
    }

    /**
     * Null or empty input is returned as is, and a name that does not match the pattern comes back
     * unchanged.
     */
    public String describeFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        try {
            // check for the format prefix_fileIndex_fileTypeFields.extension
            int start = fileName.indexOf("_") + 1;
            if (start > 0 && start < fileName.length()) {
                int end = fileName.indexOf("_", start);
                if (end > 0 && end < fileName.length()) {
                    String fileIndex = fileName.substring(start, end);
                    start = end + 1;
                    end = fileName.indexOf(".", start);
                    if (end > 0) {
                        String typePdt = fileName.substring( start, end);
                        // Exactly four hex digits are needed: two for the type, cast to byte, and
                        // two for the subtype.
                        if (typePdt.length() == 4) {
                            byte type = (byte) Integer.parseInt(typePdt.substring(0, 2), 16);
                            int subType = Integer.parseInt(typePdt.substring(2, 4), 16);
                            // The result keeps the original name at the end, after the index and
                            // the resolved type and subtype names.
                            fileName = String.format("fileIdx:%s, type:%s-%s, %s", fileIndex, CommonUtils.fitTypeName(type), DeviceUploadTask.fileTypeName(subType), fileName);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // no-op: don't fail due to parsing
        }
        return fileName;
    }


    /**
     * Deletes the given local file and logs the outcome.
     * @param deviceFile file to be deleted
     */
    public  void deleteLocalFile(  File deviceFile )
    {
        // A null file is ignored; nothing here throws, and the outcome is only logged.
        if (deviceFile != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Deleting ");
            sb.append(deviceFile.getAbsolutePath());
            sb.append(" from Android device: ");

            // A file that is already missing is logged as a success; otherwise the boolean from
            // delete() picks the message.
            if (deviceFile.exists()) {
                sb.append(deviceFile.delete() ? "successful." : "failed -- uh oh!");
            } else {
                sb.append("successful - already gone.");
            }
            log.info(sb.toString());
        }
    }

}
