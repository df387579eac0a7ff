package app.rensalia.auth;

import app.rensalia.device.SessionHandler;
import k.b.Deferred;

public interface AuthHandler2 extends SessionHandler {

    Deferred<HandshakeResponse> getAuthEvents();

    void close();
}
