package app.rensalia.auth

import android.os.SystemClock
import android.text.TextUtils
import app.rensalia.device.DeviceInfo
import app.rensalia.device.MessageHandler
import app.rensalia.device.Messenger2
import app.rensalia.device.ResponseStatus
import app.rensalia.device.Responder
import app.util.CommonUtils
import app.rensalia.util.launchAndRespond
import app.rensalia.auth.GarminAuthUtil as Auth
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles GFDI authentication: passkey pairing, key distribution and secure session setup.
 */

class AuthHandler(
    private val connectionId: String,
    private val messenger: Messenger2,
    private val authDelegate: KeyStore2,
    scope: CoroutineScope? = null
) : AuthHandler2, MessageHandler {
    // Tag format: "GFDI#AuthManager@<hash>" followed by " [<connectionId>]" when an id is set
    private val logger = org.slf4j.LoggerFactory.getLogger(
        StringBuilder("GFDI#").apply {
            append("AuthManager")
            append("@")
            append(java.lang.Long.toHexString(this@AuthHandler.hashCode().toLong()))
            if (!TextUtils.isEmpty(connectionId)) {
                append(" [")
                append(connectionId)
                append("]")
            }
        }.toString()
    )

/**
 * A {@link CoroutineScope} used for launching asynchronous tasks.
 */
private val scope = scope ?: CoroutineScope(CoroutineName("AuthManager"))

    /**
     * Flag guarding the start of long-term key generation, used to ensure that it is not
     * accidentally started multiple times.
     */
    private val keyGenStarted = AtomicBoolean(false)

    private val stateLock = Any()
    private var timeoutMillis: Long = TimeUnit.SECONDS.toMillis(30)
    private var lastActivityMillis: Long = 0L
    private var shortTermKey: ByteArray? = null
    private var longTermKey: ByteArray? = null
    private var sessionKey: ByteArray? = null

    /**
     * Future tracking the status and result of authentication.
     */
    private val authStatus = CompletableDeferred<HandshakeResponse>(this.scope.coroutineContext[Job])

    init {
        // Authentication message types handled by onMessage()
        messenger.registerHandler(5101, this)
        messenger.registerHandler(5103, this)
        messenger.registerHandler(5107, this)
        messenger.registerHandler(5108, this)
        messenger.registerHandler(5109, this)
        messenger.registerHandler(5111, this)
        messenger.registerHandler(5112, this)
    }
    
    override fun getSupportedFlags(): Set<Int> = emptySet()

    /**
     * Dispatches a received authentication message to its handler.
     */
    override fun handleMessage(messageType: Int, payload: ByteArray, responder: Responder) {
        when (messageType) {
            5101 -> handleAuthNegotiationStart(payload, responder)
            5103 -> handlePasskeyMode(payload, responder)
            5107 -> handleLongTermKeyDistribution(payload, responder)
            5108 -> handleSessionKeyDiversifier(payload, responder)
            5109 -> handleSessionKeyVerification(payload, responder)
            5111 -> handleSecureSession(payload, responder)
            else -> throw IllegalStateException("Unexpected message type: $messageType")
        }
    }

    /**
     * Handles the passkey mode message received from the slave device.  Based on the requested
     * mode, this will notify the appropriate user and initiate the passkey calculation process.
     *
     * @param msg received passkey mode message
     */
    private fun handlePasskeyMode(msg: ByteArray, reply: Responder)    {
        if (msg.size < 6)    {
            scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
            return
        }
        val timeout = CommonUtils.readUInt16(msg, 1)
        val rawMode = if (msg.size >= 6) msg[5].toUByte().toInt() else 0x00
        // 0 = visible passkey, 1 = no passkey, 2 = out-of-band passkey
        val failed = rawMode !in 0..2
        val response = ByteArrayOutputStream()
        response.write(0)  // respond with ACK status
        response.write(if (failed) rawMode else 0xFF)
        scope.launchAndRespond(reply, ResponseStatus.ACK, response.toByteArray())
        if (failed)    {
            authStatus.completeExceptionally(GfdiException("Authentication failed: Unsupported passkey mode ($rawMode)" ))
            return
        }

        when (rawMode)    {
            0 -> {
                logger.info("Visible mode requested! Waiting for user to enter passkey...")

                // The (total) length of time for the user to enter the passkey, as sent from
                // the device.
                val totalTimeout = if (timeout != 0) timeout else 30
                updateTimeout(TimeUnit.SECONDS.toMillis(totalTimeout.toLong()))

                authDelegate.onDevicePairingPasskeyRequired(connectionId, totalTimeout, object : PasskeyCallback {
                    override fun onPasskey(passkey: String) {
                        val keyAsBytes = Auth.parseDeviceKey(passkey)
                        onPasskeyBytes(keyAsBytes)
                    }

                    override fun onPasskeyBytes(passkey: ByteArray) {
                        setPasskey(passkey)
                    }
                })
            }
            1 -> {
                setPasskey(ZERO_KEY)
            }
            2 -> {
                logger.error("Out-of-band passkey mode requested! Waiting for the OOB passkey...")

                updateTimeout(TimeUnit.SECONDS.toMillis(30))
                authDelegate.onOutOfBandPasskeyRequired(connectionId, object : PasskeyCallback {
                    override fun onPasskey(passkey: String) {
                        val keyAsBytes = Auth.parseDeviceKey(passkey)
                        onPasskeyBytes(keyAsBytes)
                    }

                    override fun onPasskeyBytes(passkey: ByteArray) {
                        logger.info("Out-of-band mode requested! OOB passkey available, proceeding...")
                        setPasskey(passkey)
                    }
                })
            }
            else -> throw IllegalStateException("Unhandled passkey mode")
        }
    }

    /**
     * Set the authentication passkey for the connection.  This will then perform calculation
     * necessary to generate the short term key for the authentication flow.
     * @param passkey byte array with 16-bytes
     */
    private fun setPasskey(passkey: ByteArray)    {
        if (keyGenStarted.getAndSet(true))    {
            logger.error("Key generation already started")
            return
        }
        require(passkey.size == 16) { "16-byte passkey required" }
        scope.launch {
            try {
                calculateShortTermKey(passkey)
            } catch (e: GfdiException) {
                authStatus.completeExceptionally(e)
            }
        }
    }

    private fun updateTimeout(timeoutMillis: Long)    {
        synchronized(stateLock)    {
            lastActivityMillis = SystemClock.elapsedRealtime()
            this.timeoutMillis = timeoutMillis
        }
    }
    /**
     * Checks if authentication has timed-out to detect if the user has ignored a pop-up for too
     * long.
     *
     * Runs until authentication completes, failing it once the time since the last activity
     * exceeds the current timeout.
     */
    private suspend fun monitorAuthStatus()    {
        while (authStatus.isActive)
        {
            val now = SystemClock.elapsedRealtime()
            val (delta, timeout) = synchronized(stateLock) {
                (now - lastActivityMillis) to timeoutMillis }
            if (delta > timeout) {
                authStatus.completeExceptionally(GfdiException("Authentication failed: Timeout"))
                return
            }

            // Wait for the authentication result for at most the remaining time, then run this
            // loop again to continue checking for timeouts.
            try {
                val result = withTimeoutOrNull(timeout - delta) { authStatus.await() }
                if (result != null) return
            } catch (e: Exception) {
                logger.warn("Acme Auth failed")
            }
        }
    }

    override fun getAuthEvents(): CompletableDeferred<HandshakeResponse>    {
        return authStatus
    }

    override fun onDeviceReady(deviceInfo: DeviceInfo, messenger: Messenger2) {
        // No-op. Auth doesn't care
    }

    override fun onConnectionClosed(connectionId: String) {
        scope.cancel("AuthManager closed")
    }

    override fun close()
    {
        authStatus.complete(HandshakeResponse (
            sessionKey = sessionKey,
            slaveIv = null, masterIv = null))
    }

    private suspend fun restartAuth()
    {
        // Reset the activity timer and timeout
        synchronized(stateLock) {
            lastActivityMillis = SystemClock.elapsedRealtime()
            timeoutMillis = TimeUnit.SECONDS.toMillis(30)
        }
        // Allow key generation to be started again.
        keyGenStarted.set(false)

        try
        {
            val request = ByteArrayOutputStream()
            request.write(0)
            val algoMask = Auth.computeAlgorithmMask()
            CommonUtils.writeUInt32Stream(request, algoMask.toLong())
            val bytes = messenger.sendRequest(
                5101,
                request.toByteArray()
            )

            val negotiationStatus = bytes.firstOrNull()?.toUByte()?.toInt() ?: -1
            if (negotiationStatus != 0) authStatus.completeExceptionally(GfdiException("No common algorithms"))
        } catch (e: Exception) {
            authStatus.completeExceptionally(
                GfdiException("Failed to restart authentication", e)
            )
        }
    }

/**
 * Calculates the short-term key used for the remaining parts of authentication.
 * @param passkey 16-byte passkey or pairing code entered by the user
 * @throws GfdiException if calculation of the short term key fails at any stage
 */
private suspend fun calculateShortTermKey(passkey: ByteArray) {
        val masterRand = Auth.generateRandomNonce()
        val masterConfirm = Auth.computeAuthResponse(passkey, masterRand, connectionId)
        val slaveConfirm = requestSlaveStkConfirm(masterConfirm)
        val slaveRand = requestSlaveRand(masterRand)
                if (slaveRand == null) {
            restartAuth()
        }
        else
        {
            val generated = Auth.computeAuthResponse(passkey, slaveRand, connectionId)
            val matched = slaveConfirm.contentEquals(generated)
            if (matched == true) {
                val stk = ByteArray(16)
                masterRand.copyInto(stk, 0,0, 8)
                slaveRand.copyInto(stk, 8,0, 8)
                shortTermKey = CommonUtils.xteaEncrypt(stk, 0, stk.size, passkey, false)
                try {
                    messenger.sendRequest(
                        5106,
                        byteArrayOf(0x00)
                    )
                } catch (e: Exception) {
                    throw GfdiException("Failed to send STK Being Generation", e)
                }
            }
            else {
                try {
                    messenger.sendRequest(
                        5106,
                        byteArrayOf(0x01)
                    )
                } catch (e: Exception) {
                    logger.error("Failed to send STK Begin Generation", e)
                }
                throw GfdiException("Slave confirm did not match")
            }
        }
    }

/**
 * Sends a message to the slave in response to an authentication negotiation message
 * received from the slave device.
 *
 * @param msg received negotiation start message
 */
private fun handleAuthNegotiationStart(msg: ByteArray, reply: Responder) {
    if (msg.size < 5) {
        scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
        return
    }
    synchronized(stateLock) { lastActivityMillis = SystemClock.elapsedRealtime() }
    scope.launch { monitorAuthStatus() }
    val algoMask = CommonUtils.readUInt32(msg, 1)
    val response = ByteArrayOutputStream()
    val supportedMask = Auth.computeAlgorithmMask().toLong()
    if ((algoMask and supportedMask) == 0L)  {
        response.write(0x01) // no common algorithm
    } else {
        response.write(0x00) // common algorithm present
    }

    // If a long-term key already exists, send an LTK Reconnect Message.
    val ltk = authDelegate.getLongTermKey(connectionId)
    val ediv = authDelegate.getEncryptedDiversifier(connectionId)
    val rand = authDelegate.getRandomNumber(connectionId)
    val hasLtk = (ltk != null) && (ediv != null) && (rand != null)

    if (hasLtk) {
        longTermKey = ltk
        response.write(0x01)
    } else {
        response.write(0x00) // no LTK present
    }
    CommonUtils.writeUInt32Stream(response, supportedMask)
    scope.launchAndRespond(reply, ResponseStatus.ACK, response.toByteArray())

    // If reconnection is needed, send LTK reconnect message after ACKing the device's negotiation.
    if (ltk != null && ediv != null && rand != null) {
        val ltkReconnect = ByteArrayOutputStream()
        ltkReconnect.write(ediv)
        ltkReconnect.write(rand)
        scope.launch {
            try {
                val bytes = messenger.sendRequest(5102, ltkReconnect.toByteArray())
                val randomNumRec: Byte = bytes.firstOrNull() ?: (-1).toByte()
                logger.trace("LTK Reconnect response: $randomNumRec" )
            } catch (e: Exception) {
                authStatus.completeExceptionally(
                    GfdiException("Failed to send LTK Reconnect request", e)
                )
            }
        }
    }
}

/**
 * Decrypts and stores the long term key distributed by the slave device.
 *
 * @param msg long term key distribution message received from the slave device
 */
private fun handleLongTermKeyDistribution(msg: ByteArray, reply: Responder)    {
    if (msg.size < 33)    {
        scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
        return
    }
    if (shortTermKey == null)    {
        logger.error("Received LTK distribution with no short term key")
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x01))
        return
    }

    val decryptedData = CommonUtils.xteaDecrypt(msg, 1, 32, shortTermKey!!, false)

    val ltk = decryptedData.copyOfRange(0, 16)
    val ediv = decryptedData.copyOfRange(16, 18)
    val rand = decryptedData.copyOfRange(18, 26)
    logger.trace("ltk = (${ltk.size} bytes)")
    logger.trace("ediv = ${CommonUtils.toHexString(ediv)}")
    logger.trace("rand = ${CommonUtils.toHexString(rand)}")
    authDelegate.saveAuthenticationInfo(connectionId, ltk, ediv, rand)
    longTermKey = ltk

    scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x00))
}

/**
 * Starts the secure session flow by obtaining the device's session key diversifier and
 * generating a key from it.
 *
 * @param msg session key diversifier received from the slave device
 */
private fun handleSessionKeyDiversifier(msg: ByteArray, reply: Responder)    {
    if (msg.size < 8)    {
        scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
        return
    }
    if (longTermKey == null)    {
        logger.error("Received session key diversifier with no long term key")
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x01))
        return
    }

    val rand = Auth.generateRandomNonce()
    val masterSkd = rand.copyOfRange(8, 16)
    val slaveSkd = msg.sliceArray(0 until 8)
    // The session key is slaveSkd followed by masterSkd, encrypted with the long term key
    val skd = ByteArray(16)
    slaveSkd.copyInto(skd, 0, 0, 8)
    masterSkd.copyInto(skd, 8, 0, 8)
    sessionKey = CommonUtils.xteaEncrypt(skd, 0, skd.size, longTermKey!!, false)
    val response = ByteArrayOutputStream()
    response.write(0)
    response.write(masterSkd)
    scope.launchAndRespond(reply, ResponseStatus.ACK, response.toByteArray())
}

/**
 * Confirms that the session key matches the one derived by the slave device.
 */
private fun handleSessionKeyVerification(msg: ByteArray, reply: Responder)    {
    if (msg.size < 25)    {
        scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
        return
    }
    if (sessionKey == null)    {
        logger.error("Receive session key verification with no session key")
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x01))
        return
    }

    // Decrypt the encrypted payload
    val decrypted = CommonUtils.xteaDecrypt(msg, 1, 24, sessionKey!!, false)

    if (sessionKey.contentEquals(decrypted.sliceArray(0 until 16)))    {
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x00))
    } else    {
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x02))
    }
}

/**
 * Exchanges the final session values for encryption.
 *
 * @param msg secure session message received from the slave
 */
private fun handleSecureSession(msg: ByteArray, reply: Responder) {
    if (msg.size < 16)    {
        scope.launchAndRespond(reply, ResponseStatus.LENGTH_ERROR)
        return
    }
    if (sessionKey == null)    {
        logger.error("Received Secure Session with no session key")
        scope.launchAndRespond(reply, ResponseStatus.ACK, byteArrayOf(0x01))
        return
    }

    val decrypted = CommonUtils.xteaDecrypt(msg, 0, 16, sessionKey!!, false)
    val slaveIv = decrypted.sliceArray(8 until 12)

    // Response: the first decrypted byte, the master IV at offset 8 and random bytes at offset 12
    val toEncrypt = ByteArray(16)
    toEncrypt[0] = decrypted[0]
    val masterIv = random.generateSeed(4)
    masterIv.copyInto(toEncrypt, destinationOffset = 8)
    val someBytes = ByteArray(4).also(random::nextBytes)
    someBytes.copyInto(toEncrypt, destinationOffset = 12)

    val encryptedResponse = CommonUtils.xteaEncrypt(toEncrypt, 0, toEncrypt.size, sessionKey!!, false)

    scope.launchAndRespond(reply, ResponseStatus.ACK, encryptedResponse)
    // Complete authentication with the session key and both IVs
    authStatus.complete(HandshakeResponse (
        sessionKey = sessionKey!!,
        slaveIv = slaveIv,
        masterIv = masterIv))
}

private suspend fun requestSlaveRand(masterRand: ByteArray): ByteArray? {
    val data = try {
        messenger.sendRequest(5105, masterRand)
    } catch (e: IOException) {
        throw GfdiException("Failed to send STK Rand Number request", e)
    } catch (e: ResponseStatusException) {
        throw GfdiException("Failed to send STK Rand Number request", e)
    }

    val responseStkStatus = CommonUtils.readUInt8(data, 0)
        when (responseStkStatus) {
        0 -> { //Success
            val randSize = 16
            if (data.size < randSize+1) {
                throw GfdiException("Received STK Rand Number response with invalid length: ${data.size}")
            }
            val slaveRand = ByteArray(randSize)
            data.copyInto(slaveRand, 0, startIndex = 1, endIndex = randSize + 1)
            return slaveRand
        }
        2 -> { //Confirm Failed
            logger.error("Confirm value failed. Restarting auth")
            return null
        }
        1 -> throw GfdiException("STK Rand Number failed: Auth not started")
        else -> throw GfdiException("STK Rand Number failed: Unknown status ($responseStkStatus)")
    }
}

private suspend fun requestSlaveStkConfirm(masterConfirm: ByteArray): ByteArray {
    val data = try {
        messenger.sendRequest(5104, masterConfirm)
    } catch (e: Exception) {
        throw GfdiException("Failed to send STK Confirm request", e)
    }

    val responseStatus = data.firstOrNull()?.toInt() ?: 0xFF
    if (responseStatus != 0) {
        throw GfdiException("STK Confirm failed; status = $responseStatus")
    }

    val length = data.size
    if (length < 17) { // Length should be 17 bytes
        throw GfdiException("Received STK Confirm response with invalid length: $length")
    }

    return data.copyOfRange(1, 17)
}

    companion object {
    val random = SecureRandom()
    val  ZERO_KEY = ByteArray(16) {0x00}
}
}
