/*
 * Receives link events: an error kind, data results with a code, typed messages with status and
 * payload, and closing.
 */
package app.status;

import app.rensalia.device.ResponseStatus;

public interface TransferListener {
    void onError(TransferError error);

    void onData(ResponseFlags session, int resultCode, byte[] payload);

    void onMessage(ResponseFlags session, int messageType, ResponseStatus status, byte[] payload);

    void onClosed();
}
