/*
 * Hands out SLF4J loggers by passing a non-null name to Glogger.getLogger.
 */
package app.core.logger;

import app.logger.Glogger;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;

public final class LoggerFactory {
    public static final Logger getLogger(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return Glogger.getLogger(name);
    }
}
