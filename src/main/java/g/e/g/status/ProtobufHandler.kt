/*
 * Moves Smart protobuf messages over a Messenger2 link in chunks, in both directions. send splits
 * an encoded message into pieces, each with a 14-byte header, and waits for each acknowledgement
 * before sending the next. handleMessage rebuilds incoming chunks into per-transfer SmartCallback
 * entries held in a map guarded by a lock, and answers every chunk with an 8-byte reply. When a
 * transfer is complete, its bytes are parsed and the message is offered to the registered
 * listeners through dispatchComplete. A third message type carries cancellation by request ID in
 * either direction, and close cancels background work and fails every pending transfer.
 */
package g.e.g.status

import android.os.SystemClock
import app.rensalia.device.MessageHandler
import app.rensalia.device.ResponseStatus as MessageStatus
import app.rensalia.device.Messenger2
import app.rensalia.device.Responder
import app.status.MessageTypeNames
import app.util.asyncToFuture
import app.util.launchAndRespondDefaults
import app.util.readUInt16
import app.util.readUInt32
import app.util.readUInt8
import app.util.writeUInt16
import app.util.writeUInt32
import app.util.writeUInt8
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.protobuf.ProtobufException
import com.garmin.proto.generated.GDISmartProto.Smart
import com.google.protobuf.Descriptors
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet

/**
 * maxSize is not used for transfers in the shown code; it only appears in the logger category.
 */
internal class ProtobufHandler(
    connectionId: String,
    private val messenger: Messenger2,
    private val extensionRegistry: ExtensionRegistryLite,
    maxSize: Long = -1,
) : MessageHandler, HandlerRegistrar {
    /**
     * Replies and cancellations are launched on this scope, so close cancelling it also stops any
     * of them still in flight.
     */
    private val scope = CoroutineScope(CoroutineName("ProtobufHandler"))
    /**
     * Builds a per-instance logger category such as "GFDI#ProtobufHandler@<hex hash> [abc/512]".
     * With only a connection ID it is "[abc]", with only a size "[512]", and with neither there is
     * no bracket part. The slash appears only when both are present.
     */
    private val logger = run {
        val categoryBuilder = StringBuilder("GFDI#")
        categoryBuilder.append("ProtobufHandler")
        categoryBuilder.append("@")
        categoryBuilder.append(java.lang.Long.toHexString(hashCode().toLong()))
        if (connectionId.isNotEmpty() || maxSize > -1) {
            val separator = if (connectionId.isNotEmpty() && maxSize > -1) "/" else ""
            categoryBuilder.append(" [")
            if (connectionId.isNotEmpty()) {
                categoryBuilder.append(connectionId)
            }
            categoryBuilder.append(separator)
            if (maxSize > -1) {
                categoryBuilder.append(maxSize)
            }
            categoryBuilder.append("]")
        }
        org.slf4j.LoggerFactory.getLogger(categoryBuilder.toString())
    }

    /**
     * Iteration in dispatchComplete works on a snapshot, so addHandler can run while a message is
     * being dispatched. Adding the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<SmartMessageHandler>()

    /**
     * Guards every read and write of pending, which is a plain map with no thread safety of its
     * own.
     */
    private val lock = Any()
    /**
     * Holds the in-progress transfers, keyed by the packed type and request ID value built in
     * requestFor.
     */
    private val pending = mutableMapOf<Long, SmartCallback>()

    /**
     * All three message types come into this handler's handleMessage; the when there tells them
     * apart.
     */
    init {
        messenger.registerHandler(5043, this)
        messenger.registerHandler(5044, this)
        messenger.registerHandler(5045, this)
    }

    /**
     * Suspends for the whole transfer and returns only after the device has acknowledged every
     * chunk. Any failure ends in a ProtobufException.
     */
    internal suspend fun send(messageType: Int, requestId: Int, smart: Smart) {
        val data = smart.toByteArray()
        // Counts the bytes the device has acknowledged so far. It is also the offset written into
        // the next chunk header, and fail uses it to decide whether a cancellation is needed.
        var sent = 0

        // Returns Nothing, so the call sites can use it as an expression inside try/catch. It logs
        // and rethrows as ProtobufException, and asks the device to drop the transfer only after
        // at least one chunk has been accepted.
        fun fail(
            e: Exception? = null,
            message: String? = null,
        ): Nothing {
            if (sent != 0) {
                // Part of the message already went out, so tell the device to drop it
                scope.launch {
                    sendCancellation(requestId)
                }
            }
            val logMessage = message ?: "Failed to send ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId]"
            logger.warn(logMessage)
            throw ProtobufException(logMessage, e)
        }

        try {
            // Each chunk carries a 14-byte header in front of the data
            val maxChunkSize = messenger.getMaxPacketSize() - 14
            while (sent < data.size) {
                val messageSize = minOf(maxChunkSize, data.size - sent)
                val outStream = ByteArrayOutputStream(messageSize + 14)
                // Header layout: uint16 request ID, then uint32 offset, uint32 total message size
                // and uint32 length of this chunk. That is 2+4+4+4 = 14 bytes, which matches the
                // header handleMessage parses.
                outStream.writeUInt16(requestId)
                outStream.writeUInt32(sent)
                outStream.writeUInt32(data.size)
                outStream.writeUInt32(messageSize)

                logger.info("Sending ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId]:, bytes $sent-${sent + messageSize - 1} of ${data.size}")

                outStream.write(data, sent, messageSize)

                val response = try {
                    messenger.sendRequest(messageType, outStream.toByteArray())
                } catch (e: IOException) {
                    fail(e)
                } catch (e: ResponseStatusException) {
                    fail(e)
                }

                // The reply is read in the same 8-byte layout that handleMessage writes: request
                // ID, offset, a failure flag at index 6 and a status byte at index 7.
                if (response.size < 8) {
                    fail(message = "Sending ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId] failed: invalid ACK length ${response.size}")
                }

                // A non-zero flag means the device rejected the chunk. This throws directly
                // instead of going through fail, so no cancellation is sent in this case.
                if (response.readUInt8(6) != 0) {
                    val status = response.readUInt8(7)
                    // Status values with no ResponseStatus match are still logged, as their raw
                    // number.
                    val name = ResponseStatus.fromRawValue(status)?.name ?: "Unknown status ($status)"
                    val errorMessage = "Sending ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId] cancelled by device: status=$name"
                    logger.error(errorMessage)
                    throw ProtobufException(errorMessage)
                }
                sent += messageSize
            }
        } catch (e: CancellationException) {
            fail(e, "Sending ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId] cancelled by caller")
        }
    }

    /**
     * The order matters: the scope is cancelled first, and the pending map is then copied and
     * emptied under the lock. The callbacks are called only after the lock is released, so any
     * callback that calls back into this handler does not run while the lock is held.
     */
    fun close() {
        scope.cancel("ProtobufHandler closed")

        val toNotify = synchronized(lock) {
            val notify = pending.values.toList()
            pending.clear()
            notify
        }

        for (callback in toNotify) {
            callback.onError("Connection closed")
        }
    }

    override fun addHandler(listener: SmartMessageHandler) {
        listeners.add(listener)
    }

    override fun handleMessage(
        messageType: Int,
        data: ByteArray,
        responder: Responder,
    ) {
        when (messageType) {
            5044,
            5043,
            -> {
                // 14 bytes is the minimum for the chunk header, which is the same layout send
                // writes.
                if (data.size < 14) {
                    logger.warn("Received ${MessageTypeNames.INSTANCE.describe(messageType)} with invalid length")
                    responder.launchAndRespondDefaults(scope, MessageStatus.LENGTH_ERROR)
                    return
                }

                val requestId = data.readUInt16(0)
                val rOffset = data.readUInt32(2).toInt()
                val rFullLength = data.readUInt32(6).toInt()
                var rDataLength = data.readUInt32(10).toInt()

                // Rejects a chunk whose declared length runs past the bytes that actually arrived.
                // Extra trailing bytes beyond the declared length are ignored.
                if (data.size < rDataLength + 14) {
                    logger.warn("Received ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId] with invalid data length")
                    responder.launchAndRespondDefaults(scope, MessageStatus.LENGTH_ERROR)
                    return
                }

                val rData = data.copyOfRange(14, 14 + rDataLength)

                var status: ResponseStatus

                // Only the first chunk of an incoming request starts a new transfer
                val requestSupplier = requestFor(messageType, requestId, messageType == 5043 && rOffset == 0)

                if (requestSupplier != null) {
                    // Records the uptime of the latest chunk for this transfer.
                    requestSupplier.startTimeMillis.set(SystemClock.uptimeMillis())

                    status =
                        when {
                            requestSupplier.buffer.size() < rOffset -> {
                                requestSupplier.tryDeliver(Result.failure<Smart>(ProtobufException("Incoming data failed: Missing packet")))
                                ResponseStatus.MISSING_PACKET
                            }

                            requestSupplier.buffer.size() > rOffset -> {
                                ResponseStatus.DUPLICATE_PACKET
                            }

                            requestSupplier.buffer.size() + rDataLength > rFullLength -> {
                                requestSupplier.tryDeliver(Result.failure<Smart>(ProtobufException("Incoming data failed: Exceeded protobuf length")))
                                ResponseStatus.EXCEEDED_PROTOBUF_LENGTH
                            }

                            else -> {
                                requestSupplier.buffer.write(rData)

                                // The message is parsed only when the buffer reaches exactly the
                                // declared total. Parsing uses the extension registry stored in
                                // the callback.
                                if (requestSupplier.buffer.size() == rFullLength) {
                                    try {
                                        val smart = Smart.parseFrom(requestSupplier.buffer.toByteArray(), requestSupplier.extensionRegistry)
                                        // The completion lambda set up in requestFor returns the
                                        // result of dispatchComplete. A false result means no
                                        // listener accepted the message, even though it parsed
                                        // correctly.
                                        if (requestSupplier.tryDeliver(Result.success(smart))) {
                                            ResponseStatus.NO_ERROR
                                        } else {
                                            // No app listener found
                                            ResponseStatus.UNKNOWN_PROTOBUF_MESSAGE
                                        }
                                    } catch (e: InvalidProtocolBufferException) {
                                        requestSupplier.tryDeliver(Result.failure<Smart>(ProtobufException("Incoming data failed: Parse error", e)))
                                        ResponseStatus.PARSE_ERROR
                                    }
                                } else {
                                    ResponseStatus.NO_ERROR
                                }
                            }
                        }
                } else {
                    status = ResponseStatus.UNKNOWN_REQUEST_ID
                }

                // The reply is 8 bytes: 2 for the request ID, 4 for the echoed offset, 1 for the
                // failure flag and 1 for the status.
                val bout =
                    ByteArrayOutputStream(
                        Short.SIZE_BYTES +
                            Int.SIZE_BYTES +
                            Byte.SIZE_BYTES +
                            Byte.SIZE_BYTES,
                    )

                bout.writeUInt16(requestId)
                bout.writeUInt32(rOffset)

                // The flag byte is 0 when the status counts as successful and 1 otherwise, which
                // is the byte send checks at index 6 of its own acknowledgements.
                if (status.isSuccessful) {
                    logger.info("Received ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId]: bytes $rOffset-${rOffset + rDataLength - 1} of $rFullLength")
                    bout.writeUInt8(0)
                } else {
                    logger.error("Received invalid ${MessageTypeNames.INSTANCE.describe(messageType)} [$requestId]: ${status.name}")
                    when (status) {
                        ResponseStatus.PARSE_ERROR,
                        ResponseStatus.EXCEEDED_PROTOBUF_LENGTH,
                        -> logger.error("Invalid protobuf bytes received from device")

                        ResponseStatus.UNKNOWN_PROTOBUF_MESSAGE -> logger.error("No app ProtobufRequestListener found for valid protobuf message from device")

                        else -> {
                            // do nothing
                        }
                    }
                    bout.writeUInt8(1)
                }

                bout.writeUInt8(status.rawValue)

                val outBytes = bout.toByteArray()
                // Every chunk that passed both length checks is answered with an ACK message
                // status. Problems with the chunk are reported only inside the payload.
                responder.launchAndRespondDefaults(scope, MessageStatus.ACK, outBytes)
            }

            // Cancellation of a transfer by the device
            5045 -> {
                // The payload must hold at least the 2-byte request ID. Anything after it is
                // ignored, but it is still echoed back.
                if (data.size < 2) {
                    logger.warn("Received protobuf cancellation with invalid length")
                    responder.launchAndRespondDefaults(scope, MessageStatus.LENGTH_ERROR)
                    return
                }

                val requestId = data.readUInt16(0)
                logger.info("Incoming ${MessageTypeNames.INSTANCE.describe(5044)} [$requestId] cancelled by device")
                // Looks the transfer up under type 5044 and never creates one, so an unknown ID is
                // simply acknowledged.
                val callback = requestFor(5044, requestId, create = false)
                callback?.onError("Device cancelled protobuf")
                responder.launchAndRespondDefaults(scope, MessageStatus.ACK, data)
            }
        }
    }

    /**
     * Returns the pending entry for this type and request ID, creating it only when create is
     * true. The check and the insert happen under one lock, so two threads cannot register the
     * same key twice.
     */
    fun requestFor(
        messageType: Int,
        requestId: Int,
        create: Boolean,
    ): SmartCallback? {
        // Packs the type into the low 32 bits and the request ID into the high 32 bits. For
        // example, type 5043 with request 7 gives 7 × 2^32 + 5043 = 30064776115.
        val key = (messageType.toLong() and 0xffffffffL) or ((requestId.toLong() and 0xffffffffL) shl 32)

        synchronized(lock) {
            var callback = pending[key]
            if (callback == null) {
                if (create) {
                    callback =
                        SmartCallback(
                            extensionRegistry,
                        ) {
                            // The entry is removed before dispatching, so a later chunk with the
                            // same ID and offset 0 starts a new transfer.
                            synchronized(lock) { pending.remove(key) }
                            // The failure branch returns true after logging. Only a successful
                            // message can produce false, and only when no listener accepts it.
                            it.fold(
                                onSuccess = { smart -> dispatchComplete(requestId, smart) },
                                onFailure = { e ->
                                    logger.error("Incoming ${MessageTypeNames.INSTANCE.describe(5043)} [$requestId] failed", e)
                                    true
                                },
                            )
                        }
                    pending[key] = callback
                } else {
                    return null
                }
            }
            return callback
        }
    }

    /**
     * Logs the names of the services present in the message, then offers it to each listener in
     * turn. The first listener to return true ends the search. A listener that throws is logged
     * and skipped, and the result is false if no listener accepts the message.
     */
    fun dispatchComplete(
        requestId: Int,
        smart: Smart,
    ): Boolean {
        val request = HandlerRequest(this, requestId)

        logger.info(
            buildString {
                append("Incoming ${MessageTypeNames.INSTANCE.describe(5043)} [$requestId] complete: ")

                val services =
                    try {
                        // The preferred route is the protobuf getAllFields map, whose keys are
                        // FieldDescriptors; their names are joined as "[ a, b ]".
                        allFieldsMethod?.let { getAllFields ->
                            val fieldsMap = getAllFields.invoke(smart) as? Map<*, *>
                            val sb = StringBuilder()
                            val elements = fieldsMap?.keys
                            for (key in elements ?: listOf<Any>()) {
                                val service = key as Descriptors.FieldDescriptor
                                if (sb.isNotEmpty()) {
                                    sb.append(", ")
                                }
                                sb.append(service.name)
                            }
                            "[ $sb ]"
                        } ?: run {
                            // When getAllFields is missing, the names come from the presence bits
                            // instead. Bit i of bitField0_ becomes index i, and bit i of
                            // bitField1_ becomes index 32 + i. So if only bits 1 and 3 of the
                            // first word are set, the log shows "[ Calendar, CIQ Installed Apps
                            // ]".
                            val serviceBitField1 = bitField0Field?.getInt(smart)

                            val fieldOptions = mutableListOf<Int>()

                            if (serviceBitField1 != null) {
                                for (i in 0..<32) {
                                    if (serviceBitField1 shr i and 1 == 1) {
                                        fieldOptions += i
                                    }
                                }
                                val serviceBitField2 = bitField1Field?.getInt(smart)
                                if (serviceBitField2 != null) {
                                    for (i in 0..<32) {
                                        if (serviceBitField2 shr i and 1 == 1) {
                                            fieldOptions += 32 + i
                                        }
                                    }
                                }
                            }

                            // If neither reflection lookup worked, the service list is left empty
                            // rather than logging placeholder text.
                            if (serviceBitField1 == null) {
                                ""
                            } else {
                                "[ " +
                                    fieldOptions.joinToString(separator = ", ") { service ->
                                        when (service) {
                                            1 -> "Calendar"
                                            2 -> "CIQ Http"
                                            3 -> "CIQ Installed Apps"
                                            4 -> "CIQ App Settings"
                                            5 -> "International Golf"
                                            6 -> "Swing Sensor"
                                            7 -> "Data Transfer"
                                            8 -> "Device Status"
                                            9 -> "Incident Detection"
                                            10 -> "Audio Prompts"
                                            11 -> "Wifi Setup"
                                            12 -> "Find My Watch"
                                            13 -> "Core"
                                            14 -> "Group Live Track"
                                            15 -> "Express Pay Command"
                                            16 -> "SMS Notification"
                                            17 -> "Live Track Messaging"
                                            18 -> "Instant Input"
                                            19 -> "Sport Profile Setup"
                                            20 -> "HSA Data"
                                            21 -> "Live Track"
                                            22 -> "Explore Sync"
                                            23 -> "Waypoint Transfer"
                                            24 -> "Device Message"
                                            25 -> "LTE"
                                            26 -> "Anti-Theft Alarm"
                                            27 -> "Credentials"
                                            28 -> "InReach Tracking"
                                            29 -> "InReach Messaging"
                                            30 -> "Event Sharing"
                                            31 -> "Generic Item Transfer"
                                            32 -> "InReach Contact Sync"
                                            33 -> "Hand Calibration"
                                            34 -> "InReach Weather"
                                            35 -> "Wind"
                                            36 -> "Simple Setup"
                                            37 -> "Switcher"
                                            38 -> "Launch Monitor"
                                            39 -> "SaMD"
                                            40 -> "Navigation Sync"
                                            else -> "Unknown ($service)"
                                        }
                                    } + " ]"
                            }
                        }
                    } catch (e: Exception) {
                        // A failure while building the service list only shortens the log line;
                        // dispatch to the listeners still happens.
                        logger.warn("Failed to print protobuf services: ${e.message}")
                        ""
                    }

                append(services)
            },
        )

        // Handlers are called on the thread that delivered the final chunk, before handleMessage
        // sends its reply.
        for (handler in listeners) {
            try {
                if (handler.handle(smart, request)) {
                    return true
                }
            } catch (e: Exception) {
                logger.error("Failed to notify listener", e)
            }
        }
        return false
    }

    /**
     * Sends the 2-byte request ID as a cancellation and does not wait for the result. Send errors
     * are only logged, because this runs while send is already failing.
     */
    private fun sendCancellation(requestId: Int) {
        val out = ByteArray(Short.SIZE_BYTES)
        out.writeUInt16(0, requestId)
        scope.asyncToFuture {
            try {
                messenger.sendRequest(5045, out)
            } catch (e: IOException) {
                logger.info("Failed to send protobuf cancellation", e)
            } catch (e: ResponseStatusException) {
                logger.info("Failed to send protobuf cancellation", e)
            }
        }
    }

    companion object {
        /**
         * The reflection lookups run once per class load. If a lookup fails, the field is null and
         * dispatchComplete falls back to another method or logs no services.
         */
        private val allFieldsMethod: Method? =
            try {
                Smart::class.java.getMethod("getAllFields")
            } catch (_: Exception) {
                null
            }

        private val bitField0Field: Field? =
            try {
                // These fields are private in the generated class, so access has to be turned on
                // before getInt can read them.
                Smart::class.java.getDeclaredField("bitField0_").apply { isAccessible = true }
            } catch (_: Exception) {
                null
            }

        /**
         * The second bit word is only looked up when the first was found, because dispatchComplete
         * reads it only in that case.
         */
        private val bitField1Field: Field? =
            if (bitField0Field == null) {
                null
            } else {
                try {
                    Smart::class.java.getDeclaredField("bitField1_").apply { isAccessible = true }
                } catch (_: Exception) {
                    null
                }
            }
    }
}
