package device.discovery

import app.logger.Glogger
import org.slf4j.Logger

/**
 * The logger of the discovery classes.
 */
object DiscoveryLogging {
    fun getLogger(): Logger = Glogger.getLogger("DISC#Discovery")
}
