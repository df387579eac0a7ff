/*
 * Downloads a device's XML through the pairing adapter, with an optional 30-second timeout and a
 * bounded number of retries. readDeviceXml starts the timer and then requests the data. Any
 * progress or completion callback cancels the timer. Null or empty data goes to
 * handleDownloadFailure, which calls readDeviceXml again until retryCount passes allowedRetries,
 * then reports an error to the listener. retryCount is only ever incremented, so retries are
 * counted over the whole life of the instance.
 */
package pairing.operation2

import android.text.TextUtils
import app.pairing.handshake.PairingInitializer
import java.util.Timer

class ConnectionTimer(
  private val logger: org.slf4j.Logger, private val macAddress: String,
  private val listener: XmlDownloadListener, private val allowedRetries: Int = 0,
  private val shouldTimeout: Boolean = true
) {

  private var retryCount = 0
  private var xmlTimer: Timer? = null

  /**
   * Cancel the xml download timeout timer
   */
  private fun cancelXmlTimer() {
    if (xmlTimer != null) {
      logger.info("cancelXmlTimer")
      xmlTimer?.cancel()
      xmlTimer = null
    }
  }

  /**
   * Only stops the timer; it neither retries nor notifies the listener.
   */
  fun handleTimeout() {
    cancelXmlTimer()
  }

  /**
   * Device XML download processing. Starts the timeout timer first if [shouldTimeout] is set.
   */
  fun readDeviceXml() {
    logger.info("readAcmeDeviceXml($macAddress) shouldTimeout:$shouldTimeout, allowedRetries:$allowedRetries")
    if (shouldTimeout) {
      logger.info("startXmlTimer")
      xmlTimer = Timer()
      xmlTimer?.schedule(XmlTimeoutTask(this@ConnectionTimer), TASK_TIMEOUT)
    }

    PairingInitializer.getAdapter().setDeviceFeature(macAddress, object : XmlDownloadListener {
      override fun onProgress(bytesRead: Long, totalSize: Long) {
        // The first progress callback clears the timer, so the timeout covers only the wait before
        // data starts to arrive.
        cancelXmlTimer()
        val now = System.currentTimeMillis()
        // Logs progress at info level at most once every 2 seconds and at trace level otherwise.
        // The timestamp lives in the companion object, so this throttle is shared by every
        // instance.
        if (now - lastProgressLogTime >= 2_000) {
          lastProgressLogTime = now
          logger.info("readAcmeDeviceXml.progress($macAddress, $bytesRead/$totalSize)")
        } else {
          logger.trace("readAcmeDeviceXml.progress($macAddress, $bytesRead/$totalSize)")
        }
        listener.onProgress(bytesRead, totalSize)
      }

      override fun onComplete(xmlData: ByteArray?, errorMessage: String?) {
        cancelXmlTimer()
        if (xmlData != null && !xmlData.isEmpty()) {
          listener.onComplete(xmlData)
        } else {
          handleDownloadFailure(errorMessage)
        }
      }
    })
  }

  /**
   * Handles the failure to download the device xml.
   */
  fun handleDownloadFailure(message: String?) {
    // With allowedRetries 0, the first failure makes retryCount 1 and reports at once. With
    // allowedRetries 2, the download is retried twice, and the third failure is reported.
    retryCount++
    if (retryCount <= allowedRetries) {
      logger.error("handleDeviceXMLDownloadFailure: $message")
      logger.info("Attempting retry $retryCount")
      // retry
      readDeviceXml()

    } else {
      val error: String = if (TextUtils.isEmpty(message))
        "Failed to download device xml"
      else
        "Failed to download device xml: $message"

      // The listener receives null data together with the error text.
      listener.onComplete(null, error)

    }
  }

  companion object {
    private const val TASK_TIMEOUT = 30000L // 30 seconds
    private var lastProgressLogTime: Long = 0
  }

  interface XmlDownloadListener {

    fun onProgress(bytesRead: Long, totalSize: Long)

    fun onComplete(xmlData: ByteArray?, errorMessage: String? = null)
  }

}
