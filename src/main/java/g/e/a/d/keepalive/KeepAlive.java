/*
 * Makes a keep-alive service available on each link and, once the service opens, asks the device
 * to send keep-alives at a set interval. The static enable registers a factory that builds one
 * KeepAlive per communicator it is given. onConnected first registers a listener for the device's
 * replies, and only after that registration completes does it build and send the enable message.
 * Replies are only logged; a reported failure changes no state here.
 */
package g.e.a.d.keepalive;

import androidx.annotation.NonNull;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import app.multilink.MultiLinkHandler;
import app.multilink.MultiLinkRegistry;
import app.multilink.channel.MultiLinkCommunicator;
import app.multilink.channel.ServiceType;
import app.core.logger.LoggerFactory;

import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Enables the KeepAlive feature on the device.
 *
 * @file KeepAlive.java
 */
public class KeepAlive implements MultiLinkHandler {
    public static final org.slf4j.Logger LOG = LoggerFactory.getLogger("KeepAlive");
    public static int defaultIntervalSeconds = 25;
    
    public final MultiLinkCommunicator connection;
    /**
     * Read when the enable message is built; a negative value is clamped to 0 in place at that
     * point.
     */
    public int intervalSeconds;

    /**
     * 启用KeepAlive功能。
     * 
     * @param intervalSeconds 保持活动的时间间隔（以秒为单位）
     */
    public static void enable(int intervalSeconds) {
        KeepAliveFactory factory = new KeepAliveFactory(intervalSeconds);
        // The interval is fixed inside the factory, so every handler it makes later uses the value
        // given here.
        MultiLinkRegistry.register(ServiceType.KEEP_ALIVE, factory);
    }

    /**
     * Constructor called by KeepAliveFactory when creating a new handler for a connection.
     *
     * @param connection    MultiLinkCommunicator
     * @param intervalSecs  keep alive interval in seconds
     */
    public KeepAlive(MultiLinkCommunicator connection, int intervalSecs) {
        this.connection = connection;
        this.intervalSeconds = intervalSecs;
    }

    /**
     * 使用MultiLinkService回调实现MultiLinkHandler方法。
     *
     * @param serviceType 与连接关联的MultiLinkService的类型
     */
    @Override
    public void onConnected(@NonNull ServiceType serviceType) {
        ListenableFuture<Void> myFuture = connection.registerService(serviceType, new MultiLinkCommunicator.MultiLinkListener() {

            @Override
            public void onDataReceived(ServiceType serviceType, byte[] data) {
                try {
                    // A reply needs a type byte and a status byte; shorter ones are logged in hex
                    // and dropped.
                    if (data.length < 2) {
                        LOG.error("Invalid KeepAlive message size:" + BaseEncoding.base16().encode(data));
                        return;
                    }

                    switch (data[0]) {
                    case 0:
                        // status response, ignored
                        break;
                    case 2:
                        // Type 2 answers the enable request; a non-zero second byte is logged as a
                        // failure to enable.
                        if (data[1] != 0) {
                            LOG.warn("Failed to enable KeepAlive:" + BaseEncoding.base16().encode(data));
                        }
                        //otherwise this is successful
                        break;
                    default:
                        LOG.error("Unexpected device KeepAlive request:" + BaseEncoding.base16().encode(data));
                    }
                } catch (Exception e) {
                    LOG.error("Failed to parse KeepAlive data:" + BaseEncoding.base16().encode(data), e);
                }
            }

            @Override
            public void onServiceClosed(ServiceType serviceType) {
            }
        });

        // With directExecutor the send runs on whichever thread completes the registration future;
        // if registration fails, the send step is skipped.
        Futures.transformAsync(myFuture, (AsyncFunction<Void, Void>) input -> {

            if (intervalSeconds < 0) {
                intervalSeconds = 0;
            }
            // Five bytes: command byte 1 at offset 0, then the interval as a little-endian int at
            // offsets 1 to 4, so 25 seconds gives 01 19 00 00 00.
            ByteBuffer buf = ByteBuffer.allocate(5);
            buf.order(ByteOrder.LITTLE_ENDIAN);
            buf.put((byte) 1);
            buf.putInt(1, intervalSeconds);
            byte[] msg = buf.array();

            LOG.info("enableKeepAlive:" + intervalSeconds + " seconds; msg:" + BaseEncoding.base16().encode(msg));
            return connection.sendPacket(ServiceType.KEEP_ALIVE, msg);
        }, MoreExecutors.directExecutor());
    }

    /**
     * 使用MultiLinkService回调实现MultiLinkHandler方法。
     */
    @Override
    public void onDeviceDisconnect() {
    }
}
