/*
 * Handshake strategy for reconnects of devices already set up. It keeps the handshake state it is
 * handed. When the handshake completes, it clears the device's pairing state by MAC address and
 * logs which kind of reconnect occurred. It then configures permissions from the product model's
 * capability when one exists, and saves the device locally.
 */
package app.pairing.ble

import android.content.Context
import app.device.ProductModel
import app.device.ble.DeviceInfoDto
import app.logger.Glogger
import org.slf4j.Logger as Logger2
import pairing.handshake.BaseHandshakeStrategy
import pairing.handshake.PairingStateRegistry
import pairing.handshake.state.HandshakeState
import pairing.operation2.PermissionConfigTask

/**
 * Non-setup strategy run on BTC and dual pairing BLE reconnects.
 */
class BtcNonSetupStrategy : BaseHandshakeStrategy("BtcNonSetupStrategy") {
    /**
     * Set only by setHandshake; because it is lateinit, reading it before that call throws.
     */
    private lateinit var mHsHandlerFactoryScope: HandshakeState

    override fun setHandshake(handshakeOptions: PairingOptions, delegate: HandshakeState) {
        mHsHandlerFactoryScope = delegate
    }

    override fun handleHandshakeCompleted(context: Context, device: DeviceInfoDto) {

        PairingStateRegistry.resetState(device.macAddress)
        // connection type 2 is BTC
        if (device.connectionType == 2) {
            LOG.info("***** BTC RECONNECT START ***** " + device.macAddress)
        } else {
            LOG.info("***** DUAL PAIRING BLE RECONNECT START ***** " + device.macAddress)
        }
        // A product number of 0 or below skips the model lookup. The model table is keyed by the
        // number as a string, so 1234 looks up "1234".
        if (device.productNumber > 0) {
            val model = ProductModel.byProductNumber[device.productNumber.toString()]
            // Permissions are configured only when a model is found and it has a capability; in
            // every case the device is still saved afterwards.
            if (model?.capability != null){
                PermissionConfigTask(device, model!!.capability!!).configurePermissions()
            }
        }
        saveDeviceToLocalDB(device)
    }
    companion object {
        private val LOG: Logger2 = Glogger.getLogger("PAIR#BtcNonSetupStrategy")
    }
}
