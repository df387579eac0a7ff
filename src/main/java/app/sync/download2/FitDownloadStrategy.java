/*
 * Fetches the content of one device message from the server, writes it to a local file and reports
 * the outcome through a DownloadListener. The message URL decides which server delegate call is
 * made: a URL starting with http goes to deleteFile unchanged, and anything else is made into an
 * absolute path and goes to cancelUpload. The response is awaited before it is examined. Every
 * failure, including a missing URL, ends in one catch that logs it and reports onDownloadFailed
 * with a FailureCode.
 */
package app.sync.download2;

import android.content.Context;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;

import sync.device.FailureCode;
import sync.device.ServerCall;
import app.sync.download.DownloadListener;
import app.sync.download.FileDownloader;
import app.sync2.SyncInitializer;
import app.sync.callback.SyncResponse;
import app.logger.Glogger;

import org.slf4j.Logger;

import java.io.File;
import java.net.HttpURLConnection;

/**
 * Download strategy for device message files.
 *
 */
public class FitDownloadStrategy  {

    // [----- MEMBER VARIABLES -----]

    public final FileDownloader downloader = new FileDownloader();
    public final Logger logger = Glogger.getLogger("SYNC#FitDownloadStrategy");



    /**
     * Downloads the file content of a device message from the server.
     *
     * @param aDeviceMessage The device message regarding the file to download.
     * @param aOutFile The file to write the download.
     * @param callback The callback to raise when download completed or failed.
     * @param aContext The context.
     */
    public void download(DeviceMessage aDeviceMessage,
                         File aOutFile,
                         DownloadListener callback,
                         Context aContext)
    {

        long deviceId = aDeviceMessage.getDeviceId();
        long messageId = aDeviceMessage.getMessageId();
        String fullPath;
        Exception ex;

        try
        {
            ServerCall serverCall = new DownloadResult();
            // A null message URL throws NullPointerException here, which the catch below reports
            // as DEVICE_MESSAGE_DOWNLOAD_FAILED.
            String msgURL = aDeviceMessage.getMessageUrl().trim();
            if (msgURL.startsWith("http")) {
                SyncInitializer.getServerDelegate().deleteFile(deviceId,msgURL, serverCall);
            } else {


                StringBuilder sb = new StringBuilder();
                // Example: files/12 becomes /files/12, while /files/12 is kept as it is.
                if (msgURL.startsWith("/") == false) {
                    sb.append("/");
                }
                sb.append(aDeviceMessage.getMessageUrl().trim());

                SyncInitializer.getServerDelegate().cancelUpload(deviceId,sb.toString(), serverCall);
            }
            // Waits for the server call to finish before its exception state, response code and
            // data are read.
            serverCall.waitForResponse();

            if (serverCall.hasException())
            {
                // 204 No Content and 404 Not Found map to CONTENT_DOES_NOT_EXIST; any other
                // failing code maps to UNEXPECTED_SERVER_RESPONSE with the code in the message.
                if (serverCall.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT ||
                        serverCall.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
                {
                    throw new ServerException(FailureCode.CONTENT_DOES_NOT_EXIST, "No content found at " + msgURL);
                }
                else
                {
                    throw new ServerException(FailureCode.UNEXPECTED_SERVER_RESPONSE, "Unexpected server response (" + serverCall.getResponseCode() + ").");
                }
            }

            SyncResponse response = serverCall.response;
            Object data = (response != null ? response.getData() : null);

            if (data != null)
            {
                byte[] bytes;

                // Text data is taken as an error body, not file content. The same response-code
                // split applies, and in the second case the text itself becomes the message.
                if (data instanceof String)
                {
                    if (serverCall.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT ||
                            serverCall.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
                    {
                        throw new ServerException(FailureCode.CONTENT_DOES_NOT_EXIST, "No content found at " + msgURL);
                    }
                    else
                    {
                        throw new ServerException(FailureCode.UNEXPECTED_SERVER_RESPONSE, (String) data);
                    }
                }
                else if (data instanceof byte[])
                {
                    bytes = (byte[]) data;
                }
                else
                {
                    throw new ServerException(FailureCode.UNEXPECTED_SERVER_RESPONSE, "Unexpected response data type");
                }

                fullPath = aOutFile.getAbsolutePath();

                logger.debug("Downloading file content for deviceId=" + deviceId + " from deviceMessageId=" + messageId + " to " + fullPath);
                // Only a byte[] payload reaches this point; its bytes are written to aOutFile
                // through the shared FileDownloader.
                this.downloader.writeBytes(bytes, aOutFile);

                // The callback is told where the file was written and its written length.
                if (callback != null)
                {
                    callback.onDownloadComplete(messageId, aOutFile.getParent(),
                            aOutFile.getName(), aOutFile.length(), null);
                }
                // Returning here skips the failure handling below, so a successful download raises
                // exactly one callback.
                return;
            }
            else
            {
                // A missing response or missing data counts as EMPTY_SERVER_RESPONSE.
                throw new ServerException(FailureCode.EMPTY_SERVER_RESPONSE, "null response");
            }
        }
        catch (Exception ioex)
        {
            ex = ioex;
        }

        // ex is always set here, because this point is reached only through the catch. The message
        // combines the message name, the ids and the exception text, and is used for both the log
        // and the callback.
        StringBuilder errorMsg = new StringBuilder().append("Unable to download file content")
                .append(" for messageName=").append(aDeviceMessage.getMessageName())
                .append(" for messageId=").append(aDeviceMessage.getMessageId())
                .append(" for deviceId=").append(deviceId).append(". ")
                .append(ex.getMessage());
        logger.warn(errorMsg.toString(), ex);

        if (callback != null)
        {
            // ServerException carries its failure code in status; any other exception maps to
            // DEVICE_MESSAGE_DOWNLOAD_FAILED.
            FailureCode status = (ex instanceof ServerException ? ((ServerException)ex).status : FailureCode.DEVICE_MESSAGE_DOWNLOAD_FAILED);
            callback.onDownloadFailed(messageId, status, errorMsg.toString(),
                    ex);
        }
    }
}
