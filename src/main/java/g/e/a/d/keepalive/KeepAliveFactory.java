/*
 * Holds one interval fixed at construction and, for each communicator passed to create, returns a
 * new KeepAlive using that interval; the context and channel type are not used.
 */
package g.e.a.d.keepalive;

import android.content.Context;

import app.multilink.MultiLinkHandler;
import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.ServiceType;

/**
 * This class is a factory for KeepAlive objects.
 */
public final class KeepAliveFactory implements MultiLinkHandler.MultiLinkHandlerFactory {

    private final int seconds;

    public KeepAliveFactory(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public final MultiLinkHandler create(Context context, ServiceType channelType, MultiLinkCommunicator multiLinkCommunicator) {
        return new KeepAlive(multiLinkCommunicator, seconds);
    }
}
