/*
 * Decrypts and parses encrypted Wi-Fi setup payloads that arrive in Smart messages, then completes
 * a pending request that AccessPointStore holds for this device's unitId. register must run first,
 * because handle and sendRequest read the lateinit fields it sets. handle checks for a
 * scan-complete notification first, then for a connection-verification notification. For the first
 * one that carries an encrypted payload, it launches a background coroutine and returns true at
 * once; otherwise it returns false.
 */
package app.sync.wifi

import com.garmin.proto.generated.GDISmartProto
import com.garmin.proto.generated.WifiSetup
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException
import app.util2.Logger2
import app.rensalia.device.DeviceInfo
import g.e.g.status.HandlerRegistrar
import g.e.g.status.HandlerToken
import g.e.g.status.SmartListener
import g.e.g.status.SmartMessageHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class WifiMessageHandler : SmartMessageHandler, SmartListener {
  private val supportedIds = setOf<Int>()

  override fun getRegisteredTypes() = supportedIds

  /**
   * Runs block against the AccessPointStore snapshot for this device's unitId. It reads
   * mDeviceInfo, so a call before register throws UninitializedPropertyAccessException.
   */
  fun <T> sendRequest(block: (AccessPointSnapshot) -> T): T = AccessPointStore.instance.withSnapshot(mDeviceInfo.unitId, block)

  internal lateinit var mMessenger: HandlerRegistrar

  internal lateinit var mDeviceInfo: DeviceInfo

  override fun handle(
    smart: GDISmartProto.Smart,
    responder: HandlerToken
  ): Boolean {
    if (smart.wifiSetupService.hasAccessPointScanCompleteNotification()) {
      smart.wifiSetupService.accessPointScanCompleteNotification.run {
        if (hasEncryptedWifiProtobuf()) {
          // handle returns true before this coroutine decrypts anything, so true means the message
          // was taken, not that parsing succeeded.
          GlobalScope.launch(Dispatchers.Default) {
            coroutineScope<Unit> {
              // A null result means no request is waiting for scan results, so the payload is
              // never decrypted.
              sendRequest { it.scannedAccessPoints }?.let { request ->
                try {
                  val decrypted = WifiSetup.WifiSetupDevice.parseFrom(TeaDecryptor.decrypt(mDeviceInfo.unitId, encryptedWifiProtobuf.toByteArray()))
                  request.complete(decrypted.scannedApsList)
                } catch (t: InvalidProtocolBufferException) {
                  Logger2.error(TAG, "Failed to parse scanned networks response: $t")
                  request.completeExceptionally(t)
                }
              }
            }
          }
          return true
        }
      }
    }
    // Reached only when no scan-complete payload was handled, so a message carrying both is
    // treated only as a scan result.
    if (smart.wifiSetupService.hasConnectionVerificationStatusNotification()) {
      smart.wifiSetupService.connectionVerificationStatusNotification.run {
        if (hasEncryptedWifiProtobuf()) {
          GlobalScope.launch(Dispatchers.Default) {
            coroutineScope<Unit> {
              sendRequest { it.storedAccessPoints }?.let { request ->
                try {
                  val decrypted = WifiSetup.WifiSetupDevice.parseFrom(TeaDecryptor.decrypt(mDeviceInfo.unitId, encryptedWifiProtobuf.toByteArray()))
                  request.complete(decrypted.storedApsList)
                } catch (t: InvalidProtocolBufferException) {
                  Logger2.error(TAG, "Failed to parse connection verification response: $t")
                  request.completeExceptionally(t)
                }
              }
            }
          }
          return true
        }
      }
    }
    // Neither notification carried an encrypted payload.
    return false
  }

  override fun register(
    deviceInfo: DeviceInfo,
    messenger: HandlerRegistrar,
    extensionRegistry: ExtensionRegistryLite
  ) {
    this.mDeviceInfo = deviceInfo
    this.mMessenger = messenger
    // Added only after both fields are set, because handle depends on mDeviceInfo.
    mMessenger.addHandler(this)
  }

  override fun onFailure(connectionId: String) {
  }

  companion object {
    private const val TAG = "WifiMessageHandler"
  }
}
