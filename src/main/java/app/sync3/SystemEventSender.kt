/*
 * Sends one system event code to the device as a request and returns the first byte of the reply.
 * onDeviceReady must run before send, since it assigns the messenger and the logger. Transport
 * failures and device rejections are rethrown as GfdiException. Whatever the outcome, a
 * HANDSHAKE_COMPLETE event with flag 3 in hostConfig asks the attached SyncMessageManager to send
 * its visible-sync notification.
 */
package app.sync3

import android.text.TextUtils
import app.rensalia.device.DeviceInfo
import app.rensalia.device.Messenger2
import app.rensalia.device.SessionHandler
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

/**
 * Sends system events to the device.
 */
class SystemEventSender(val hostConfig : Set<Int>) : SessionHandler {
  companion object {}

  lateinit var messenger: Messenger2
  lateinit var logger: Logger
  /**
   * Assigned from outside; when null the post-handshake notification is skipped.
   */
  var syncMessageManager: SyncMessageManager? = null

  override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger2) {
    val id = deviceInfo.connectionId
    // sessionId is fixed at -1, so the logger tag holds only the connection ID, or is left out
    // when that ID is empty.
    val sessionId = -1L
    val builder = StringBuilder("GFDI#")
    builder.append("SystemEventSender")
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
    this.messenger = messenger
  }

  override fun getSupportedFlags(): Set<Int> = emptySet()

  override fun onConnectionClosed(connectionId: String) { }

  /**
   * The request payload is the event code followed by a zero byte; an empty reply returns -1, and
   * a reply byte converts with sign, giving -128..127.
   */
  suspend fun send(
    event: SyncEvent2
  ): Int {
    try {
      logger.debug("Sending System Event ${event.name}")
      // 5030: system event message
      return messenger.sendRequest(5030, byteArrayOf(
        event.code,
        0
      )).firstOrNull()?.toInt() ?: -1
    } catch (ex: IOException) {
      logger.info("Failed to send system event: $event", ex)
      throw GfdiException("Failed to send system event $event", ex)
    } catch (ex: ResponseStatusException) {
      logger.info("Device rejected system event $event: ${ex.status}", ex)
      throw GfdiException("Device rejected system event $event: ${ex.status}", ex)
    } finally {
      // This sits in finally, so the notification is attempted even when sending failed, before
      // the GfdiException propagates.
      if (event == SyncEvent2.HANDSHAKE_COMPLETE) {
        // Host configuration flag 3 enables the post-handshake sync notification
        if (3 in hostConfig) {
          syncMessageManager?.maybeNotifyVisible();
        }
      }
    }
  }

}
