/*
 * Builds backend base URLs from two stored settings, the server environment and the server
 * country. getServerEnvironment reads the stored environment name, falling back to a default
 * chosen from the build type and saving that default when nothing is stored. Most URL getters
 * switch on the result to pick a host template, fill its %s via getDomainSuffix (cn for China, com
 * otherwise) and prepend a scheme. Some getters always use https; the rest follow the
 * secure-server setting through getProtocolPrefix.
 */
package com.garmin.android.apps.vivokid.util;

import androidx.annotation.NonNull;

import com.google.common.base.Enums;
import com.google.common.collect.ImmutableList;

import app.managers.VivokidSettingManager;
import app.util2.AppInfo;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class ServerUtil {
    /**
     * A one-element list holding "CN", the country code of Locale.CHINA.
     */
    @SuppressWarnings("UnstableApiUsage")
    public static ImmutableList<String> chinaCountries = ImmutableList.of(Locale.CHINA.getCountry());

    public enum ServerEnvironment {
        PROD,
        TEST,
        TEST_EXTERNAL,
        DEV,
        DEMO,
        KC3;

        /**
         * A stored China country wins over the constant, so even DEV yields CHINA; otherwise both
         * TEST variants give TEST, DEV gives PINK, and DEMO, KC3 and PROD give PROD.
         */
        @NonNull
        public app.endpoints.ServerEnvironment getEnvironmentGroup() {

            String country = ServerUtil.getServerCountry();

            // The stored country may be null, hence the check; the comparison with "CN" is
            // case-sensitive.
            if (country != null && country.equals(Locale.CHINA.getCountry())) {
                return app.endpoints.ServerEnvironment.CHINA;
            }

            switch (this) {
                case TEST:
                case TEST_EXTERNAL:
                    return app.endpoints.ServerEnvironment.TEST;
                case DEV:
                    return app.endpoints.ServerEnvironment.PINK;
                case DEMO:
                case KC3:
                case PROD:
                default:
                    return app.endpoints.ServerEnvironment.PROD;
            }
        }
    }

    /**
     * Stores name(), which getServerEnvironment turns back into a constant; a null environment
     * throws here.
     */
    public static void storeServerEnvironment(ServerEnvironment environment) {
        VivokidSettingManager.putString("keyServerEnvironmentEnumName", environment.name());
    }

    public static String getConnectUrl() {

        String url = "connect.vendor.%s.example/";

        switch (ServerUtil.getServerEnvironment()) {
            default:
            case PROD:
                break;
            case TEST:
            case TEST_EXTERNAL:
                url = "connecttest.vendor.%s.example/";
                break;
            case DEV:
                url = "connectpink.vendor.%s.example/";
                break;
        }

        return getProtocolPrefix() + String.format(url, getDomainSuffix());
    }

    public static String getVivokidMissionUrl() {
        // PROD keeps this template because the switch has no case for it; this URL always uses
        // https and has no trailing slash.
        String url = "mission.vendor.%s.example";
        switch (getServerEnvironment()) {
            case TEST:
            case TEST_EXTERNAL:
                url = "mission-test.vendor.%s.example";
                break;
            case DEV:
                url = "mission-int.nonprod.vendor.%s.example";
                break;
            case DEMO:
                url = "mission-demo.vendor.%s.example";
                break;
            case KC3:
                url = "mission-kc3.vendor.%s.example";
                break;
        }
        return getProtocol(true) + String.format(url, getDomainSuffix());
    }

    public static String getOmtUrl() {

        String url = "omt.vendor.%s.example/";

        // Here DEV shares the TEST host, while TEST_EXTERNAL gets a host of its own.
        switch (ServerUtil.getServerEnvironment()) {
            default:
            case PROD:
                break;
            case TEST:
            case DEV:
                url = "omttest.vendor.%s.example/";
                break;
            case TEST_EXTERNAL:
                url = "omttestexternal.vendor.%s.example/";
                break;
        }

        return getProtocolPrefix() + String.format(url, getDomainSuffix());
    }

    public static String getServerCountry() {
        return VivokidSettingManager.getStringOrNull("keyServerCountry");
    }

    /**
     * The default is PROD. Internal builds get TEST and beta builds get DEMO, but neither applies
     * when AppInfo's Baidu channel check is true.
     */
    public static ServerEnvironment getServerEnvironment() {

        // Most URL getters call this method, so each of their URL reads queries the settings
        // store.
        String environmentName = VivokidSettingManager.getStringOrNull("keyServerEnvironmentEnumName");
        ServerEnvironment serverEnvironment = ServerEnvironment.PROD;

        if (!AppInfo.INSTANCE.isBaiduChannel()) {
            if (AppInfo.isInternalBuild()) {
                serverEnvironment = ServerEnvironment.TEST;
            } else if (AppInfo.isBetaBuild()) {
                serverEnvironment = ServerEnvironment.DEMO;
            }
        }

        // On the first read with nothing stored, the build-type default is saved, so from then on
        // the stored value decides rather than the build type.
        if (environmentName == null || environmentName.isEmpty()) {
            storeServerEnvironment(serverEnvironment);
        } else {
            // A stored name that matches none of the six constants falls back to the build-type
            // default and leaves the stored string untouched.
            serverEnvironment =  Enums.getIfPresent(ServerEnvironment.class,environmentName).
                    or(serverEnvironment);
        }

        return serverEnvironment;
    }

    public static String getServicesUrl() {
        // TEST, TEST_EXTERNAL and DEV share one host; DEMO and KC3 use production, and this URL
        // has no trailing slash.
        String servicesUrl = "services.vendor.%s.example";

        switch (getServerEnvironment()) {
            case TEST:
            case TEST_EXTERNAL:
            case DEV:
                servicesUrl = "servicestest.vendor.%s.example";
                break;
            default:
                break;
        }

        return getProtocolPrefix() + String.format(servicesUrl, getDomainSuffix());
    }

    public static String getSsoUrl() {

        // Always https; the environment only chooses between the production and test hosts.
        String url = "sso.vendor.%s.example/";

        switch (ServerUtil.getServerEnvironment()) {
            default:
            case PROD:
                break;
            case TEST:
            case TEST_EXTERNAL:
            case DEV:
                url = "ssotest.vendor.%s.example/";
                break;
        }

        return getProtocol(true) + String.format(url, getDomainSuffix());
    }

    public static String getStaticUrl() {

        // Only the stored country picks the host; the environment is not consulted and no domain
        // suffix is substituted.
        String country = ServerUtil.getServerCountry();
        String url = "static.vendorcdn.example/";

        if (country != null && country.equals(Locale.CHINA.getCountry())) {
            url = "static.vendor.cn.example/";
        }

        return ServerUtil.getProtocolPrefix() + url;
    }

    public static String getDomainSuffix() {

        String country = ServerUtil.getServerCountry();
        // Null or any code but "CN" gives com, e.g. "US" gives com.
        String domainSuffix = "com";

        if (country != null && country.equals(Locale.CHINA.getCountry())) {
            domainSuffix = "cn";
        }

        return domainSuffix;
    }

    public static String getProtocolPrefix() {
        return getProtocol(isUseSecureServer());
    }

    public static String getVivokidApiUrl() {
        String url = "api.vendor.%s.example/ApiServlet/";
        // Always https; unlike getConnectApiUrl, DEMO and KC3 get hosts of their own.
        switch (getServerEnvironment()) {
            case TEST:
            case TEST_EXTERNAL:
                url = "api-test.vendor.%s.example/ApiServlet/";
                break;
            case DEV:
                url = "api-int.nonprod.vendor.%s.example/ApiServlet/";
                break;
            case DEMO:
                url = "api-demo.vendor.%s.example/ApiServlet/";
                break;
            case KC3:
                url = "api-kc3.vendor.%s.example/ApiServlet/";
                break;
        }
        return getProtocol(true) + String.format(url, getDomainSuffix());
    }

    public static String getConnectApiUrl() {

        String url = "connectapi.vendor.%s.example/";

        switch (ServerUtil.getServerEnvironment()) {
            default:
            case PROD:
                break;
            case DEV:
                url = "connectapipink.vendor.%s.example/";
                break;
            case TEST:
            case TEST_EXTERNAL:
                url = "connectapitest.vendor.%s.example/";
                break;
        }

        return getProtocolPrefix() + String.format(url, getDomainSuffix());
    }

    public static boolean isUseSecureServer() {
        Boolean value = VivokidSettingManager.getBooleanOrNull("keyUseSecureServer");
        // An unset key reads as true, so URLs built with getProtocolPrefix switch to http only
        // once false is stored.
        return value != null ? value : true;
    }

    public static void setUseSecureServer(boolean useSecureServer) {
        VivokidSettingManager.putBooleanOrRemove("keyUseSecureServer", useSecureServer);
    }

    public static String getGeolocationUrl(String country) {

        String url = "geolocation.vendor.com.example/geolocation/";

        // The argument, not the stored country, picks China. Those hosts already contain com or
        // cn, so getDomainSuffix is not called, and for China the environment is ignored.
        if (country != null && country.equals(Locale.CHINA.getCountry())) {

            url = "geolocation.vendor.cn.example/geolocation/";

        } else {
            switch (ServerUtil.getServerEnvironment()) {
                // DEV, DEMO and KC3 fall to default and get the production host.
                default:
                case PROD:
                    break;
                case TEST:
                case TEST_EXTERNAL:
                    url = "geolocation-test.vendor.com.example/geolocation/";
                    break;
            }
        }

        return ServerUtil.getProtocolPrefix() + url;
    }

    public static void setServerCountry(String countryCode) {
        VivokidSettingManager.putString("keyServerCountry", countryCode);
    }

    public static String getProtocol(boolean useSsl) {
        return useSsl ? "https://" : "http://";
    }
}
