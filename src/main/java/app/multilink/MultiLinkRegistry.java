/*
 * Keeps one process-wide map from service type to handler factory: register stores a factory,
 * replacing any earlier one for that type, and create looks it up and builds a handler. create
 * returns null when no factory is registered, which MultiLinkSession.discoverServices logs and
 * skips.
 */
package app.multilink;

import android.content.Context;

import androidx.annotation.NonNull;

import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.ServiceType;

import java.util.concurrent.ConcurrentHashMap;

public final class MultiLinkRegistry {

    public static final ConcurrentHashMap<ServiceType, MultiLinkHandler.MultiLinkHandlerFactory> factories =
        new ConcurrentHashMap<>();

    public static void register(@NonNull ServiceType service,
                                @NonNull MultiLinkHandler.MultiLinkHandlerFactory factory) {
        if (service == null) throw new IllegalArgumentException("service is null");
        if (factory == null) throw new IllegalArgumentException("factory is null");
        factories.put(service, factory);
    }

    public static MultiLinkHandler create(@NonNull Context context, @NonNull ServiceType service,
                                          @NonNull MultiLinkCommunicator communicator) {
        if (context == null) throw new IllegalArgumentException("context is null");
        if (communicator == null) throw new IllegalArgumentException("communicator is null");
        // service is not checked here, but ConcurrentHashMap.get throws NullPointerException for a
        // null key.
        MultiLinkHandler.MultiLinkHandlerFactory factory = factories.get(service);
        if (factory == null) {
            return null;
        }
        return factory.create(context, service, communicator);
    }
}
