package app.rensalia.device;

import com.garmin.gfdi.ResponseStatusException;
import j.s.Continuation;

import java.io.IOException;

/**
 * Sends requests to the device and lets handlers register for incoming message types.
 * {@link #sendRequest} is a Kotlin suspend function.
 */
public interface Messenger2 {

    int getMaxPacketSize();

    void registerHandler(int type, MessageHandler handler);

    Object sendRequest(int type, byte[] message, Continuation<? super byte[]> cont)
            throws IOException, ResponseStatusException;
}
