/*
 * Adapts an okhttp3 Request to the signpost HttpRequest interface so a consumer can read and sign
 * it. Because okhttp3 requests are immutable, setRequestUrl and setHeader swap in a rebuilt copy,
 * so the signed request must be read back through unwrap or the public field afterward.
 */
package app.net.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.http.HttpRequest;

import okio.Buffer;

import okhttp3.Request;

public class RequestWrapper implements HttpRequest {
    public Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    @Override
    public String getHeader(String key) {
        return request.header(key);
    }

    @Override
    public String getRequestUrl() {
        return request.url().toString();
    }

    @Override
    public void setRequestUrl(String url) {
        request = request.newBuilder().url(url).build();
    }

    @Override
    public Map<String, String> getAllHeaders() {
        Map<String, String> headers = new HashMap<>();
        for (String name : request.headers().names()) {
            // header(name) returns only the last value for a name, so repeated headers collapse to
            // one map entry.
            headers.put(name, request.header(name));
        }
        return headers;
    }

    @Override
    public InputStream getMessagePayload() throws IOException {
        if (request.body() == null) {
            return null;
        }

        Buffer buffer = new Buffer();
        // Serializes the whole body into memory to hand signpost a readable stream.
        request.body().writeTo(buffer);
        return buffer.inputStream();
    }

    @Override
    public String getContentType() {
        return request.body() == null || request.body().contentType() == null ?
                null : request.body().contentType().toString();
    }

    @Override
    public String getMethod() {
        return request.method();
    }

    @Override
    public void setHeader(String key, String value) {
        // Builder.header replaces any existing values of that name rather than appending.
        request = request.newBuilder().header(key, value).build();
    }

    @Override
    public Object unwrap() {
        return request;
    }
}
