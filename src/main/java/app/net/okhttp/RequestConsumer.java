package app.net.okhttp;

import oauth.signpost.AbstractOAuthConsumer;
import oauth.signpost.http.HttpRequest;

import okhttp3.Request;

/**
 * Consumer that accepts okhttp3 requests and wraps them in {@link RequestWrapper}.
 */
public class RequestConsumer extends AbstractOAuthConsumer {

    public RequestConsumer(final String url, final String id) {
        super(url, id);
    }


    /**
     * @param request - REQUIRED. okhttp3.Request type
     * @return the wrapped request
     */
    @Override
    public HttpRequest wrap(Object request) {
        // Any other type, including null, is rejected with IllegalArgumentException instead of
        // being wrapped.
        if (!(request instanceof Request)) {
            throw new IllegalArgumentException("This consumer expects requests of type " + Request.class.getCanonicalName());
        }

        return new RequestWrapper((Request)request);
    }
}
