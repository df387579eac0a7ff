package app.rensalia.device;

import java.io.IOException;

/**
 * Answers the message being handled.
 */
public interface Responder {
    /** Sends the response with the given status and payload. */
    void respond(ResponseStatus status, byte[] payload) throws IOException;
}
