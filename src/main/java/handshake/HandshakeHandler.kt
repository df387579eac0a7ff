/*
 * Runs the connection handshake with one device and turns what the device reports into a
 * DeviceConfiguration. A device-information message (5024) moves the state from NOT_STARTED to
 * IN_PROGRESS, sets the packet size and stores a base configuration. An auth-negotiation message
 * (5027) stores its payload, which is copied into configurations built afterwards. Then either a
 * configuration exchange (5050) or a FIT capabilities message merges flag bits into the base
 * configuration and completes handshakeResult. The state, configuration and payload live in
 * atomics because message handlers and the coroutines launched in scope both read and replace
 * them. Closing the connection cancels scope, and handshakeResult is tied to the scope's Job.
 */
package handshake

import android.os.Build
import android.text.TextUtils
import com.garmin.gfdi.fit2.FITHandler
import app.rensalia.device.DeviceCapabilityProvider
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.device.SessionHandler
import app.message.MessageFilter
import app.transport.DeviceCallback
import app.transport.DeviceConfiguration
import app.util.getUInt16
import app.util.getUInt8
import app.util.readUInt32
import app.util.readUInt8
import app.util.readUtf8String
import app.util.respond
import app.util.toHexString
import app.util.writeUInt16
import app.util.writeUInt32
import app.util.writeUtf8String
import com.garmin.fit.CapabilitiesMesg
import com.garmin.fit.CapabilitiesMesgListener
import com.garmin.gfdi.ResponseStatusException
import fit.messages.Mesg
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference

/**
 * One instance receives GFDI messages, session events and FIT capabilities. Constructing it is
 * enough to wire it in, because init registers it with both messenger and fitHandler.
 */
internal class HandshakeHandler(
        private val connectionId: String,
        private val messenger: DeviceCallback,
        private val fitHandler: FITHandler,
        private val hostConfig: DeviceCapabilityProvider
) : MessageHandler, SessionHandler, CapabilitiesMesgListener {

    /**
     * COMPLETE is terminal. Only the first well-formed device information moves NOT_STARTED to
     * IN_PROGRESS, and only completeHandshake or failHandshake reach COMPLETE.
     */
    private enum class HandshakeState {
        NOT_STARTED,
        IN_PROGRESS,
        COMPLETE
    }

    /**
     * Builds the logger name from the identity hash and connectionId, for example
     * "GFDI#HandshakeHandler@1b2c3d [abc]". unitId is fixed at -1, so the "/" separator and the
     * unit part are never appended. An empty connectionId drops the bracket part entirely.
     */
    private val logger: Logger = run {
        val tag = connectionId
        val unitId = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("HandshakeHandler")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        if (!TextUtils.isEmpty(tag) || unitId > -1) {
            val separator = if (!TextUtils.isEmpty(tag) && unitId > -1) "/" else ""
            builder.append(" [")
            if (!TextUtils.isEmpty(tag)) {
                builder.append(tag)
            }
            builder.append(separator)
            if (unitId > -1) {
                builder.append(unitId)
            }
            builder.append("]")
        }
        LoggerFactory.getLogger(builder.toString())
    }

    private val state = AtomicReference<HandshakeState>(HandshakeState.NOT_STARTED)

    private val scope = CoroutineScope(CoroutineName("HandshakeHandler"))

    /**
     * CoroutineScope adds a Job when its context has none, so this deferred is a child of the
     * scope's Job. Cancelling the scope in onConnectionClosed therefore also cancels an unfinished
     * result.
     */
    val handshakeResult = CompletableDeferred<DeviceConfiguration>(scope.coroutineContext[Job])

    /**
     * Stays null until the first device information is parsed, and both flag paths return early
     * while it is null. On completion it is replaced by the merged configuration.
     */
    private val configuration = AtomicReference<DeviceConfiguration>()
    /**
     * Holds the most recent auth-negotiation payload. Each DeviceConfiguration reads it at build
     * time, so a payload that arrives later is not reflected in configurations built earlier.
     */
    private val pendingPayload = AtomicReference<ByteArray?>()

    /**
     * These three message ids are the only ones handleMessage dispatches.
     */
    init {
        messenger.registerHandler(5024, this)
        messenger.registerHandler(5050, this)
        messenger.registerHandler(5027, this)

        fitHandler.addListener(this)
    }

    /**
     * This handler contributes no flags of its own.
     */
    override fun getSupportedFlags(): Set<Int> {
        return emptySet()
    }

    override fun onDeviceReady(deviceInfo: DeviceInfo, connection: Messenger2) {
        // noop
    }

    /**
     * The argument is ignored. Cancelling the scope stops any pending 5050 request or settings
     * send and cancels handshakeResult.
     */
    override fun onConnectionClosed(connectionId: String) {
        scope.cancel("HandshakeHandler closed")
    }

    /**
     * Decodes the flags little-bit-first within each byte. For example, data [0x08, 0x01] gives
     * {3, 8}, and flag 4 is then added only to the final set, giving {3, 4, 8}. The copy keeps the
     * raw set, which goes into a separate constructor slot, exactly as received. All other fields
     * come from config, except pendingPayload, which is read now.
     */
    private fun mergeConfiguration(config: DeviceConfiguration, data: ByteArray, isFinal: Boolean): DeviceConfiguration {
        val handledFlags = mutableSetOf<Int>()

        // bit n of byte i stands for flag i * 8 + n
        for (index in data.indices) {
            val byteVal = data.readUInt8(index)
            for (bit in 0 until 8) {
                if (((1 shl bit) and byteVal) != 0) {
                    handledFlags.add(index * 8 + bit)
                }
            }
        }

        logger.info("Configuration received: $handledFlags")

        // flag 3 without flag 4 is treated as if flag 4 were set too
        var finalHandledFlags: MutableSet<Int> = handledFlags
        if ((3 in handledFlags) && (4 !in handledFlags)) {
            finalHandledFlags = handledFlags.toMutableSet()
            finalHandledFlags.add(4)
        }

        return DeviceConfiguration(config.connectionId, config.unitId, config.productNumber,
                config.deviceName, config.softwareVersion, config.dualBluetoothConnection,
                config.bluetoothLimitation, finalHandledFlags, config.bleMacAddress,
                config.btcMacAddress, handledFlags, isFinal, pendingPayload.get(), config.keyLength
        )
    }

    private fun handleConfiguration(payload: ByteArray, responder: Responder) {
        val config = configuration.get() ?: run {
            logger.error("5050 Config received: Not ready for configuration message.")
            return
        }

        // handle Configuration payload (length byte followed by the flag bytes)
        if (payload.isEmpty() || payload.size < payload.readUInt8(0) + 1) {
            // Reached when the payload is empty or shorter than its declared length. For example,
            // [0x02, 0x18] declares two flag bytes but holds one, and 2 < 3. Bytes past the
            // declared length are not rejected; they are dropped by the copyOfRange below.
            logger.warn("Failed to parse Configuration: not enough data")

            responder.respond(scope, ResponseStatus.LENGTH_ERROR)
            return
        }

        val handledFlagsLength = payload.readUInt8(0)
        // A declared length of 0 yields an empty array and so an empty flag set.
        val flags = payload.copyOfRange(1, handledFlagsLength + 1)
        var localConfig = mergeConfiguration(config, flags, false)
        // The device's message is acknowledged before the host's own configuration request is
        // sent.
        responder.respond(scope, ResponseStatus.ACK)

        // Send host configuration
        val hostFlags = hostConfig.getSupportedFlags(localConfig)

        // Send host supported flags response
        val length = (hostFlags.max() ?: 0) / 8 + 1
        // Encodes the host flags with the same bit layout that mergeConfiguration decodes. For
        // example, {3, 9, 17} has a maximum of 17, giving 3 bytes, and encodes as [0x08, 0x02,
        // 0x02].
        val data = ByteArray(length)
        hostFlags.forEach {
            val index = it / 8
            data[index] = ((1 shl (it % 8)) or data[index].toInt()).toByte()
        }

        logger.info("Sending host configuration: ${hostFlags.joinToString()}")
        val buf = ByteArrayOutputStream()
        // OutputStream.write(int) keeps only the low 8 bits, so the length prefix is one byte,
        // matching the incoming layout.
        buf.write(data.size)
        buf.write(data)

        // The handshake completes only after the device answers the host request.
        // completeHandshake still ignores the call unless the state is IN_PROGRESS.
        scope.async {
            try {
                messenger.sendRequest(5050, buf.toByteArray())
                completeHandshake(localConfig)

            } catch (e: ResponseStatusException) {
                // product 2787 up to software version 330 rejects this request; the handshake still completes
                if (config.productNumber != 2787 || config.softwareVersion > 330) {
                    // Any other product, or a newer software version, turns a rejected request
                    // into a failed handshake.
                    failHandshake(e)
                } else {
                    completeHandshake(localConfig)
                }

            } catch (e: Exception) {
                failHandshake(e)
            }
        }
    }

    /**
     * Builds the reply to device information. The protocol version is echoed as 150 when the
     * device reports 150 or more, and as 113 otherwise. After it come fixed fields, the host
     * version code and name, the phone manufacturer and model (empty when null), and a final byte
     * of 1.
     */
    private fun sendDeviceInfo(respVersion: Int, responder: Responder) {
        val buf = ByteArrayOutputStream()

        if (respVersion >= 150) {
            buf.writeUInt16(150)

        } else {
            buf.writeUInt16(113)
        }

        buf.writeUInt16(65535)
        buf.writeUInt32(0xFFFFFFFF)
        buf.writeUInt32(hostConfig.versionCode)
        buf.writeUInt16(65535)
        buf.writeUtf8String(hostConfig.versionName)
        buf.writeUtf8String(Build.MANUFACTURER ?: "")
        buf.writeUtf8String(Build.MODEL ?: "")
        buf.write(1)

        responder.respond(
                scope,
                ResponseStatus.ACK,
                buf.toByteArray())
    }

    /**
     * Reads little-endian fields in this order: version, product and unit ID, software version and
     * max packet size, then three strings, each prefixed by a one-byte length. Everything is
     * parsed before any state changes, so a payload that ends early leaves configuration
     * untouched.
     */
    private fun handleDeviceInfo(payload: ByteArray, responder: Responder) {
        val resp = ByteBuffer.wrap(payload)
        resp.order(ByteOrder.LITTLE_ENDIAN)

        val respVersion: Int
        val productNumber: Int
        val unitId: Long
        val softwareVersion: Int
        val maxPacketSize: Int
        val btfn: String
        val devName: String
        val modelName: String
        val btMac: String?
        val btcMac: String?
        val name: String
        var isDualPairing: Boolean
        val bluetoothLimitation: Int

        try {
            respVersion = resp.getUInt16()
            productNumber = resp.getUInt16()
            unitId = resp.readUInt32()
            softwareVersion = resp.getUInt16()
            maxPacketSize = resp.getUInt16()
            btfn = resp.readUtf8String(resp.getUInt8())
            devName = resp.readUtf8String(resp.getUInt8())
            modelName = resp.readUtf8String(resp.getUInt8())
            // Joins the names and trims the result, so an empty device name with model "X" gives
            // "X".
            name = "$devName $modelName".trim()
            isDualPairing = false
            // The trailing fields are optional and are skipped entirely for product 2787. A
            // dual-pairing byte of 1 is followed by two 6-byte MACs, and a limitation byte follows
            // if any bytes remain.
            if (resp.hasRemaining() && productNumber != 2787) {
                val dualPairing = resp.getUInt8() == 1
                isDualPairing = dualPairing

                if (dualPairing) {
                    val bleBytes = ByteArray(6)
                    resp.get(bleBytes)
                    // %02x on a negative Byte prints its unsigned value, so 0xA1 becomes "a1". The
                    // MACs are uppercased later, giving "A1:...".
                    btMac = bleBytes.toList().joinToString(":") { "%02x".format(it) }
                    val btcBytes = ByteArray(6)
                    resp.get(btcBytes)
                    btcMac = btcBytes.toList().joinToString(":") { "%02x".format(it) }
                } else {
                    btMac = null
                    btcMac = null
                }

                bluetoothLimitation = if (resp.hasRemaining()) {
                    resp.getUInt8()
                } else {
                    0
                }

            } else {
                btMac = null
                btcMac = null
                bluetoothLimitation = 0
            }

            logger.info("""
                DeviceInformation received: {
                    protocol version: $respVersion
                    product number: $productNumber
                    unit ID: $unitId
                    software version: $softwareVersion
                    max packet size: $maxPacketSize
                    bt friendly name: $btfn
                    device name: $devName
                    model name: $modelName
                    is dual pairing: $isDualPairing
                    ble mac: $btMac
                    btc mac: $btcMac
                    limitation: $bluetoothLimitation
                }
            """.trimIndent())

            // Only the MACs are uppercased; the lowercase strings appear in the log above.
            val newBTMac = btMac?.toUpperCase()
            val newBTCMac = btcMac?.toUpperCase()
            // The flag sets start empty and isFinal is false. respVersion fills the slot that
            // mergeConfiguration copies from config.keyLength.
            val newConfig = DeviceConfiguration(
                    connectionId,
                    unitId,
                    productNumber,
                    name,
                    softwareVersion,
                    isDualPairing,
                    bluetoothLimitation,
                    setOf(),
                    newBTMac,
                    newBTCMac,
                    setOf(),
                    false,
                    pendingPayload.get(),
                    respVersion
            )

            // A repeated device information message still gets a reply, but it changes neither the
            // packet size nor the stored configuration.
            if (state.compareAndSet(HandshakeState.NOT_STARTED, HandshakeState.IN_PROGRESS)) {
                logger.debug("DeviceInformation message received: Begin Handshake")

                // setMaxPacketSize gets maxPacketSize before configuration is set.
                messenger.setMaxPacketSize(maxPacketSize)
                // Transaction ids are turned on for exactly the versions that sendDeviceInfo
                // answers with 150.
                if (respVersion >= 150) {
                    messenger.enableTransactionIds()
                }

                configuration.set(newConfig)
            }

            sendDeviceInfo(respVersion, responder)

        } catch (e: BufferUnderflowException) {
            // ByteBuffer.get throws this exception when fewer bytes remain than requested, for
            // example when a MAC has fewer than six bytes.
            logger.error("Failed to parse Device Info: ${payload.toHexString()}", e)

            responder.respond(scope, ResponseStatus.LENGTH_ERROR)
        }
    }

    private fun setBitIfFlagged(mask: Long, flag: Long, position: Int, maskData: ByteArray) {
        if ((mask and flag) != 0L) {
            setBit(position, maskData)
        }
    }

    /**
     * Position 35 maps to byte 4, bit 3, and ORs in 0x08. Positions must stay below 64 for the
     * 8-byte masks used here.
     */
    private fun setBit(position: Int, maskData: ByteArray) {
        val index = position / 8
        maskData[index] = ((1 shl (position % 8)) and 0xFF or maskData[index].toInt()).toByte()
    }

    /**
     * A later payload replaces an earlier one. The reply is an ACK carrying a single zero byte.
     */
    private fun handleAuthNegotiation(payload: ByteArray, responder: Responder) {
        pendingPayload.set(payload)
        responder.respond(scope, ResponseStatus.ACK, byteArrayOf(0))
    }

    /**
     * Builds an 8-byte flag mask from capabilities fields 23, 26, 1 and 25, treating a missing
     * field as 0. It then sends device settings and completes the handshake with the mask merged
     * in as final. It has no effect until device information has stored a configuration.
     */
    override fun onMesg(mesg: CapabilitiesMesg?) {
        val config = configuration.get() ?: run {
            logger.error("FIT capabilities received: Not ready for configuration message.")
            return
        }

        if (mesg == null) {
            logger.warn("Received null CapabilitiesMesg")
            return
        }

        val maskData = ByteArray(8)
        val buttons: Long = mesg.getFieldLongValue(23, 0, Mesg.MAIN_FIELD) ?: 0

        setBitIfFlagged(buttons, 0x00000008L, 3, maskData)
        setBitIfFlagged(buttons, 0x00008000L, 4, maskData)
        setBitIfFlagged(buttons, 0x10000000L, 5, maskData)
        setBitIfFlagged(buttons, 0x08000000L, 9, maskData)
        setBitIfFlagged(buttons, 0x00010000L,                   12, maskData)
        setBitIfFlagged(buttons, 0x00020000L,                   13, maskData)
        setBitIfFlagged(buttons, 0x00040000L,                   14, maskData)
        setBitIfFlagged(buttons, 0x00080000L,                   15, maskData)
        setBitIfFlagged(buttons, 0x00100000L,                   16, maskData)
        setBitIfFlagged(buttons, 0x00000010L,                   17, maskData)
        setBitIfFlagged(buttons, 0x00000020L,                   18, maskData)
        setBitIfFlagged(buttons, 0x00004000L,                   19, maskData)
        setBitIfFlagged(buttons, 0x00000040L,                   22, maskData)
        setBitIfFlagged(buttons, 0x20000000L,                   23, maskData)
        setBitIfFlagged(buttons, 0x40000000L,                   24, maskData)
        setBitIfFlagged(buttons, 0x00000080L,                   26, maskData)
        setBitIfFlagged(buttons, 0x00000100L,                   27, maskData)
        setBitIfFlagged(buttons, 0x00000200L,                   28, maskData)
        setBitIfFlagged(buttons, 0x00000400L,                   29, maskData)
        setBitIfFlagged(buttons, 0x00200000L,                   30, maskData)
        setBitIfFlagged(buttons, 0x00400000L,                   31, maskData)
        setBitIfFlagged(buttons, 0x00800000L,                   32, maskData)
        setBitIfFlagged(buttons, 0x04000000L,                   33, maskData)
        // -0x80000000L has bit 31 and every higher bit set, so any of those bits in buttons sets
        // position 34.
        setBitIfFlagged(buttons, -0x80000000L,                  34, maskData)

        // This test is inverted: position 48 is set when bit 0x1000 is clear.
        if ((buttons and 0x1000L) == 0L) {
            setBit(48, maskData)
        }


        val settings: Long = mesg.getFieldLongValue(26, 0, Mesg.MAIN_FIELD) ?: 0
        setBitIfFlagged(settings, 1, 36, maskData)
        setBitIfFlagged(settings, 2, 37, maskData)
        setBitIfFlagged(settings, 4, 38, maskData)
        setBitIfFlagged(settings, 8, 39, maskData)
        setBitIfFlagged(settings, 16, 40, maskData)
        setBitIfFlagged(settings, 32, 41, maskData)


        val mesgCapabilities = mesg.getFieldShortValue(1, 0, Mesg.MAIN_FIELD)?.toLong() ?: 0L

        setBitIfFlagged(mesgCapabilities, 1, 42, maskData)
        setBitIfFlagged(mesgCapabilities, 2, 43, maskData)
        setBitIfFlagged(mesgCapabilities, 4, 44, maskData)
        setBitIfFlagged(mesgCapabilities, 8, 45, maskData)
        setBitIfFlagged(mesgCapabilities, 16, 46, maskData)
        setBitIfFlagged(mesgCapabilities, 32, 47, maskData)

        val mesgSettings = mesg.getFieldLongValue(25, 0, Mesg.MAIN_FIELD) ?: 0L

        // both bits map to the same position
        setBitIfFlagged(mesgSettings, 1, 35, maskData)
        setBitIfFlagged(mesgSettings, 2, 35, maskData)


        // Positions 6, 8 and 52 are set for every message. For example, buttons 0x8008 with no
        // other fields gives byte 0 = 0x58, byte 1 = 0x01 and byte 6 = 0x11, which decodes to {3,
        // 4, 6, 8, 48, 52}.
        setBit(6, maskData)
        setBit(8, maskData)

        setBit(52, maskData)

        // When hostConfig does not implement MessageFilter, both settings are sent as false.
        val deviceFeatures = hostConfig as? MessageFilter
        val supportsConfig = deviceFeatures?.supports(config) == true
        val acceptsConfig = deviceFeatures?.accepts(config) == true

        scope.async {
            try {
                fitHandler.sendDeviceSettings(
                        autoUploadSupported = supportsConfig,
                        onboardingSupported = acceptsConfig
                )
                // The merge uses the config captured when the message arrived, with flag 4 added
                // if flag 3 is set.
                val newConfig = mergeConfiguration(config, maskData, true)
                completeHandshake(newConfig)

            } catch (e: Exception) {
                logger.error("Failed to send FIT capabilities to device", e)

                failHandshake(e)
            }
        }
    }

    /**
     * This is public, but it only acts while IN_PROGRESS. Calls made before device information, or
     * after completion or failure, are ignored.
     */
    fun completeHandshake(configuration: DeviceConfiguration) {
        if (state.compareAndSet(HandshakeState.IN_PROGRESS, HandshakeState.COMPLETE)) {
            logger.debug("Handshake complete")

            this.configuration.set(configuration)
            handshakeResult.complete(configuration)
        }
    }

    /**
     * Unlike completeHandshake, this acts from NOT_STARTED as well. Once it has run, later
     * completions are ignored.
     */
    fun failHandshake(error: Exception) {
        val prevState = state.getAndSet(HandshakeState.COMPLETE)
        if (prevState != HandshakeState.COMPLETE) {
            logger.warn("Handshake failed", error)

            handshakeResult.completeExceptionally(error)
        }
    }

    /**
     * Ids other than the three registered ones fall through without any response.
     */
    override fun handleMessage(message: Int, payload: ByteArray, responder: Responder) {
        when (message) {
            // device information
            5024 -> {
                handleDeviceInfo(payload, responder)
            }

            // auth negotiation
            5027 -> {
                handleAuthNegotiation(payload, responder)
            }

            // configuration
            5050 -> {
                handleConfiguration(payload, responder)
            }
        }
    }
}
