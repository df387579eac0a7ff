/*
 * Assembles and uploads a diagnostic sync report. The constructor picks a report environment from
 * the data callback's environment ordinal, and buildHeaders supplies the JSON and client headers
 * that callers pass into the two network methods. initLogBuffers writes a banner into the shared
 * scratch and sync log buffers only when each is not yet marked, so it should run before other
 * code appends to them. postReport joins a heading, bLog and both buffers into one JSON object,
 * gzips and POSTs it, and logs the reply; fetchFlag GETs a URL and reads a boolean. I/O failures
 * in both are logged, not thrown.
 */
package sync.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.logger.Glogger;
import app.sync2.SyncDataCallback;
import app.net.tls.Tls12Helper;
import app.sync.buffer.ScratchBuffer;
import app.sync2.SyncInitializer;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.CharBuffer;
import java.nio.charset.MalformedInputException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncReportUploader {

    /**
     * Report server roots; the constructor picks one, but postReport and fetchFlag take full URLs
     * from their callers.
     */
    public enum Environment2 {
        PROD("https://prod.report.example/"),
        CHINA("https://cn.report.example/"),
        TEST("https://test.report.example/");
        public final String baseUrl;

        Environment2(String url) {
            this.baseUrl = url;
        }

    }

    public final org.slf4j.Logger logger;

    /**
     * Banner placed after the heading and before both buffers in every posted report.
     */
    public String bLog = "********************* GFDI & GDI log ************************ \n";

    public Context context;

    public Environment2 environment;


    public SyncReportUploader(Context context) {
        this.context = context;
        logger = Glogger.getLogger("SyncReportUploader");
        // Maps ordinal 0 to PROD, 1 to CHINA and any other ordinal to TEST, so the order of the
        // callback's environment enum decides the target.
        int ordinal = ((SyncDataCallback) SyncInitializer.getDataCallback()).getEnvironment().ordinal();
        if (ordinal == 0) {
            environment = Environment2.PROD;
        } else if (ordinal == 1) {
            environment = Environment2.CHINA;
        } else {
            environment = Environment2.TEST;
        }
    }

    /**
     * Builds the fixed request headers: JSON accept and content type, client name and platform,
     * and the app's version name.
     */
    public final Map<String, String> buildHeaders() {
        final Map<String, String> params = new HashMap<String, String>(5);
        params.put("Accept", "application/json");
        params.put("Content-Type", "application/json");

        // Set the client
        params.put("Garmin-Client-Name", "ConnectMobile");
        // Stays UNKNOWN when the package manager cannot find this package.
        String version = "UNKNOWN";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            // ignore
        }
        // Keeps only the part before the first dash, e.g. "4.2.1-beta" sends "4.2.1"; a dash at
        // position 0 leaves the string whole.
        if (version.indexOf("-") > 0) {
            params.put("Garmin-Client-Version", version.substring(0, version.indexOf("-")));
        } else {
            params.put("Garmin-Client-Version", version);
        }
        params.put("Garmin-Client-Platform", "Android");

        return params;
    }


    /**
     * Initialise scratch and sync buffers with appropriate header
     */
    public void initLogBuffers() {
        //Check if the scratch log buffer is "dirty"
        ScratchBuffer scratch = ScratchBuffer.getInstance();
        // mDirty false means the header has not been written, so any old text is cleared and the
        // header written; setting mDirty makes later calls leave the accumulated logs untouched as
        // long as the flag stays set.
        if (!scratch.mDirty) {
            if (scratch.mBuffer == null) {
                scratch.mBuffer = new StringBuffer("**************** Device interface logs ***********\n");
            } else {
                scratch.mBuffer.replace(0, scratch.mBuffer.length(), "");
                scratch.mBuffer.append("**************** Device interface logs ***********\n");
            }
            scratch.mDirty = true;
        }

        //Now do exactly the same for the sync buffer
        SyncLogBuffer synclog = SyncLogBuffer.getInstance();
        // Same pattern keyed on hasHeader; SyncLogBuffer.reset clears the flag, so the next call
        // writes a fresh header.
        if (!synclog.hasHeader) {
            if (synclog.buffer == null) {
                synclog.buffer = new StringBuffer("**************** Sync logs ***********\n");
            } else {
                synclog.buffer.replace(0, synclog.buffer.length(), "");
                synclog.buffer.append("**************** Sync logs ***********\n");
            }
            synclog.hasHeader = true;
        }
    }

    /**
     * GET the given URL and return the last non-empty line of the response parsed as a flag.
     *
     * @param url address to query
     * @param headers request headers
     * @return parsed flag, false if none was read
     */
    public final boolean fetchFlag(final URL url, Map<String, String> headers) {
        // Returns the last non-empty trimmed line parsed with Boolean.parseBoolean, which is true
        // only for "true" in any case; e.g. lines "true", "", "no" give false.
        Boolean output = false;
        InputStream input = null;

        try {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            Tls12Helper.Companion.configureConnection(urlConnection);
            urlConnection.setRequestMethod("GET");

            // Null headers send the request with only the connection defaults and the TLS setup.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    urlConnection.addRequestProperty(header.getKey(), header.getValue());
                }
            }

            input = urlConnection.getInputStream();


            BufferedReader reader;
            String line;

            reader = new BufferedReader(new InputStreamReader(input));
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    output = Boolean.parseBoolean(line);
                }
            }
        } catch (MalformedInputException ex) {
            logger.error("MalformedInputException", ex);
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        } catch (Throwable ex) {
            // Any failure, including unchecked errors, is logged and leaves the result false; the
            // stream is closed in every case.
            logger.error(ex.getMessage(), ex);
        } finally {
            closeQuietly(input);
        }
        return output;
    }

    /**
     * POST the gzipped log to the given URL.
     *
     * @param url path to send the log to
     * @param syncGUID unit ID sent with the log
     * @param headers parameter list to send over
     * @param heading first line of the log
     */
    public final void postReport(final URL url, String syncGUID, Map<String, String> headers, String heading) {
        StringBuffer scratchBuffer = ScratchBuffer.getInstance().mBuffer;
        StringBuffer syncBuffer = SyncLogBuffer.getInstance().buffer;
        // Report order: heading, newline, bLog, then the scratch buffer and the sync buffer, each
        // skipped when null.
        String report = heading + "\n" + bLog
                + (scratchBuffer != null ? scratchBuffer.toString() : "")
                + (syncBuffer != null ? syncBuffer.toString() : "");
        final String wholeLog = report;
        final String UID = syncGUID;

        // now, run the POST
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            Tls12Helper.Companion.configureConnection(urlConnection);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");

            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    urlConnection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            //add request Content type
            urlConnection.addRequestProperty("content-Encoding","gzip");

            OutputStream output = urlConnection.getOutputStream();

            // create body to send
            String body = "";
            try {
                // The syncGUID argument goes into UnitID, while SyncGUID gets a fresh random UUID
                // on every post.
                JSONObject requestObject = new JSONObject();
                requestObject.put("UnitID", UID);
                requestObject.put("SyncGUID", UUID.randomUUID().toString());
                requestObject.put("Body", wholeLog);
                body = requestObject.toString();//converting JSONObject to Sting
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The body is gzipped to match the content-Encoding header; if the JSON step failed,
            // body is empty and a gzip stream of nothing is still sent.
            GZIPOutputStream gzipOutputStream = null;
            try {
                gzipOutputStream = new GZIPOutputStream(new BufferedOutputStream(output));
                gzipOutputStream.write(body.getBytes());
                gzipOutputStream.flush();
            } finally {
                if (gzipOutputStream != null) {
                    // Closing finishes the gzip trailer and the request body, which must happen
                    // before getResponseCode reads the reply.
                    gzipOutputStream.close();
                }
            }

            int rc = urlConnection.getResponseCode();

            InputStream input = null;
            try {
                // A 200 reply is read from the input stream, any other code from the error stream.
                if (rc == HttpURLConnection.HTTP_OK) {
                    input = urlConnection.getInputStream();
                } else {
                    input = urlConnection.getErrorStream();
                }
                // Having no readable stream ends the method without logging a reply.
                if (input == null) {
                    return;
                }


                StringBuilder out = new StringBuilder();
                // The reply is decoded as UTF-8 in chunks of up to 1024 characters and logged at
                // info level.
                Readable in = new InputStreamReader(input, "UTF-8");
                CharBuffer charBuffer  = CharBuffer.allocate(1024);

                int read = in.read(charBuffer);
                while(read != -1){
                    charBuffer.flip();
                    out.append(charBuffer, 0, read);
                    read = in.read(charBuffer);
                }
                logger.info("BluetoothLog : " + out.toString());

            } finally {
                closeQuietly(input);
            }

        } catch (MalformedInputException ex) {
            logger.error(ex.getMessage(), ex);
        } catch (IOException ex) {
            logger.error(ex.getMessage(), ex);
        }
    }

    /**
     * Null is ignored and any close failure, even an Error, is only logged as a warning, so
     * finally blocks never throw from here.
     */
    public static void closeQuietly(final Closeable in) {
        if (in != null) {
            try {
                in.close();
            } catch (Throwable ex) {
                Log.w(SyncReportUploader.class.getSimpleName(), "Cannot close stream", ex);
            }
        }
    }
}
