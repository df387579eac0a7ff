/*
 * Turns three kinds of incoming device message into sync intents for one registered SyncListener.
 * onDeviceReady must run first: it builds the logger, keeps the DeviceConfiguration, registers
 * this object for the three message types and seeds the cached sync IDs from keyData.
 * handleMessage checks each payload, acknowledges it on the coroutine scope, decodes bit-field IDs
 * with decodeIdBits and hands a mode, an ID set and an optional FileDescriptor to notifyListener,
 * which calls the listener on the same scope. The cached ID set is shared by storeSyncIds,
 * maybeNotifyVisible and the file-ready branch, and onConnectionClosed clears the listener and
 * cancels the scope.
 */
package app.sync3

import android.text.TextUtils
import app.file.FileDescriptor
import app.file.FileFlag
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import app.rensalia.device.SessionHandler
import app.transport.DeviceConfiguration
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Listens for sync-related messages from the device and notifies a listener
 * when device intent has occurred.
 */
class SyncMessageManager : SessionHandler, MessageHandler {

  /**
   * Both lateinit fields are assigned in onDeviceReady, so reading them before that, for example
   * from a message that arrives first, throws.
   */
  lateinit var logger: Logger
  lateinit var deviceInfo : DeviceConfiguration

  /**
   * Read when the queued notification runs, not when it is queued, so a listener set or cleared in
   * between takes effect.
   */
  val listener = AtomicReference<SyncListener?>()
  private val scope = CoroutineScope(CoroutineName("SyncMessageManager"))
  private val started = AtomicBoolean(true)

  /**
   * We cache the list of IDs for the queued sync.
   */
  private val pendingSyncIds = AtomicReference<Set<Int>?>()

  /**
   * Byte 0 is the count of bit-field bytes that follow, so [2, 0x05, 0x01] caches {0, 2, 8}; an
   * empty or too-short payload leaves the cache unchanged.
   */
  fun storeSyncIds(payload: ByteArray) {
    if (payload.isEmpty()) {
      return
    }
    // Masking reads the count as 0..255 instead of a signed byte.
    val idCount = payload[0].toInt() and 0xFF
    if (payload.size < idCount + 1) {
      return
    }
    pendingSyncIds.set(decodeIdBits(payload, 1, idCount))
  }

  /**
   * For the two listed product numbers an empty set is cached, so the notification fires even when
   * no IDs were stored; for any other product it fires only once storeSyncIds has cached a set.
   */
  fun maybeNotifyVisible() {
    val PRODUCT_VENUE = 3307
    val PRODUCT_VENUE_SQ = 3192
    if (deviceInfo.productNumber == PRODUCT_VENUE || deviceInfo.productNumber == PRODUCT_VENUE_SQ) {
      if (pendingSyncIds.get() == null) {
        pendingSyncIds.set(emptySet())
      }
    }
    // run makes the cached set the receiver, which is passed on as the ID set.
    pendingSyncIds.get()?.run {
      // Configuration flag 4 suppresses this notification
      if (4 !in deviceInfo.originalConfiguration) {
        notifyListener(AutoSyncMode.VISIBLE_AS_NEEDED, this, null);
      }
    }
  }

  override fun getSupportedFlags(): Set<Int> = emptySet()

  override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger2) {
    // Any other DeviceInfo throws IllegalStateException before any state is assigned.
    if (deviceInfo !is DeviceConfiguration) {
      error("Expected GfdiDeviceInfo")
    }
    val id = deviceInfo.connectionId
    // sessionId is fixed at -1, so the bracketed tag only ever holds the connection ID, e.g. id
    // "abc" gives "GFDI#SyncMessageManager@1b6d3586 [abc]", and no tag is added when the ID is
    // empty.
    val sessionId = -1L
    val builder = StringBuilder("GFDI#")
    builder.append("SyncMessageManager")
    builder.append("@")
    builder.append(java.lang.Long.toHexString(hashCode().toLong()))
    if (!TextUtils.isEmpty(id) || sessionId > -1) {
      val separator = if (!TextUtils.isEmpty(id) && sessionId > -1) "/" else ""
      builder.append(" [")
      if (!TextUtils.isEmpty(id)) {
        builder.append(id)
      }
      builder.append(separator)
      if (sessionId > -1) {
        builder.append(sessionId)
      }
      builder.append("]")
    }
    logger = LoggerFactory.getLogger(builder.toString())

    this.deviceInfo = deviceInfo

    // file ready, queued download and sync request messages
    messenger.registerHandler(5009, this)
    messenger.registerHandler(5027, this)
    messenger.registerHandler(5037, this)
    // A null keyData leaves the cache unset.
    deviceInfo.keyData?.let(this::storeSyncIds)
  }

  override fun onConnectionClosed(connectionId: String) {
    // Clearing the listener makes notifications still queued return without calling it; the
    // cancelled scope is the one shared by respondAsync and notifyListener.
    listener.set(null)
    scope.cancel("SyncMessageManager closed")
  }

  override fun handleMessage(messageType: Int, payload: ByteArray, responder: Responder) {
    when (messageType) {
      // sync request
      5037 -> {
        // Byte 0 is the mode, byte 1 the bit-field length, then that many bytes; [1, 1, 0x03]
        // passes the check and yields INVISIBLE with IDs {0, 1}.
        if (payload.size < 2 || payload.size < (payload[1].toInt() and 0xFF) + 2) {
          logger.error("Invalid sync request payload")
          CommonUtils.respondAsync(responder, scope, ResponseStatus.LENGTH_ERROR)
          return
        }

        // Unknown mode values are logged and fall back to VISIBLE_AS_NEEDED.
        val syncMode = when (payload[0].toInt() and 0xFF) {
          0 -> AutoSyncMode.MANUAL
          1 -> AutoSyncMode.INVISIBLE
          2 -> AutoSyncMode.VISIBLE_AS_NEEDED
          else -> {
            logger.error("Unknown sync option: ${payload[0].toInt() and 0xFF}")
            AutoSyncMode.VISIBLE_AS_NEEDED
          }
        }

        // These IDs go straight to the listener and are not cached.
        val idsSet = decodeIdBits(payload, 2, payload[1].toInt() and 0xFF)
        CommonUtils.respondAsync(responder, scope, ResponseStatus.ACK)
        notifyListener(syncMode, idsSet, null)
      }
      // queued download
      5027 -> {
        // An empty payload maps to -1 and is rejected; otherwise byte 0 is the bit-field length
        // that storeSyncIds reads.
        val transactionId = payload.firstOrNull()?.let { it.toInt() and 0xFF } ?: -1
        if (transactionId == -1 || payload.size < transactionId + 1) {
          logger.error("Invalid queued download payload")
          CommonUtils.respondAsync(responder, scope, ResponseStatus.LENGTH_ERROR)
          return
        }
        // This acknowledgement carries one extra zero byte.
        CommonUtils.respondAsync(
          responder,
          scope,
          ResponseStatus.ACK,
          byteArrayOf(0)
        )
        // storeSyncIds repeats the length check that already passed above, so it always caches the
        // set decoded from this payload.
        storeSyncIds(payload)

        pendingSyncIds.get()?.let {
          notifyListener(
            AutoSyncMode.VISIBLE_AS_NEEDED,
            it,
            null
          )
        }
      }
      // file ready
      5009 -> {
        // 16 bytes cover the CRC at bytes 12 to 15; byte 6 is never read.
        if (payload.size < 16) {
          logger.error("Invalid file ready payload")
          CommonUtils.respondAsync(responder, scope, ResponseStatus.LENGTH_ERROR)
          return
        }
        // Always report back we're ready

        // Positional: data type, file index, the three sub type bytes, flags, size, CRC, no name.
        val fileDescriptor = FileDescriptor(
          CommonUtils.readUInt16(payload, 0),
          payload[2].toInt() and 0xFF,
          payload.copyOfRange(3, 6),
          FileFlag.fromMask(payload[7].toInt() and 0xFF),
          CommonUtils.readUInt32(payload, 8).toInt(),
          CommonUtils.readUInt32(payload, 12),
          null
        )
        CommonUtils.respondAsync(responder, scope, ResponseStatus.ACK)
        // Uses the cached IDs, or an empty set when none were stored; this branch always reports
        // MANUAL.
        val requestIds = pendingSyncIds.get() ?: emptySet<Int>()

        notifyListener(
          AutoSyncMode.MANUAL,
          requestIds,
          fileDescriptor
        )
      }
      else -> logger.warn("Invalid message type: $messageType")
    }
  }

  /**
   * Returns at once and calls the listener on the scope; with no listener the intent is dropped,
   * and exceptions from processIntent are logged, not rethrown.
   */
  fun notifyListener(autoSyncMode: AutoSyncMode, ids: Set<Int>, fileDescriptor: FileDescriptor?) {
    CommonUtils.asyncToFuture(scope) {
      val currentListener = listener.get() ?: return@asyncToFuture
      try {
        currentListener.processIntent(deviceInfo, autoSyncMode, ids, fileDescriptor)
      } catch (ex: Exception) {
        logger.error("Exception calling SyncMessageListener", ex)
      }
    }
  }

  /**
   * Decodes a bit field of IDs: bit n (counted from the least significant bit)
   * of byte i marks ID i * 8 + n.
   */
  fun decodeIdBits(fileIds: ByteArray, offset: Int, len: Int): Set<Int> {
    // LinkedHashSet keeps IDs in ascending order, byte by byte then bit by bit.
    val idSet = LinkedHashSet<Int>()

    // Reads bytes offset through offset + len - 1, so callers must check the length first or an
    // index exception is thrown.
    for (i in 0 until len) {
      val byteVal = fileIds[i + offset]
      for (bitIdx in 0..7) {
        // Example: byte 0x82 at i = 1 has bits 1 and 7 set, adding IDs 9 and 15.
        if (0 != byteVal.toInt() and (0x1 shl bitIdx)) {
          idSet.add((i * 8) + bitIdx)
        }
      }
    }

    return idSet
  }
}
