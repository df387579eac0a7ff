package device.sharing.dto

/**
 * The Bluetooth link a shared device is reached over, sent by name in [ConnectionInfoDto].
 */
enum class ConnectionType {
    CLASSIC,
    LOW_ENERGY
}
