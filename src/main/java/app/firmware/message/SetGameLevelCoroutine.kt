package app.firmware.message

import kotlin.jvm.internal.Ref

/**
 * Sends the [DeviceLevelMessage] in [message] and returns the raw reply.
 */
class SetGameLevelCoroutine(
    private val messageHandler: VivofitJrMessageHandler,
    private val message: Ref.ObjectRef<DeviceLevelMessage>
) {
    suspend operator fun invoke(): ByteArray {
        // The ref's element is read at call time, and sendRequest failures reach the caller.
        return messageHandler.mMessenger.sendRequest(message.element.messageId, message.element.payload)
    }
}
