package app.rensalia.device

import app.rensalia.auth.AuthHandler
import app.rensalia.auth.AuthHandler2
import app.rensalia.auth.OutOfBandPasskeyHandler
import app.rensalia.auth.StubAuthHandler
import com.garmin.gfdi.fit2.FITHandler
import g.e.g.settings.SetDeviceSettingsManager
import g.e.g.status.ProtobufHandler
import g.e.g.status.SmartListener
import app.message.PayloadListener
import app.message.Response2
import app.status.MessageReader
import app.status.MessageWriter
import app.sync3.SyncMessageManager
import app.sync3.SystemEventSender
import app.transport.DeviceConfiguration
import app.transport.GfdiConnection
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.auth.GarminAuthNotAllowedException
import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.ExtensionRegistryLite
import handshake.HandshakeHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.coroutineContext

/**
 * Represents a connected Garmin device with GFDI protocol established
 */
class GfdiDevice private constructor(
    val deviceInfo: DeviceInfo,
    private val transport: GfdiConnection,
    private val session: ProtobufHandler,
    private val handlers: List<SessionHandler>,
    private val protobufHandlers: List<SmartListener>
) {

    companion object {
        private val LOG = org.slf4j.LoggerFactory.getLogger("GFDI#GfdiDevice")

        /**
         * Opens a device from input and output streams.
         *
         * @param inputStream The input stream from the device (incoming data)
         * @param outputStream The output stream to the device (outgoing data)
         * @param identifier A unique identifier for this connection
         * @param capabilityProvider A provider for device capabilities
         * @param retryPolicy The retry behavior for transport operations
         */
        @Throws(GfdiException::class, GarminAuthNotAllowedException::class)
        suspend fun openStreams(
            inputStream: InputStream,
            outputStream: OutputStream,
            identifier: String,
            capabilityProvider: DeviceCapabilityProvider,
            retryPolicy: RetryPolicy = RetryPolicy.default()
        ): GfdiDevice {

            val messageReader = MessageReader(inputStream)
            val messageWriter = MessageWriter(outputStream)

            val gfdiConnection = GfdiConnection(
                messageReader = messageReader,
                messageWriter = messageWriter,
                retryPolicy = retryPolicy,
                logTag = identifier
            )

            return open(
                identifier = identifier,
                transport = gfdiConnection,
                capabilityProvider = capabilityProvider
            )
        }

        /**
         * Opens the connection over the given transport
         */
        @Throws(GfdiException::class)
        suspend fun open(
            identifier: String,
            transport: GfdiConnection,
            capabilityProvider: DeviceCapabilityProvider,
        ): GfdiDevice {
            val resolver = CachingDeviceInfoSource(capabilityProvider)
            val fitHandler = FITHandler(transport)
            val handshakeHandler = HandshakeHandler(identifier, transport, fitHandler, resolver)
            val handlers = mutableListOf<SessionHandler>(fitHandler, handshakeHandler)
            val connectionState = capabilityProvider.getConnectionState(identifier)
            val authHandler: AuthHandler2 = if (connectionState.isGarminAuthAllowed(identifier)) {
                AuthHandler(identifier, transport, connectionState)
            } else {
                StubAuthHandler(transport)
            }
            handlers.add(authHandler)


            // Pre-handshake phase: Auth and Keys.
            val (session, payload) = try {
                // The handshake deferred is read here and completed by the handshake handler,
                // which is already in the handler list.
                startCommunication(transport, authHandler, handshakeHandler.handshakeResult)
            } catch (e: Exception) {
                // Ensure we clean up if we fail before the post-handshake transition
                transport.close()
                handlers.forEach { it.onConnectionClosed(identifier) }
                throw e
            }

            // Post-handshake phase: Setup Protobuf and Device-specific inits
            // Fall back to the lite registry when the full protobuf runtime is missing
            val extensionRegistry: ExtensionRegistryLite = try {
                ExtensionRegistry.newInstance()
            } catch (e: NoClassDefFoundError) {
                ExtensionRegistryLite.newInstance()
            }

            // session is the DeviceConfiguration from the handshake.
            val protobufHandler = ProtobufHandler(identifier, transport, extensionRegistry)
            val protobufHandlers = resolver.getHandlers(session).toMutableList()

            val supportedFlags = resolver.getSupportedFlags(session)
            // systemSender is appended after the resolver's handlers, so any SyncMessageManager
            // among them is injected before the sender's own onDeviceReady.
            val systemSender = SystemEventSender(supportedFlags)
            protobufHandlers.add(systemSender)

            // The out-of-band passkey handler is added only for dual Bluetooth connections, with a
            // fresh connection state.
            if (session.isDualBluetoothConnection) {
                protobufHandlers.add(OutOfBandPasskeyHandler(capabilityProvider.getConnectionState(identifier)))
            }

            // Manual Injection of dependencies into handlers
            for (h in protobufHandlers) {
                // Inject FITHandler if needed
                if (h is Response2) {
                    (h as? SetDeviceSettingsManager)?.fitHandler = fitHandler
                }
                // Inject Payload if needed (e.g. Auth Key)
                payload?.let {
                    (h as? PayloadListener)?.onPayload(it)
                }
                // Inject SyncMessageManager into SystemEventSender
                if (h is SyncMessageManager) {
                    systemSender.syncMessageManager = h
                }

                // Each handler is called only after its own injections are done.
                h.onDeviceReady(session, transport)
            }

            handlers.addAll(protobufHandlers)
            // Duplicates by class are only logged; every instance stays registered.
            handlers.firstOrNull { h -> handlers.any { it != h && it::class == h::class } }?.let { c ->
                LOG.error("Detected multiple gfdi handler instances of ${c::class}")
            }
            val services = resolver.getServices(session)
            services.forEach { serv ->
                if (services.any { it != serv && it::class == serv::class }) {
                    LOG.error("Detected multiple protobuf handler instances of ${serv::class}")
                }
                // Each service registers against both the handshake configuration and the protobuf
                // handler, using the same extension registry.
                serv.register(session, protobufHandler, extensionRegistry)
            }

            return GfdiDevice(
                deviceInfo = session,
                transport = transport,
                session = protobufHandler,
                handlers = handlers,
                protobufHandlers = services,
            )
        }


        /**
         * Pre-handshake communication startup
         */
        @Throws(GfdiException::class)
        suspend fun startCommunication(
            transport: GfdiConnection,
            authHandler: AuthHandler2,
            handshake: CompletableDeferred<DeviceConfiguration>
        ): Pair<DeviceConfiguration, ByteArray?> {
            // Initialize a gate to ensure we only start the handshake after receiving the first device status update
            val statusReceived = CompletableDeferred<Unit>(coroutineContext[Job])

            // The listener is set before start() so the first status cannot be missed. complete()
            // on an already completed deferred does nothing, so later statuses only matter for the
            // 5024 check.
            transport.setStatusListener { status ->
                statusReceived.complete(Unit)
                // Close the auth handler once the device reports status 5024
                if (status == 5024) {
                    authHandler.close()
                }
            }

            transport.start()

            try {
                // Wait for the FIRST status or timeout
                val connected = withTimeoutOrNull(15000L) {
                    statusReceived.await()
                }
                if (connected == null) {
                    throw GfdiException("Device failed to start sending messages")
                }

                // Wait for auth events and assign to local variables for smart-casting
                val (authKey, refKey, cumulativeHash) = authHandler.getAuthEvents().await()
                // Keys are set only when all three values are present; otherwise the transport is
                // left without keys and startup continues.
                if (authKey != null && refKey != null && cumulativeHash != null) {
                    transport.setKeys(authKey, refKey, cumulativeHash)
                }

                // Wait for handshake or timeout
                val session = withTimeoutOrNull(30000L) {
                    handshake.await()
                } ?: throw GfdiException("GFDI Handshake timed out")

                return Pair(session, authKey)
            } catch (e: Exception) {
                // GfdiException passes through unchanged; any other exception is wrapped so
                // callers see a single exception type.
                if (e is GfdiException) throw e
                throw GfdiException("GFDI initialization failed", e)
            } finally {
                // Cleared on every exit, success or failure, so statuses arriving after startup
                // never reach the auth handler.
                transport.setStatusListener(null)
            }
        }
    }

    /**
     * Close the connection
     */
    fun disconnect() {
        // The transport is closed before the handlers and services are told, so none of them can
        // still send.
        transport.close()
        session.close()
        handlers.forEach {
            it.onConnectionClosed(deviceInfo.connectionId)
        }
        protobufHandlers.forEach {
            it.onFailure(deviceInfo.connectionId)
        }
    }

    /**
     * Find a handler of a specific type
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findHandler(impl: Class<T>) : T? {
        // Session handlers are searched before services; the first instance of the type wins.
        handlers.forEach {
            if (impl.isInstance(it)) {
                return it as T
            }
        }
        protobufHandlers.forEach {
            if (impl.isInstance(it)) {
                return it as T
            }
        }
        return null
    }
}
