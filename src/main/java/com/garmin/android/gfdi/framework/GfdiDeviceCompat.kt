/*
 * Wraps the suspending GfdiDevice.openStreams in a callback style. The open runs in a GlobalScope
 * coroutine, and its result or error is passed to the given callbacks.
 */
package com.garmin.android.gfdi.framework

import app.rensalia.device.DeviceCapabilityProvider
import app.rensalia.device.GfdiDevice
import app.util.callback.ValueCallback
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object GfdiDeviceCompat {
    fun open(
        input: InputStream,
        output: OutputStream,
        connectionId: String,
        hostConfig: DeviceCapabilityProvider,
        onSuccess: ValueCallback<GfdiDevice>,
        onFailure: ValueCallback<Throwable>) {
        // open returns at once, and the callbacks run later on a Dispatchers.Default thread rather
        // than the caller's thread.
        GlobalScope.launch {
            try {
                val device = GfdiDevice.openStreams(
                    input,
                    output,
                    connectionId,
                    hostConfig)
                onSuccess.accept(device)
            } catch (e: Throwable) {
                onFailure.accept(e)
            }
        }
    }
}
