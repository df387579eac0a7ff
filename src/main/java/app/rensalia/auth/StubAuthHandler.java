/*
 * Stands in for an authentication handler: it registers for message type 5101 in its constructor
 * and settles a single deferred. The outcome comes from whichever happens first: an incoming
 * message (GarminAuthNotAllowedException), close (an empty HandshakeResponse) or connection close
 * (GfdiException). Later calls leave the settled result unchanged, since a CompletableDeferred
 * completes only once.
 */
package app.rensalia.auth;

import app.rensalia.device.DeviceInfo;
import app.rensalia.device.MessageHandler;
import app.rensalia.device.Messenger2;
import app.rensalia.device.Responder;
import com.garmin.gfdi.GfdiException;
import com.garmin.gfdi.auth.GarminAuthNotAllowedException;

import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * An authentication handler that fails its auth events with a GarminAuthNotAllowedException when
 * an authentication message arrives.
 */
public final class StubAuthHandler implements AuthHandler2, MessageHandler {
    
    private final Messenger2 messenger;
    private final Set<Integer> supportedFlags;
    private final CompletableDeferred<HandshakeResponse> authEvents;

    /**
     * Instantiate the stub.
     *
     * @param messenger the messenger on which this handler registers.
     */
    public StubAuthHandler(final Messenger2 messenger) {
        this.messenger = messenger;
        // authentication messages
        this.messenger.registerHandler(5101, this);
        this.supportedFlags = kotlin.collections.SetsKt.emptySet();
        // Created with no parent Job, so no enclosing scope's cancellation reaches it.
        this.authEvents = CompletableDeferredKt.CompletableDeferred((Job) null);
    }

    @Override
    public Set<Integer> getSupportedFlags() {
        return supportedFlags;
    }

    @Override
    public void handleMessage(final int type, final byte[] payload, final Responder responder) {
        // The payload is never read and no reply goes through the responder; any arriving message
        // fails the auth events.
        authEvents.completeExceptionally(new GarminAuthNotAllowedException());
    }

    @Override
    public void close() {
        // Complete with an empty response.
        authEvents.complete(new HandshakeResponse(null, null, null));
    }

    @Override
    public Deferred<HandshakeResponse> getAuthEvents() {
        return authEvents;
    }

    /**
     * Registration already happened in the constructor, so nothing is needed here.
     */
    @Override
    public void onDeviceReady(final DeviceInfo deviceInfo, final Messenger2 messenger) {
        // ignore - does nothing
    }

    @Override
    public void onConnectionClosed(final String connectionId) {
        authEvents.completeExceptionally(new GfdiException("StubAuthHandler closed", null));
    }
}
