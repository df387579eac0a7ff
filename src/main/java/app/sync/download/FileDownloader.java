package app.sync.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.garmin.android.lib.connectdevicesync.exception.ServerException;

import app.logger.Glogger;
import app.util2.FutureUtil;
import app.net.tls.Tls12Helper;
import app.util.CommonUtils;
import sync.device.FailureCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileDownloader {
    public final org.slf4j.Logger logger = Glogger.getLogger("SYNC#DownloadHelper");

    /**
     * Performs an HTTP HEAD request to the given url to see if anything exists there.
     *
     * @param urlStr        The url string to check.
     * @param redirectCount The number of redirects already followed.
     * @return {@code true} if something exists at the given url, {@code false} otherwise.
     */
    public boolean urlExists(final String urlStr, int redirectCount) {
        // Any IOException, including a malformed or relative Location that new URL rejects, ends
        // as false rather than an exception.
        try {
            URL url = new URL(urlStr);
            HttpURLConnection huc = (HttpURLConnection) url.openConnection();
            Tls12Helper.Companion.configureConnection(huc);
            // Connect and read timeouts match those used for the download.
            huc.setConnectTimeout(10 * 1000);
            huc.setReadTimeout(15 * 1000);
            huc.setRequestMethod("HEAD");
            // Redirects are followed by hand below so the hop count can be capped. Callers passing
            // 0 allow up to five hops, and a sixth redirect answers false.
            huc.setInstanceFollowRedirects(false);
            int responseCode = huc.getResponseCode();
            switch (responseCode) {
                case 200: //Successful request
                    return true;
                case 404://Not Found so no such a url
                    return false;
                case 302://Redirect URL, we have to try with new Location
                case 301://Redirect URL, we have to try with new Location
                    String location = huc.getHeaderField("Location");
                    // follow at most 5 redirects
                    if (redirectCount < 5 && !TextUtils.isEmpty(location)) {
                        return this.urlExists(location, redirectCount + 1);
                    }
                    return false;
                // Any other status, including other 2xx and 3xx codes, counts as absent.
                default:
                    logger.error("Expecting only 200, 301, 302, 404 but got " + responseCode);
                    return false;
            }
        } catch (IOException e) {
            logger.error("IOException [" + urlStr + "].", e);
        }
        return false;
    }

    /**
     * Downloads software update file from the given URL to local storage of the smart phone
     *
     * @param urlStr   The URL to download the file from
     * @param destFile The local file name in which software update will be saved
     * @param context  Android context.
     * @throws ServerException when the URL or the destination is invalid, the server responds with
     *                         anything but 200, or the download fails. A malformed URL is
     *                         reported as an invalid URL.
     */
    @SuppressLint("NewApi")
    public void downloadSoftwareUpdate(final String urlStr, final File destFile, final Context context)
            throws ServerException {
        if (TextUtils.isEmpty(urlStr)) {
            throw new ServerException(
                    FailureCode.INVALID_SOFTWARE_UPDATE_FILE_URL,
                    "Unable to get software update. Invalid URL [" + urlStr + "]");
        }

        if (destFile == null) {
            throw new ServerException(
                    FailureCode.TEMP_FILE_WRITE_FAILED,
                    "Unable to get software update. Invalid destination [" + null + "]");
        }
        // Declared outside the try so the finally block can close whatever stream was opened.
        InputStream is = null;
        try {
            // Url object
            URL url = new URL(urlStr);
            // create the HttpURLConnection instance
            final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            Tls12Helper.Companion.configureConnection(connection);

            // 10 s to connect, 15 s between reads.
            int timeoutConnection = 10000;
            connection.setConnectTimeout(timeoutConnection);
            int timeoutSocket = 15000;
            connection.setReadTimeout(timeoutSocket);
            // Must come before getResponseCode, which sends the request; request properties cannot
            // be changed after connecting.
            CommonUtils.setSyncTypeHeader(connection);

            final int statusCode = connection.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new ServerException(
                        FailureCode.UNEXPECTED_SERVER_RESPONSE,
                        "Unable to get software update for " + urlStr + ". Unexpected server response [" + statusCode + "]. Expected ["
                                + HttpURLConnection.HTTP_OK + "].");
            }

            is = connection.getInputStream();
            // A null stream leaves the destination untouched, and the method returns normally.
            if (is != null) {
                copyStream(is, destFile);
            }
        } catch (final UnsupportedEncodingException e) {
            // These catches must stay ahead of the IOException catch because they are its
            // subclasses; a malformed URL is reported as an invalid URL.
            logger.error("Bad URL [" + urlStr + "].", e);
        } catch (final MalformedURLException e) {
            logger.error("Malformatted URL [" + urlStr + "].", e);
            throw new ServerException(
                    FailureCode.INVALID_SOFTWARE_UPDATE_FILE_URL,
                    "Unable to get software update. Invalid URL [" + urlStr + "]");
        } catch (final ConnectException e) {
            FailureCode errCode = FailureCode.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED;
            String errMessage = e.getMessage();

            // Network state is checked only after the failure, to pick the more specific code for
            // the caller.
            if (!FutureUtil.isNetworkConnected(context)) {
                errCode = FailureCode.NO_NETWORK_CONNECTIVITY;
                errMessage = "Unable to get software update. Intermittent or no network connectivity.";
            }
            throw new ServerException(errCode, errMessage);
        } catch (final IOException e) {
            final FailureCode errCode = FailureCode.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED;
            final String errMessage = e.getMessage();
            throw new ServerException(errCode, errMessage);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (final Exception ex) {
                logger.warn("Exception in closing input stream" + ex.toString());
            }
        }
    }

    /**
     * Copy the contents of input stream to the given destination file
     *
     * @param is   Input stream
     * @param file Destination file where input stream data would be written
     * @throws ServerException when IOException happens
     */
    public void copyStream(final InputStream is, final File file) throws ServerException {
        ReadableByteChannel src = null;
        WritableByteChannel dest = null;
        try {
            // Closing this channel in the finally block also closes the stream passed in.
            src = Channels.newChannel(is);
            // Opening without append truncates an existing file, so a failed copy leaves only what
            // was written before the failure.
            dest = Channels.newChannel(new FileOutputStream(file));

            // One 1 KiB direct buffer is reused for every read.
            final ByteBuffer buffer = ByteBuffer.allocateDirect(1024);
            while (src.read(buffer) != -1) {
                buffer.flip();// Prepare the buffer to be drained
                dest.write(buffer);
                // compact keeps any bytes the write did not take, so nothing is lost when a write
                // is partial.
                buffer.compact();// Make buffer ready for next writing
            }
            // After end of stream the buffer may still hold bytes from a short write; this drains
            // them.
            buffer.flip();// Draining of the buffer

            while (buffer.hasRemaining()) {
                dest.write(buffer);
            }
        } catch (final IOException e) {
            throw new ServerException(FailureCode.TEMP_FILE_WRITE_FAILED, e.getMessage());
        } finally {
            if (src != null) {
                try {
                    src.close();
                } catch (final IOException e) {
                    logger.error("Exception closing ReadableByteChannel.", e);
                }
            }
            if (dest != null) {
                try {
                    dest.close();
                } catch (final IOException e) {
                    logger.error("Exception closing WritableByteChannel.", e);
                }
            }
        }
    }

    /**
     * Write given raw bytes to the file.
     */
    public void writeBytes(byte[] content, File file) throws ServerException {
        FileOutputStream fos = null;
        try {
            // false means the file is replaced, not appended to.
            fos = new FileOutputStream(file, false);
            fos.write(content);
        } catch (IOException e) {
            throw new ServerException(FailureCode.TEMP_FILE_WRITE_FAILED, e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // closing failures are ignored
                }
            }
        }
    }

    public String joinUrl(String base, String relative) {
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(relative)) {
            return null;
        }

        StringBuilder builder = new StringBuilder(base);
        if (!base.endsWith("/") && !relative.startsWith("/")) {
            builder.append("/");
        }
        builder.append(relative);

        String result = builder.toString();

        // Only a lowercase "http:" prefix is rewritten; other schemes and "HTTP:" are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && result.startsWith("http:")) {
            // From API 28 on, http urls are rewritten to https.
            result = result.replaceFirst("http:", "https:");
        }
        return result;
    }
}
