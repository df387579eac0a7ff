/*
 * Session handler that is also handed raw message payloads as byte arrays.
 */
package app.message;

import app.rensalia.device.SessionHandler;

public interface PayloadListener extends SessionHandler {
    void onPayload(byte[] payload);
}
