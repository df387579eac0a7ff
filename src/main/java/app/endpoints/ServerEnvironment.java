/*
 * Names each deployment environment and gives it an SSO host and an API host, with the API host
 * exposed as connectHost for callers to read. PROD and CHINA have their own SSO hosts, while TEST
 * and DEMO through JADE share one test SSO host and differ only in their API host.
 */
package app.endpoints;

public enum ServerEnvironment {
    PROD("sso.vendor.example", "api.vendor.example"),
    CHINA("sso.vendor-cn.example", "api.vendor-cn.example"),
    TEST("ssotest.vendor.example", "apitest.vendor.example"),
    STAGE("ssostg.vendor.example", "apistg.vendor.example"),
    DEMO("ssotest.vendor.example", "apidemo.vendor.example"),
    PINK("ssotest.vendor.example", "apipink.vendor.example"),
    BLUE("ssotest.vendor.example", "apiblue.vendor.example"),
    RED("ssotest.vendor.example", "apired.vendor.example"),
    AQUA("ssotest.vendor.example", "apiaqua.vendor.example"),
    MANGO("ssotest.vendor.example", "apimango.vendor.example"),
    JADE("ssotest.vendor.example", "apijade.vendor.example");

    public String connectHost;

    ServerEnvironment(String ssoHost, String connectHost) {
        this.connectHost = connectHost;
    }
}
