/*
 * Pairs each service with a global hostname and a China-region hostname, so callers read host or
 * chinaHost depending on the region they target. The test gateway has its own pair, separate from
 * the production gateway.
 */
package app.endpoints;

public enum ServiceHost {
    GARMIN("static.vendor.example", "static.vendor-cn.example"),
    GARMIN_SERVICES("services.vendor.example", "services.vendor-cn.example"),
    GARMIN_ATP_GATEWAY("portal.vendor.example", "portal.vendor-cn.example"),
    GARMIN_ATP_GATEWAY_TEST("portaltest.vendor.example", "portaltest.vendor-cn.example"),
    GARMIN_VIDEO("video.vendor.example", "video.vendor-cn.example");

    public String host;
    public String chinaHost;

    ServiceHost(String host, String chinaHostName) {
        this.host = host;
        this.chinaHost = chinaHostName;
    }
}
