/*
 * Writes each OkHttp request and response to the app log through Logging.i, once the response has
 * come back. intercept runs the call and passes the request, connection and response to logData.
 * logData chooses how much to write: internal and beta builds log every call with headers and
 * bodies, while other builds log only non-2xx responses at mLogLevel. logCall formats the request
 * and response lines, and log splits each message into pieces of at most MAX_LOG_LENGTH
 * characters.
 */
package com.garmin.android.apps.vivokid.network.response;

import com.garmin.android.apps.vivokid.network.request.NetworkException;
import com.garmin.android.apps.vivokid.util.Logging;

import app.util2.AppInfo;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    /**
     * Maximum number of characters written per log line.
     */
    public static final int MAX_LOG_LENGTH = 3900;

    /**
     * Default charset for decoding a body whose content type is absent or names no charset.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * When non-null, this string replaces the real request URL in both the request line and the
     * response line; only the constructor sets it.
     */
    public String mUrl;
    /**
     * Level used for failed responses in builds that are neither internal nor beta; the
     * constructor fixes it at BASIC, which writes only the request line and the response line.
     */
    public HttpLoggingInterceptor.Level mLogLevel;

    public LoggingInterceptor(final String baseUrl, final String urlFormat) {
        mLogLevel = HttpLoggingInterceptor.Level.BASIC;
        // mUrl stays null only in an internal build that is not beta; every other build logs the
        // plain concatenation baseUrl + urlFormat in place of each real URL.
        if (!AppInfo.isInternalBuild() || AppInfo.isBetaBuild()) {
            mUrl = baseUrl + urlFormat;
        }
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        // OkHttp returns null here for application interceptors; logCall then shows HTTP/1.1 as
        // the protocol.
        Connection connection = chain.connection();
        try {
            Response response = chain.proceed(request);
            logData(request, connection, response);
            return response;
        } catch (NetworkException e) {
            Response response = e.getResponse();
            if (response != null) {
                logData(request, connection, response);
            }
            throw e;
        }
    }

    /**
     * True only for a Content-Encoding other than identity, compared ignoring case: gzip gives
     * true, while IDENTITY or a missing header gives false; bodies that test true are not decoded
     * as text.
     */
    private static boolean bodyEncoded(final Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Each pass of the for loop writes one source line in chunks, and the loop's i++ steps over
     * the newline itself. For "ab\ncd" it logs "ab" and then "cd"; a line of 8000 characters
     * becomes chunks of 3900, 3900 and 200. An empty message never enters the loop, so nothing is
     * written for it.
     */
    private void log(final String message) {
        // Split by line, then ensure each line can fit into the maximum log length.
        for (int i = 0, length = message.length(); i < length; i++) {
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : length;
            do {
                int end = Math.min(newline, i + MAX_LOG_LENGTH);
                Logging.i("OkHttp", message.substring(i, end));
                i = end;
            } while (i < newline);
        }
    }

    /**
     * Follows the HttpLoggingInterceptor levels: NONE writes nothing, BASIC writes only the
     * request and response lines, HEADERS adds every header, and BODY adds the decoded bodies.
     */
    private void logCall(final HttpLoggingInterceptor.Level logLevel, final Request request,
                         final Connection connection, final Response response)
            throws IOException {
        if (logLevel == HttpLoggingInterceptor.Level.NONE) {
            return;
        }
        boolean logBody = logLevel == HttpLoggingInterceptor.Level.BODY;
        boolean logHeaders = logBody || logLevel == HttpLoggingInterceptor.Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String url = mUrl != null ? mUrl : request.url().toString();
        String requestStartMessage = "--> " + request.method() + ' ' + url + ' ' + protocol;
        // When headers are not logged, the body size goes on the request line; contentLength() is
        // -1 when the size is unknown, which gives "(-1-byte body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        log(requestStartMessage);

        if (logHeaders) {
            // Content-Type and Content-Length come from the body and are logged first, which is
            // why the header loop below skips request headers with those names.
            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    log(name + ": " + headers.value(i));
                }
            }

            // Body text is written only at BODY level, only when the request has a body, and only
            // when that body has no non-identity Content-Encoding.
            if (!logBody || !hasRequestBody) {
                log("--> END " + request.method());
            } else if (bodyEncoded(request.headers())) {
                log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // writeTo copies the whole body into a local buffer so that it can be read back as
                // text.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(UTF8) returns the charset named in the content type, or UTF-8 when
                    // it names none.
                    charset = contentType.charset(UTF8);
                }

                log("");
                log(buffer.readString(charset));

                log("--> END " + request.method()
                        + " (" + requestBody.contentLength() + "-byte body)");
            }
        }

        // The elapsed time comes from OkHttp's send and receive timestamps, not from timing around
        // proceed.
        long tookMs = response.receivedResponseAtMillis() - response.sentRequestAtMillis();

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // A length of 512 gives "512-byte", and -1 gives "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        url = mUrl != null ? mUrl : response.request().url().toString();
        // At BASIC level a line reads like "<-- 404 Not Found <url> (35ms, 512-byte body)"; when
        // headers are logged, the size part is left out.
        log("<-- " + response.code() + ' ' + response.message() + ' ' + url + " ("
                + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                log(headers.name(i) + ": " + headers.value(i));
            }

            // hasBody is false for replies that cannot carry a body under HTTP rules, such as the
            // reply to a HEAD request.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                log("<-- END HTTP");
            } else if (bodyEncoded(response.headers())) {
                log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Pulls the whole body into the source's buffer without consuming it, so the
                // caller can still read the body after logging.
                source.request(Long.MAX_VALUE); // Buffer the entire body.

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        log("");
                        log("Couldn't decode the response body; charset is likely malformed.");
                        log("<-- END HTTP");
                        return;
                    }
                }

                Buffer buffer = source.getBuffer();
                // A declared length of zero prints no body text, while an unknown length of -1
                // still prints.
                if (contentLength != 0) {
                    log("");
                    // Reading from a clone leaves the buffered bytes in place for the real
                    // consumer.
                    log(buffer.clone().readString(charset));
                }

                // This size counts the bytes actually buffered, which may differ from the declared
                // contentLength.
                log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
    }

    /**
     * Internal and beta builds log every response at BODY level; other builds log only
     * unsuccessful responses, meaning codes outside 200 to 299, at mLogLevel.
     */
    private void logData(final Request request, final Connection connection, final Response response) throws IOException {
        if (AppInfo.isInternalBuild() || AppInfo.isBetaBuild()) {
            logCall(HttpLoggingInterceptor.Level.BODY, request, connection, response);
        } else if (!response.isSuccessful()) {
            logCall(mLogLevel, request, connection, response);
        }
    }
}
