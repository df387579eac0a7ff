/*
 * Gets the device service from the shared PersistentServiceManager instance and returns it
 * untyped.
 */
package app.melmerel

import app.device.gdi.PersistentServiceManager

class WorldsFetchCoroutine {
    suspend operator fun invoke(): Any? {
        val serviceProxyProvider = PersistentServiceManager.instance
        return serviceProxyProvider.getDeviceService()
    }
}
