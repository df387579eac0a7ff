package app.rensalia.auth

/**
 * What an authentication leaves for the connection: the session key and the initialization
 * vectors of the device (slave) and of this host (master). All three are null when the connection
 * runs without authentication.
 */
data class HandshakeResponse(
    val sessionKey: ByteArray?,
    val slaveIv: ByteArray?,
    val masterIv: ByteArray?
)
