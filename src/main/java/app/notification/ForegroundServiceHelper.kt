package app.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.device.gdi.PersistentServiceManager
import app.device.gdi.PersistentServiceManager.PersistentServiceCallback
import app.logger.Glogger
import app.util2.Logger2
import com.garmin.android.services.ForegroundServiceBroker
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This helper class provides checks to see if the service connected (or failed to connect), and
 * allow to update the notification data after a connection is established. It also allows to stop
 * the Broker explicitly at any time.
 */
internal object ForegroundServiceHelper {

    private val logger = Glogger.getLogger("ForegroundServiceHelper")

    /**
     * Gates the update calls, which throw until onServiceConnected has set this. It is reset on
     * disconnect so that the next startBroker binds again.
     */
    private val connected = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper(), ServiceMessageCallback)
    private val serviceMessenger = Messenger(handler)
    private var receiver: Messenger? = null
    private var boundContext: Context? = null

    private val isPreOreo: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.O

    /**
     * List of listeners to notify when the service is connected or disconnected. Note: the
     * instances are stored as weak references so they can be garbage collected even if they are
     * still referenced here.
     */
    private val listeners = mutableListOf<WeakReference<ForegroundServiceListener>>()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            receiver = Messenger(service)
            connected.set(true)
            // Registered listeners must implement PersistentServiceCallback, or this cast throws.
            // Cleared references stay null and are skipped.
            listeners.forEach { (it.get() as PersistentServiceCallback?)?.onConnected() }
        }

        // Disconnection only logs. Listeners get no callback.
        override fun onServiceDisconnected(name: ComponentName) {
            receiver = null
            connected.set(false)
            listeners.forEach {
                if (it.get() != null) {
                    Logger2.info(
                        PersistentServiceManager.TAG,
                        "Foreground service disconnected."
                    )
                }
            }
        }
    }

    /**
     * This interface allows to get notifications about the background foreground service status.
     */
    interface ForegroundServiceListener

    private val listenersByService: MutableMap<String, ForegroundServiceListener> = hashMapOf()

    /**
     * Callback for receiving messages from the bound service about whether the foreground
     * service started.
     */
    private object ServiceMessageCallback: Handler.Callback{
        // Message code 1 must carry an Intent in obj. arg1 gives the outcome: 0 means the service
        // started, 1 a SecurityException, 2 an IllegalStateException. Any other code is left
        // unhandled by returning false.
        override fun handleMessage(msg: Message): Boolean {
            // what 1: result of starting the foreground service, arg1 tells the outcome
            if (msg.what == 1) {
                val intent = msg.obj as Intent
                // An Intent without a component is consumed and nothing is removed.
                val connectedComponent = intent.component ?: return true
                when (msg.arg1) {
                    0 -> {
                        if (listenersByService[connectedComponent.className] != null) {
                            Logger2.info(
                                PersistentServiceManager.TAG,
                                "Service started."
                            )
                        }
                    }

                    1 -> {
                        if (listenersByService[connectedComponent.className] != null) {
                            Logger2.error(
                                PersistentServiceManager.TAG,
                                "SecurityException when starting foreground service."
                            )
                        }
                    }

                    2 -> {
                        if (listenersByService[connectedComponent.className] != null) {
                            Logger2.error(
                                PersistentServiceManager.TAG,
                                "IllegalStateException when starting foreground service."
                            )
                        }
                    }
                }
                // The entry is dropped after any outcome, so each component reports at most once
                // per registration.
                listenersByService.remove(connectedComponent.className)
                return true
            }
            return false
        }
    }

    /**
     * This method starts the Foreground service.
     *
     * @param context the application context.
     * @param data    the data used to populate the notification.
     */
    fun startBroker(
        context: Context,
        data: NotificationData,
        channelConfiguration: NotificationChannelConfiguration,
        listener: ForegroundServiceListener?,
        serviceConfiguration: ServiceConfiguration,
    ) {
        // A listener already present by equality is not added twice.
        if (listener != null && listeners.find { it.get() == listener } == null) {
            listeners.add(WeakReference(listener))
        }

        if (!connected.get()) {
            if (!isPreOreo) {
                // Flags 0 means no BIND_AUTO_CREATE, so binding does not create the service by
                // itself.
                boundContext = context
                context.bindService(
                    ForegroundServiceBroker.createStartIntent(
                        context,
                        data,
                        channelConfiguration,
                        serviceConfiguration
                    ),
                    serviceConnection,
                    0
                )
            } else {
                logger.info("Not starting foreground service on pre-Oreo device.")
                // Pre-Oreo has no broker, so listeners are told they are connected at once.
                // connected stays false, so every later call repeats this.
                listeners.forEach { (it.get() as PersistentServiceCallback?)?.onConnected() }
            }
        } else {
            // Already bound, so no second bind. The start check runs once per live listener.
            listeners.forEach { listener ->
                if (listener.get() != null) {
                    Logger2.info(
                        PersistentServiceManager.TAG,
                        "Foreground service already connected."
                    )

                    // Let the persistent service manager start its service if it can run now.
                    if (PersistentServiceManager.isBackgroundExecutionEnabled &&
                        PersistentServiceManager.isRunnableFor(PersistentServiceManager.instance)
                    ) {
                        PersistentServiceManager.startIfNeeded(PersistentServiceManager.instance)
                    }
                }
            }
        }
    }

    /**
     * Stops the foreground service.
     */
    fun stopBroker() {
        if (!isPreOreo) {
            if (connected.get()) {
                // what 2: stop the service
                val message = Message.obtain(null, 2, 0, 0)
                // receiver is null after a disconnect, and then nothing is sent. connected is
                // cleared here once the connection is unbound.
                receiver?.send(message)
            }
            boundContext?.unbindService(serviceConnection)
            boundContext = null
            receiver = null
            connected.set(false)
        } else {
            listeners.forEach {
                if (it.get() != null) {
                    Logger2.info(
                        PersistentServiceManager.TAG,
                        "Foreground service disconnected."
                    )
                }
            }
        }
    }

    /**
     * Updates the notification used by the foreground service. The service must be connected
     * prior to making changes.
     *
     * @param data information about the notification.
     */
    @Throws(IllegalStateException::class)
    fun updateNotification(data: NotificationData) {
        if (!isPreOreo) {
            if (!connected.get()) {
                // Only Oreo and later enforce this. Pre-Oreo calls just log.
                throw IllegalStateException("must first call startBroker before modifying notification")
            }
            // what 3: change the notification content
            val message = Message.obtain(null, 3, 0, 0)
            val bundle = Bundle()
            // Message code 3 with the data under "NotificationData" is the shape sent to the
            // broker. Code 5 with "NotificationChannel" is the one used for the channel.
            bundle.putParcelable("NotificationData", data)
            message.obj = bundle
            receiver?.send(message)
        } else {
            logger.info("Not updating foreground notification for pre-Oreo device.")
        }
    }

    /**
     * Updates the notification channel configuration, including the name and description.
     *
     * @param channelConfiguration information about the notification channel.
     */
    @Throws(IllegalStateException::class)
    fun updateNotificationChannel(channelConfiguration: NotificationChannelConfiguration) {
        if (!isPreOreo) {
            if (!connected.get()) {
                throw IllegalStateException("must first call startBroker before updating the notification channel")
            }
            // what 5: change the notification channel
            val message =
                Message.obtain(null, 5, 0, 0)
            val bundle = Bundle()
            bundle.putParcelable(
                "NotificationChannel",
                channelConfiguration
            )
            message.obj = bundle
            receiver?.send(message)
        } else {
            logger.info("Not updating foreground notification channel on pre-Oreo device.")
        }
    }
}
