package app.net.okhttp;

import java.io.IOException;
import java.io.InputStream;

import m.d;

import okhttp3.Request;

/**
 * Request is immutable, so header changes replace the held request rather than changing it.
 */
public class RequestWrapper implements l.a.e.b {
    public Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    @Override
    public String a(String key) {
        return request.header(key);
    }

    @Override
    public String b() {
        return request.url().toString();
    }

    /**
     * Null when there is no body; otherwise the body is written out again on each call.
     */
    @Override
    public InputStream c() throws IOException {
        if (request.body() == null) {
            return null;
        }

        d buffer = new d();
        request.body().writeTo(buffer);
        return new d.b(buffer);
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
        request = request.newBuilder().header(key, value).build();
    }

    /**
     * Returns the latest request, including headers set through setHeader.
     */
    @Override
    public Object a() {
        return request;
    }
}
