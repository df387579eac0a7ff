package vendor.sdk.gdi.config;

/**
 * Stand-in for the GDI SDK's client defaults, which are not available: the connection setting of
 * a ClientConfiguration built without one is 25, the app's default KeepAlive interval in seconds.
 */
public final class ClientDefaults {
    public static final int CONNECTION_TYPE = 25;

    private ClientDefaults() {
    }
}
