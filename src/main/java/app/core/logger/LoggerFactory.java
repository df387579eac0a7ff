package app.core.logger;

import j.v.c.Intrinsics;

public final class LoggerFactory {
    /**
     * Looks up a logger by name through Glogger's companion.
     */
    public static final f.a.a.a.b getLogger(String str) {
        Intrinsics.d(str, "name");
        return Glogger.companion.getLogger(str);
    }
}
