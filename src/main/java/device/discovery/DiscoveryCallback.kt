package device.discovery

/**
 * Receives what a discovery finds: each device, or the failure that ends it.
 */
interface DiscoveryCallback {
    /** A device was found. */
    fun onDeviceFound(device: DiscoveredDevice2)

    /** Discovery stopped because of the given error. */
    fun onDiscoveryFailed(failure: DiscoveryError)

    /** True while the receiver is still scanning on its own; a timeout is then not reported. */
    fun isScanning(): Boolean
}
