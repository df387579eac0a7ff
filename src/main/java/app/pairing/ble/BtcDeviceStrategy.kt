/*
 * Setup strategy over Any that holds only a shared, class-level logger.
 */
package app.pairing.ble

import app.logger.Glogger
import org.slf4j.Logger as Logger2

class BtcDeviceStrategy : SetupStrategy<Any>
{
    companion object {
        private val LOG: Logger2 = Glogger.getLogger("PAIR#BtcDeviceStrategy")
    }
}
