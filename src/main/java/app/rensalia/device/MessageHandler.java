/*
 * Callback invoked with an incoming message's type, its payload and a responder to reply with.
 */
package app.rensalia.device;

import java.io.IOException;

public interface MessageHandler {

    void handleMessage(int type, byte[] message, Responder responder) throws IOException;
}
