/*
 * Contract for a device link: report its current ResponseFlags state, send a typed message with
 * status and payload, send a request task and suspend until reply bytes arrive, and close.
 */
package app.transport;

import app.rensalia.device.ResponseStatus;

import app.status.ResponseFlags;

import com.garmin.gfdi.ResponseStatusException;

import kotlin.coroutines.Continuation;

import java.io.IOException;

public interface Transport {
    ResponseFlags currentState();

    void close();

    Object sendRequest(SendMessageTask task, Continuation<? super byte[]> continuation)
            throws IOException,
            ResponseStatusException;

    void send(ResponseFlags session,
              int messageType,
              ResponseStatus status,
              byte[] payload);
}
