/*
 * Resolves, per remote device ID, the upload URL for each data type name. It fetches an upload
 * configuration over HTTPS and caches the parsed result. getUploadEndpoint and getEndpointKeys
 * read the endpoints table and call refreshEndpoints when needed. refreshEndpoints first seeds the
 * table from the config string the data callback already holds, then queries the server in up to
 * four attempts and hands an accepted body to parseEndpoints, which fills the table through
 * storeEndpoints. Failures are recorded per device through storeInquiryException, where callers
 * read them to explain a missing endpoint.
 */
package app.sync.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.device.datatypes.DeviceProfile;

import app.sync.SyncInitialization;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sync.device.FailureCode;
import sync.device.TransferItem;
import sync.device.DeviceSyncHost;
import app.sync2.BaseSyncDataCallback;
import app.sync2.SyncInitializer;
import app.endpoints.ServerEnvironment;
import app.logger.Glogger;
import app.net.tls.Tls12Helper;
import app.util.CommonUtils;
import g.e.a.handshake.Gdi;
import org.slf4j.Logger;

@SuppressWarnings("unused")
public class UploadEndpointConfig {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static UploadEndpointConfig instance = null;

    /**
     * Application context taken from the constructor argument, so the long-lived shared instance
     * holds the application-wide context rather than the caller's.
     */
    @NonNull public final Context context;
    /**
     * Device ID to a table of data type name to upload URL; storeEndpoints replaces a device's
     * table as a whole.
     */
    @NonNull public final Hashtable<Long, Hashtable<String, String>> endpoints;
    /**
     * Device ID to the latest failure seen while fetching or parsing that device's configuration;
     * a later failure overwrites an earlier one, and a successful store removes it.
     */
    @NonNull public final Hashtable<Long, FailureCode> inquiryExceptions;
    @NonNull public final Logger logger;

    /**
     * Creates the instance on the first call only; the context passed on later calls is ignored.
     */
    public static UploadEndpointConfig getInstance(@NonNull Context context)
    {
        if(instance == null)
        {
            instance = new UploadEndpointConfig(context);
        }
        return instance;
    }

    /**
     * Returns the configured data type names, or null for a negative ID or when no table exists
     * after the refresh. It refreshes first, so it can block on network requests. The result is
     * the stored table's key-set view, so changes to it reach the table.
     */
    public Set<String> getEndpointKeys(long aRemoteDeviceId) {
        Set<String> keys = null;
        if(aRemoteDeviceId > -1)
        {
            refreshEndpoints(aRemoteDeviceId);
            Hashtable<String, String> endpointForUnit = endpoints.get(aRemoteDeviceId);
            if (endpointForUnit != null) {
                keys = endpointForUnit.keySet();
            }
        }
        return keys;
    }

    /**
     * Maps a device ID and file subtype to an upload URL, or null. syncHost is asked about each
     * profile registered for the unit, in order, and the first non-null name wins. The cached
     * table is tried first, and a refresh runs only when the device has no table or the name has
     * no URL, so a known URL costs no network call. aFileType is only logged.
     */
    @SuppressWarnings("ConstantConditions")
    public String getUploadEndpoint(DeviceSyncHost syncHost,
                                    long aRemoteDeviceId,
                                    byte aFileType,
                                    byte aFileSubType)
    {
        String lServerName = null;
        String key = null;
        if(aRemoteDeviceId > -1 && aFileSubType != TransferItem.invalidSubType)
        {
            DeviceProfile[] profiles =
                    Gdi.getInstance(context)
                            .core
                            .bleHelper
                            .getProfilesByUnitId(aRemoteDeviceId);

            for (DeviceProfile profile : profiles) {
                key = syncHost.lookupName(profile.getMacAddress(), aFileSubType);
                if (key != null) {
                    break;
                }
            }

            // A null or empty name leaves the result null, with no refresh.
            if(!TextUtils.isEmpty(key))
            {
                Hashtable<String, String> endpointForUnit = endpoints.get(aRemoteDeviceId);
                if(endpointForUnit != null && endpointForUnit.get(key) != null)
                {
                    lServerName = endpointForUnit.get(key);
                }
                else
                {
                    // The refresh may replace the table or leave it absent, so the table is read
                    // again.
                    refreshEndpoints(aRemoteDeviceId);
                    endpointForUnit = endpoints.get(aRemoteDeviceId);
                    if(endpointForUnit != null)
                    {
                        lServerName = endpointForUnit.get(key);
                    }
                }
            }
        }
        logger.info("getUploadEndpoint: " + lServerName + " for device ID ["+aRemoteDeviceId+"], aFileType ["+aFileType+"], aFileSubType ["+aFileSubType+"]");
        return lServerName;
    }

    /**
     * Message patterns for endpoint failures; those with %d or %s are filled through
     * String.format, e.g. INVALID_REMOTE_DEVICE_ID with ID 42 gives "Invalid unit ID (42)".
     */
    public enum EndpointError {
        EMPTY_SERVER_RESPONSE("Empty server response"),
        UNEXPECTED_SERVER_RESPONSE("Unexpected server response (%d)"),
        EMPTY_SERVER_ENDPOINTS_DEFINITION("Empty server endpoints definition"),
        INVALID_REMOTE_DEVICE_ID("Invalid unit ID (%d)"),
        JSON_EXCEPTION("Encountered JSONException (%s)");

        public final String message;

        EndpointError(String text) {
            message = text;
        }
    }


    public UploadEndpointConfig(@NonNull Context context)
    {
        this.endpoints = new Hashtable<>();
        this.inquiryExceptions = new Hashtable<>();
        this.logger = Glogger.getLogger("SYNC#UploadEndpointConfig");
        this.context = context.getApplicationContext();
    }


    /**
     * Loads a device's endpoint table: from the callback's stored config string when the table has
     * no entry yet, then from the server for any non-negative ID. A fetched body that parses is
     * written back to uploadConfigs for later seeding. The outcome shows only in endpoints and
     * inquiryExceptions.
     */
    public final void refreshEndpoints(long aRemoteDeviceId)
    {
        StringBuilder builder = null;
        String endpointsString;
        int attempt = 1;
        // When the stored string parses, the device has a table even if every network attempt
        // below fails.
        if(!endpoints.containsKey(aRemoteDeviceId))
        {
            endpointsString = ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).uploadConfigs.get(aRemoteDeviceId);
            if(endpointsString != null)
            {
                parseEndpoints(aRemoteDeviceId, endpointsString);
            }
        }
        // A negative ID skips the network, so builder stays null and nothing more happens.
        if(aRemoteDeviceId > -1)
        {
            String omtHostName;
            // A non-empty upload URL from the data delegate takes precedence. Otherwise ordinals 0
            // and 1 select their own fixed hosts, and any other ordinal keeps the default assigned
            // before the switch.
            if(!TextUtils.isEmpty(((SyncInitialization.DataDelegate) SyncInitializer.getDataCallback()).getUploadUrl())) {
                omtHostName = ((SyncInitialization.DataDelegate) SyncInitializer.getDataCallback()).getUploadUrl();
            }
            else {
                omtHostName = "https://omt-staging.example/UploadConfigurationService/UnitUploadSettings/";
                switch (((SyncInitialization.DataDelegate) SyncInitializer.getDataCallback()).getEnvironment().ordinal()) {
                    case 0:
                        omtHostName = "https://omt.example/UploadConfigurationService/UnitUploadSettings/";
                        break;
                    case 1:
                        omtHostName = "https://omt-cn.example/UploadConfigurationService/UnitUploadSettings/";
                        break;
                }
            }

            StringBuilder urlBuilder = new StringBuilder(omtHostName);
            // Ensures one separator before the ID, e.g. a base without a trailing slash and device
            // 7 gives base + "/7", then the query.
            if (!omtHostName.endsWith("/"))
            {
                urlBuilder.append("/");
            }
            urlBuilder.append(aRemoteDeviceId);
            urlBuilder.append("?clientId=YOUR_CLIENT_ID");
            // up to four attempts until a configuration has been read
            while (attempt <= 4 && builder == null)
            {
                // Each pass opens a new connection. 200 reads the body and ends the loop. Other
                // 2xx codes pause and retry. 4xx with an error body stops, and 500 stops. 501–599
                // pause and retry. A non-2xx code without an error body records the status, pauses
                // and retries. An exception records NO_RESPONSE_ON_UPLOAD_CONFIG, pauses and
                // retries.
                BufferedReader reader = null;
                try {
                    URL url = new URL(urlBuilder.toString());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    Tls12Helper.Companion.configureConnection(connection);
                    // Each attempt can wait up to 10 s to connect and 15 s to read, plus a 1 s
                    // pause, so four attempts can take about 104 s.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    CommonUtils.setSyncTypeHeader(connection);
                    logger.info("Attempt#" + attempt + ": " + url);
                    final int statusCode = connection.getResponseCode();
                    if (statusCode >= HttpURLConnection.HTTP_OK && statusCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                        if (connection.getInputStream() != null) {
                            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                            // Any 2xx code opens the body, but only 200 is read and accepted; e.g.
                            // 204 gets a one-second pause and another attempt.
                            if (statusCode == HttpURLConnection.HTTP_OK) {
                                builder = readResponse(reader);
                                break;
                            }
                            logger.info("Upload Config statuscode :" + statusCode);
                            Thread.sleep(1000);
                        } else {
                            // A 2xx response with no input stream records EMPTY_SERVER_RESPONSE
                            // and retries at once, without a pause.
                            FailureCode code = FailureCode.EMPTY_SERVER_RESPONSE;
                            code.detail = code.message;
                            storeInquiryException(aRemoteDeviceId, code);
                        }
                    }
                    else if (connection.getErrorStream() != null) {
                        reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                        StringBuilder sb = readResponse(reader);
                        logger.error(sb.toString());

                        if (statusCode >= HttpURLConnection.HTTP_BAD_REQUEST && statusCode < 500) {
                            FailureCode code = FailureCode.INVALID_SERVER_ENDPOINT;
                            code.detail = code.message;
                            storeInquiryException(aRemoteDeviceId, code);
                            logger.error("UploadConfig StatusCode : " + statusCode);
                            break; // no retry on Client side error
                        }
                        else if (statusCode >= 500 && statusCode < 600)
                        {
                            logger.error("UploadConfig StatusCode : " + statusCode);
                            FailureCode code = FailureCode.EMPTY_SERVER_RESPONSE;
                            code.detail = code.message;
                            storeInquiryException(aRemoteDeviceId, code);
                            // For 500 this store replaces the EMPTY_SERVER_RESPONSE just recorded,
                            // since each device keeps one exception, so callers see
                            // UNEXPECTED_SERVER_RESPONSE.
                            if(statusCode == 500)
                            {
                                FailureCode unexpectedServerCode = FailureCode.UNEXPECTED_SERVER_RESPONSE;
                                unexpectedServerCode.detail = unexpectedServerCode.message;
                                storeInquiryException(aRemoteDeviceId, unexpectedServerCode);
                                break;
                            }
                            Thread.sleep(1000);
                        }
                    }
                    else
                    {
                        FailureCode code = FailureCode.UNEXPECTED_SERVER_RESPONSE;
                        code.detail = "status code:" + statusCode;
                        storeInquiryException(aRemoteDeviceId, code);
                        Thread.sleep(1000);
                    }
                }
                catch (Exception e) {
                    logger.debug("Exception from server in getting Upload config from server!",e);
                    // Falls back to the class name when the exception has no message, so the
                    // stored detail is never null.
                    String message = (e.getMessage() != null ? e.getMessage() : e.getClass().getName());
                    FailureCode code = FailureCode.NO_RESPONSE_ON_UPLOAD_CONFIG;
                    code.detail = message;
                    storeInquiryException(aRemoteDeviceId, code);

                    // The sleep needs its own handler because InterruptedException is checked and
                    // cannot escape this catch block; an interrupt is dropped and the loop goes
                    // on.
                    try {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException ignored) {}
                }
                finally
                {
                    if (reader != null) {
                        try {
                            reader.close();
                        }
                        catch (Exception ioe)
                        {
                            logger.error("Exception in closing input reader"+ioe.toString());
                        }
                    }
                }
                attempt++;
            }
        }
        // builder is non-null only after a 200 body was read.
        endpointsString = (builder != null) ? builder.toString() : null;
        if (endpointsString != null) {
            // A body containing DataTypes is treated as a configuration and cached in
            // uploadConfigs only when parsing succeeds, so seeding never reuses a body that failed
            // to parse.
            if(endpointsString.contains("DataTypes")) {
                if(parseEndpoints(aRemoteDeviceId, endpointsString))
                {
                    ((BaseSyncDataCallback) SyncInitializer.getDataCallback()).uploadConfigs
                        .put(aRemoteDeviceId, endpointsString);
                }
            } else
            {
                try {
                    // Other bodies are error reports: an ExceptionMessage field becomes the stored
                    // detail, and anything else is recorded as an invalid unit ID.
                    if(endpointsString.contains("ExceptionMessage")) {
                        JSONObject object = new JSONObject(endpointsString);
                        endpointsString = object.getString("ExceptionMessage");
                        FailureCode code = FailureCode.OMT_EXCEPTION_MESSAGE;
                        code.detail = endpointsString;
                        storeInquiryException(aRemoteDeviceId, code);
                    }
                    else
                    {
                        String message = String.format(EndpointError.INVALID_REMOTE_DEVICE_ID.message, aRemoteDeviceId);
                        FailureCode code = FailureCode.REMOTE_DEVICE_EXCEPTION;
                        code.detail = message;
                        storeInquiryException(aRemoteDeviceId, code);
                    }
                } catch (JSONException e)
                {
                    String message = String.format(EndpointError.JSON_EXCEPTION.message, e.getMessage());
                    FailureCode code = FailureCode.JSON_EXCEPTION;
                    code.detail = message;
                    storeInquiryException(aRemoteDeviceId, code);
                }
            }
        }
    }

    /**
     * Joins lines with a newline after each, e.g. "a" and "b" give "a\nb\n". On IOException the
     * text read so far is returned and the error only logged, so the result is never null.
     */
    public final StringBuilder readResponse(BufferedReader reader)
    {
        StringBuilder builder = null;
        try{
            builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
            {
                builder.append(line);
                builder.append("\n");
            }
        }
        catch(IOException ioe)
        {
            logger.error("IOException in readInputReader" + ioe.toString());
        }
        return builder;
    }

    /**
     * Builds a new name-to-URL table from DataTypes, taking each DataTypeName and the Url of its
     * first UploadLocations item. Entries with an empty UploadLocations are skipped, so the stored
     * table may be empty while true is returned. A missing field throws JSONException, which
     * records JSON_EXCEPTION and leaves the existing table untouched.
     */
    public final boolean parseEndpoints(long aRemoteDeviceId, String aEndpointsString) {
        Hashtable<String, String> endpoints;
        try {
            JSONObject object = new JSONObject(aEndpointsString);
            JSONArray array = object.getJSONArray("DataTypes");
            if (array != null && array.length() > 0) {
                int length = array.length();
                endpoints = new Hashtable<>();
                for (int ii = 0; ii < length; ++ii) {
                    JSONObject jsonObj = array.getJSONObject(ii);
                    String types = jsonObj.getString("DataTypeName");
                    JSONArray jsonObjectArray = jsonObj.getJSONArray("UploadLocations");
                    String urls = null;
                    if (jsonObjectArray.length() > 0) {
                        JSONObject baseObject = jsonObjectArray.getJSONObject(0);
                        if (baseObject != null) {
                            urls = baseObject.getString("Url");
                        }
                    }
                    if (types != null && urls != null)
                    {
                        ServerEnvironment environment = ((SyncInitialization.DataDelegate) SyncInitializer.getDataCallback()).getEnvironment();
                        // environments after the first three use their own host in place of the test host
                        switch(environment.ordinal()){
                            case 0:
                            case 1:
                            case 2:
                                break;
                            default:
                                // For ordinals above 2, e.g. 3, each occurrence of the test
                                // environment's connect host in the URL becomes that environment's
                                // host; ordinals 0 to 2 keep the URL as served.
                                urls = urls.replace(ServerEnvironment.TEST.connectHost, environment.connectHost);
                        }
                        // Trimming makes a name " abc " match lookups for "abc"; a repeated name
                        // keeps the last URL.
                        endpoints.put(types.trim(), urls.trim());
                    }
                }
                storeEndpoints(aRemoteDeviceId, endpoints);
                return true;
            }
            // empty data type list
            FailureCode code = FailureCode.EMPTY_SERVER_ENDPOINTS_DEFINITION;
            code.detail = EndpointError.EMPTY_SERVER_ENDPOINTS_DEFINITION.message;
            storeInquiryException(aRemoteDeviceId, code);
            return false;
        } catch (JSONException exception) {
            String message = String.format(EndpointError.JSON_EXCEPTION.message, exception.getMessage());
            FailureCode code = FailureCode.JSON_EXCEPTION;
            code.detail = message;
            storeInquiryException(aRemoteDeviceId, code);
        }
        return false;
    }

    /**
     * Replaces the device's whole table and clears its recorded exception; a null table changes
     * nothing.
     */
    public final void storeEndpoints(long aRemoteDeviceId, Hashtable<String, String> aEndpoints) {
        logger.info("addToEndpointDictionary: aRemoteDeviceId="+aRemoteDeviceId+", endpoints="+aEndpoints);
        if (aEndpoints != null)
        {
            inquiryExceptions.remove(aRemoteDeviceId);
            endpoints.put(aRemoteDeviceId, aEndpoints);
        }
        logger.info("addToEndpointDictionary: endpointDictionary=" + endpoints.toString()
                + "; endpointInquiryExceptionDictionary=" + inquiryExceptions.toString());
    }

    /**
     * Keeps only the latest failure per device; a null failure is ignored.
     */
    public final void storeInquiryException(long aRemoteDeviceId, FailureCode aException) {
        logger.debug("addToEndpointInquiryExceptionDictionary: aRemoteDeviceId="+aRemoteDeviceId+", exception="+aException);
        if (aException != null)
        {
            inquiryExceptions.put(aRemoteDeviceId, aException);
        }
        logger.debug("addToEndpointInquiryExceptionDictionary: endpointInquiryExceptionDictionary=" + inquiryExceptions.toString());
    }

    /**
     * True only for file type -1 with subtype -11; every other pair gives false.
     */
    @SuppressWarnings("unused")
    public boolean isSupportedType(byte aFileType, byte aFileSubType)
    {
        if(aFileType == (byte)-1 && aFileSubType == (byte)-11)
        {
            return true;
        }
        return false;
    }
}
