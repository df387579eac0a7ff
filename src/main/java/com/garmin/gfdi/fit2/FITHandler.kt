/*
 * Exchanges FIT definition and data messages with a device over a Messenger2. Outgoing messages
 * are packed into size-limited packets: type 5011 carries definitions and type 5012 carries data.
 * Incoming packets of either type are decoded and acknowledged. The init block sets up the shared
 * Decode to read bare records and registers this handler for both types. sendFitMesgs sends each
 * local number's definition before any data that uses it. handleMessage decodes on the caller's
 * thread but sends its ack on a coroutine scope, which onConnectionClosed cancels.
 */
package com.garmin.gfdi.fit2

import android.text.TextUtils
import com.garmin.fit.Bool
import com.garmin.fit.Decode
import com.garmin.fit.FitRuntimeException
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.fit.FITHandlerException
import fit.messages.DeviceSettingsMesg
import fit.messages.FitDefinitionWrapper
import fit.messages.FitMarker
import fit.messages.FitMesgBroadcaster
import fit.messages.Mesg
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.device.SessionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException

class FITHandler(private val messenger: Messenger2) :
    MessageHandler, SessionHandler {

    // Logger name: "GFDI#FITHandler@<hash>", with an optional " [name/id]" suffix
    private val logger: Logger = run {
        val name: String? = null
        val id = -1L
        val builder = StringBuilder("GFDI#")
        builder.append("FITHandler")
        builder.append("@")
        builder.append(java.lang.Long.toHexString(hashCode().toLong()))
        // Here name is null and id is -1, so this branch is skipped and the logger name is just
        // "GFDI#FITHandler@" plus the hex hash code.
        if (!TextUtils.isEmpty(name) || id > -1) {
            val separator = if (!TextUtils.isEmpty(name) && id > -1) "/" else ""
            builder.append(" [")
            if (!TextUtils.isEmpty(name)) {
                builder.append(name)
            }
            builder.append(separator)
            if (id > -1) {
                builder.append(id)
            }
            builder.append("]")
        }
        LoggerFactory.getLogger(builder.toString())
    }
    /**
     * The broadcaster shares this decoder, so the record-mode setup in init applies to every
     * incoming payload.
     */
    private val decoder = Decode()
    private val broadcaster = FitMesgBroadcaster(decoder)
    /**
     * CoroutineScope() adds a Job, which is why cancel() in onConnectionClosed works. No
     * dispatcher is given, so launched acks run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(CoroutineName("FITHandler"))

    override fun getSupportedFlags(): Set<Int> {
        return emptySet()
    }

    /**
     * Sends one packet and checks the first byte of the device's reply. 5012 is labelled "message"
     * and any other type "definition" in error text. Transport, status and cancellation failures
     * are all rethrown as FITHandlerException.
     */
    suspend fun sendMessage(messageType: Int, payload: ByteArray) {
        val type = if (messageType == 5012) "message" else "definition"
        try {
            val ackData = messenger.sendRequest(messageType, payload)
            // An empty reply yields null, which is not 0, so it is treated as a failed status.
            val status = ackData.firstOrNull()?.toInt()

            if (status != 0) throw FITHandlerException("Invalid FIT $type response status: $status")
        } catch (e: IOException) {
            throw FITHandlerException("Failed to send $type", e)
        } catch (e: ResponseStatusException) {
            throw FITHandlerException("Device failed to receive $type", e)
        } catch (e: CancellationException) {
            throw FITHandlerException("$type send cancelled", e)
        }
    }

    /**
     * Batches definitions and data into packets no larger than the messenger's max packet size,
     * keeping the input order of data messages.
     */
    suspend fun sendFitMesgs(mesgs: Collection<Mesg>) {
        if (mesgs.isEmpty()) {
            logger.error("No FIT messages provided")
            return
        }

        val wrappers = mutableListOf<FitDefinitionWrapper>()
        val queue = mutableListOf<Mesg>()
        for (mesg in mesgs) {
            queue.add(mesg)
            // There is one definition per local number. The first message with a given localNum
            // supplies it, and later messages with that localNum reuse it.
            if (wrappers.find { it.localNumber == mesg.localNum } == null) {
                wrappers.add(FitDefinitionWrapper(mesg))
            }
        }

        val maxLength = messenger.getMaxPacketSize()
        // Holds local numbers whose definition bytes have been written. Every entry is sent before
        // the data loop runs, either on overflow or by the final flush.
        val sentDefs = mutableSetOf<Int>()

        // Example with maxLength 100 and two definitions of 60 and 50 bytes. Pass one sends the
        // 60-byte 5011 packet, then sends only data for that local number. Pass two sends the
        // second definition and the rest of the data.
        while (wrappers.isNotEmpty() || queue.isNotEmpty()) {
            val defStream = ByteArrayOutputStream()
            while (wrappers.isNotEmpty()) {
                val bytes = ByteArrayOutputStream().use { stream ->
                    wrappers.first().write(stream)
                    stream.toByteArray()
                }
                // A single item larger than maxLength can never fit, so this throws rather than
                // looping forever. Otherwise the filled packet is sent and the remaining
                // definitions wait for the next pass.
                if (defStream.size() + bytes.size > maxLength) {
                    if (defStream.size() == 0) {
                        throw FITHandlerException("FIT definition is too large to send")
                    } else {
                        logger.info("FIT definitions reached max payload length. Splitting into multiple 5011 messages.")
                        sendMessage(5011, defStream.toByteArray())
                        defStream.reset()
                        break
                    }
                } else {
                    val wrapper = wrappers.removeAt(0)
                    sentDefs.add(wrapper.localNumber)
                    defStream.write(bytes)
                }
            }

            // This runs only when every definition has been consumed. An overflow already sent its
            // own chunk before the break.
            if (wrappers.isEmpty() && defStream.size() > 0) {
                sendMessage(5011, defStream.toByteArray())
            }

            val dataStream = ByteArrayOutputStream()
            // Stops at the first message whose definition has not been sent, so data never goes
            // ahead of its definition or out of order.
            while (queue.isNotEmpty() && sentDefs.contains(queue.first().localNum)) {
                val headMesg = queue.first()
                val bytes = ByteArrayOutputStream().use { stream ->
                    headMesg.write(stream)
                    stream.toByteArray()
                }
                if (dataStream.size() + bytes.size > maxLength) {
                    if (dataStream.size() == 0) {
                        throw FITHandlerException("FIT data is too large to send")
                    } else {
                        logger.info("FIT data reached max payload length. Splitting into multiple 5012 messages.")
                        sendMessage(5012, dataStream.toByteArray())
                        dataStream.reset()
                        break
                    }
                } else {
                    queue.removeAt(0)
                    dataStream.write(bytes)
                }
            }

            if (dataStream.size() > 0) {
                sendMessage(5012, dataStream.toByteArray())
            }
        }
    }

    override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger2) {
    }

    /**
     * Cancels the scope, so acks launched after this are cancelled instead of being sent.
     */
    override fun onConnectionClosed(connectionId: String) {
        scope.cancel("FITHandler closed")
    }

    /**
     * handleMessage feeds each incoming 5011/5012 payload to this broadcaster.
     */
    fun addListener(listener: FitMarker) {
        broadcaster.listeners.add(listener)
    }

    /**
     * Other message types are ignored and get no response.
     */
    override fun handleMessage(messageType: Int, payload: ByteArray, responder: Responder) {
        if (messageType == 5011 ||
            messageType == 5012)
        {
            // Only FitRuntimeException is mapped, to status 3. Other exceptions escape before any
            // ack is launched.
            val status: Int = try {
                broadcaster.broadcast(payload.inputStream())
                0
            } catch (runtimeException: FitRuntimeException) {
                logger.error("FIT Runtime Exception", runtimeException)
                3
            }

            // The ack is sent asynchronously, so handleMessage returns before the response goes
            // out.
            scope.launch {
                try {
                    responder.respond(ResponseStatus.ACK, byteArrayOf(status.toByte()))
                } catch (e: IOException) {
                    logger.error("Failed to send FIT response ($messageType)", e)
                }
            }
        }
    }

    /**
     * Builds a single settings message and sends it through sendFitMesgs, which gives one 5011
     * definition packet followed by one 5012 data packet.
     */
    suspend fun sendDeviceSettings(
        autoUploadSupported: Boolean = false,
        onboardingSupported: Boolean = false,
        findMyWatchSupported: Boolean = false,
        counterClockwiseDialSupported: Boolean = false,
        mountingSideSupported: Boolean = false
    ) {
        val settings: Mesg = DeviceSettingsMesg(DeviceSettingsMesg.deviceSettings)
        settings.localNum = 0

        // Fields 0, 1, 8, 9 and 10 are always TRUE and field 2 is always INVALID, whatever the
        // arguments.
        settings.setFieldValue(0, 0, Bool.TRUE.value, Mesg.MAIN_FIELD)
        settings.setFieldValue(1, 0, Bool.TRUE.value, Mesg.MAIN_FIELD)
        settings.setFieldValue(2, 0, Bool.INVALID.value, Mesg.MAIN_FIELD)

        settings.setFieldValue(8, 0, Bool.TRUE.value, Mesg.MAIN_FIELD)
        settings.setFieldValue(9, 0, Bool.TRUE.value, Mesg.MAIN_FIELD)
        settings.setFieldValue(10, 0, Bool.TRUE.value, Mesg.MAIN_FIELD)

        // Each flag is written as TRUE or FALSE: autoUpload to 7, onboarding to 4, mountingSide to
        // 5, counterClockwiseDial to 6, findMyWatch to 13.
        settings.setFieldValue(7, 0, (if (autoUploadSupported) Bool.TRUE else Bool.FALSE).value, Mesg.MAIN_FIELD)
        settings.setFieldValue(4, 0, (if (onboardingSupported) Bool.TRUE else Bool.FALSE).value, Mesg.MAIN_FIELD)
        settings.setFieldValue(5, 0, (if (mountingSideSupported) Bool.TRUE else Bool.FALSE).value, Mesg.MAIN_FIELD)
        settings.setFieldValue(6, 0, (if (counterClockwiseDialSupported) Bool.TRUE else Bool.FALSE).value, Mesg.MAIN_FIELD)
        settings.setFieldValue(13, 0, (if (findMyWatchSupported) Bool.TRUE else Bool.FALSE).value, Mesg.MAIN_FIELD)

        sendFitMesgs(listOf(settings))
    }

    companion object {}

    /**
     * This runs after all property initializers, so decoder is already built. The checks throw if
     * the decoder has already been given an input stream.
     */
    init {
        val stream = decoder.inputStream
        if (stream != null) {
            throw FitRuntimeException("Can't set skipHeader option after Decode started!")
        }
        // Starting in RECORD state with an unbounded byte count makes the decoder read payloads as
        // records with no file header, as the skipHeader error text names.
        decoder.state = Decode.STATE.RECORD
        decoder.recordBytesLeft = Long.MAX_VALUE
        if (stream != null) {
            throw FitRuntimeException("Can't set incompleteStream option after Decode started!")
        }
        decoder.completeStream = false
        // Registers this handler for both types, so the messenger routes incoming packets of
        // either type to handleMessage.
        messenger.registerHandler(5011, this)
        messenger.registerHandler(5012, this)
    }
}
