/*
 * Runs one RFCOMM server listener on its own handler thread and hands each accepted socket to a
 * delegate, which must be a BluetoothClassicManager because the loop casts it to that type.
 * start() records the delegate, marks the acceptor running and posts runAcceptLoop to the thread.
 * The loop opens the server socket, blocks in accept(), and passes each client's address and
 * socket to onDeviceConnected. stopAccepting() clears the shared state under lock and closes the
 * server socket, which ends a blocked accept(). A generation counter lets a finishing loop tell
 * whether a stop has already replaced its session.
 */
package app.bluetooth.classic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import app.core.logger.LoggerFactory;
import app.util.CommonUtils;

import g.e.a.b.bluetooth.BluetoothUtils;
import g.e.a.b.bluetooth.ObjectDescriber;

import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;

public class BluetoothClassicAcceptor {

    public final String tag;

    public final Logger logger;

    public interface AcceptorDelegate {

    }

    /**
     * Guards running, delegate, serverSocket and generation, which both caller threads and the
     * acceptor thread touch.
     */
    public final Object lock = new byte[0];

    /**
     * All accept loops and delayed restarts run on this single thread, so at most one loop
     * executes at a time.
     */
    public final HandlerThread acceptorThread = new HandlerThread("BTC_Acceptor_Thread");

    public final Context appContext;

    public final Handler handler;

    public final UUID uuid;

    /**
     * Set by the loop once it is listening, and taken and nulled by stopAccepting, so only one
     * path closes a given server socket.
     */
    public BluetoothServerSocket serverSocket;

    public boolean running;

    public AcceptorDelegate delegate;

    /** Advanced under lock by every stop, so a loop can tell whether its session is still current. */
    private int generation;

    public BluetoothClassicAcceptor(@NonNull Context context, @NonNull UUID uuid) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (uuid == null) {
            throw new IllegalArgumentException("uuid is null");
        }

        tag = ObjectDescriber.describe("GDI#", "BluetoothClassicAcceptor", this);
        logger = LoggerFactory.getLogger(tag);

        this.appContext = context.getApplicationContext();
        this.uuid = uuid;
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not alive.
        this.acceptorThread.start();
        this.handler = new Handler(this.acceptorThread.getLooper());
    }

    public void start(AcceptorDelegate delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("delegate is null");
        }

        synchronized (this.lock) {
            // Refusing a second start while running keeps two loops from sharing the server
            // socket, and the delegate is only replaced while idle.
            if (this.running) {
                logger.trace("Ignoring start() while already running.");
                return;
            }

            this.delegate = delegate;
            this.running = true;
        }

        // Drops any queued restart or loop, so only the newly posted loop remains queued.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(this::runAcceptLoop);
    }

    public final void stopAccepting(boolean clearHandler) {
        logger.debug("Accepting Connections STOP - " + clearHandler);

        BluetoothServerSocket serverSocket;

        // Manager-initiated stops pass true to cancel a pending delayed restart; the loop's own
        // stops pass false so a restart it has just scheduled survives.
        if (clearHandler) {
            this.handler.removeCallbacksAndMessages(null);
        }

        synchronized (this.lock) {
            this.running = false;
            this.delegate = null;
            // Bumping generation marks any loop still running as stale, so its finally block will
            // not stop a later session.
            this.generation++;

            serverSocket = this.serverSocket;
            this.serverSocket = null;
        }

        // Closing outside the lock makes a pending accept() throw an IOException, which ends that
        // loop.
        CommonUtils.closeQuietly(serverSocket);
    }

    public final boolean isRunning() {
        synchronized (this.lock) {
            return this.running;
        }
    }

    public final AcceptorDelegate getDelegate() {
        synchronized (this.lock) {
            return this.delegate;
        }
    }

    public final void runAcceptLoop() {
        logger.debug("Accepting Connections START");

        final int generation;

        synchronized (this.lock) {
            // Captured once at entry and compared in finally to see whether a stop happened while
            // this loop ran.
            generation = this.generation;
        }

        final BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter(this.appContext);

        if (adapter == null) {
            logger.error("Bluetooth not supported on this platform. Aborting search.");

            AcceptorDelegate delegate = getDelegate();

            if (delegate != null) {
                ((BluetoothClassicManager) delegate).logger.error("Bluetooth Classic device search failed.");
            }

            // This path returns before the try, so the finally block does not run and this stop is
            // the only cleanup.
            stopAccepting(false);
            return;
        }

        try {
            BluetoothServerSocket serverSocket = adapter.listenUsingRfcommWithServiceRecord("Acme SPP", this.uuid);

            synchronized (this.lock) {
                this.serverSocket = serverSocket;
            }

            for (; ; ) {
                BluetoothSocket socket;

                // Checked before each blocking accept(); a stop that lands during accept() is
                // still seen because closing the socket makes accept() throw.
                if (!isRunning()) {
                    break;
                }

                socket = serverSocket.accept();

                if (socket != null) {

                    final AcceptorDelegate delegate = getDelegate();

                    // A stop between accept() and here cleared the delegate, so the socket has no
                    // owner and is closed.
                    if (delegate == null) {
                        CommonUtils.closeQuietly(socket);
                        continue;
                    }

                    BluetoothClassicManager manager = (BluetoothClassicManager) delegate;

                    String deviceMac = socket.getRemoteDevice().getAddress();

                    // False means the manager refused the device: the socket is closed and a
                    // restart posted, e.g. Math.random() of 0.5 gives 15000 + 2500 = 17500 ms, and
                    // the delay falls in [15000, 20000) ms.
                    if (!manager.onDeviceConnected(deviceMac, socket)) {
                        CommonUtils.closeQuietly(socket);

                        // Restart accepting after a randomized 15-20 s delay
                        handler.postDelayed(() -> start(delegate), 15000 + (long) (Math.random() * 5000));
                        // Breaking runs finally, which calls stopAccepting(false): the server
                        // socket closes but the posted restart stays queued.
                        break;
                    }
                }
            }
        } catch (final IOException | SecurityException ignored) {
            // After an external stop the delegate is already null, so an accept() ended by closing
            // the socket is not logged as a failure.
            final AcceptorDelegate delegate = getDelegate();

            if (delegate != null) {
                ((BluetoothClassicManager) delegate).logger.error("Bluetooth Classic device search failed.");
            }
        } finally {
            // Runs on a normal stop, a rejection and an error alike, so the server socket never
            // stays open after the loop ends. A loop whose session was already stopped leaves the
            // state of any newer session alone.
            boolean current;

            synchronized (this.lock) {
                current = generation == this.generation;
            }

            // Example: a loop captured generation 3; if stopAccepting ran meanwhile the field is 4
            // and this loop leaves state alone, otherwise it stops its own session.
            if (current) {
                stopAccepting(false);
            }
        }
    }
}
