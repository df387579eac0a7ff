package vendor.sdk.gdi.config;

import g.e.a.d.keepalive.KeepAlive;

/**
 * Stand-in for the GDI SDK's client defaults, which are not available: the connection setting of
 * a ClientConfiguration built without one is the app's default KeepAlive interval.
 */
public final class ClientDefaults {
    public static final int CONNECTION_TYPE = KeepAlive.defaultIntervalSeconds;

    private ClientDefaults() {
    }
}
