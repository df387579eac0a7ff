/*
 * Sends a response through the responder in a new coroutine and logs an IOException from sending
 * instead of rethrowing it. Other exceptions propagate to the launched job.
 */
package app.rensalia.util

import android.text.TextUtils
import app.rensalia.device.Responder
import app.rensalia.device.ResponseStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

fun CoroutineScope.launchAndRespond(
    responder: Responder,
    message: ResponseStatus,
    payload: ByteArray = ByteArray(0)
): Job = launch {
    try {
        responder.respond(message, payload)
    } catch (e: IOException) {
        // Log tag: "GFDI#Responder@<scope hash>", with an optional " [name/id]" suffix
        val name: String? = null
        val id = -1L
        val tag = StringBuilder("GFDI#")
        tag.append("Responder")
        tag.append("@")
        tag.append(java.lang.Long.toHexString(this.hashCode().toLong()))
        // With name null and id -1, the bracketed suffix is skipped, so the tag is
        // "GFDI#Responder@" followed by the coroutine scope's hash in hex.
        if (!TextUtils.isEmpty(name) || id > -1) {
            // The slash separator appears only when both a name and an id are present.
            val separator = if (!TextUtils.isEmpty(name) && id > -1) "/" else ""
            tag.append(" [")
            if (!TextUtils.isEmpty(name)) {
                tag.append(name)
            }
            tag.append(separator)
            if (id > -1) {
                tag.append(id)
            }
            tag.append("]")
        }
        org.slf4j.LoggerFactory.getLogger(tag.toString()).error("Failed to send response")
    }
}
