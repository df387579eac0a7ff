/*
 * Defines the callbacks a Multi-Link session gives each per-service handler, on connect and on
 * device disconnect, plus a factory whose create may return null for no handler.
 */
package app.multilink;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.ServiceType;

public interface MultiLinkHandler {

    void onConnected(@NonNull ServiceType service);

    void onDeviceDisconnect();

    interface MultiLinkHandlerFactory {

        @Nullable
        MultiLinkHandler create(@NonNull Context context, @NonNull ServiceType service,
                                @NonNull MultiLinkCommunicator communicator);
    }
}
