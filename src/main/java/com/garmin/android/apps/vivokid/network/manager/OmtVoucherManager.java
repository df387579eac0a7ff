/*
 * Builds OMT voucher API clients per route and uses them to look up or redeem a voucher code,
 * passing a kid unit id string into each client.
 */
package com.garmin.android.apps.vivokid.network.manager;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.OmtVoucherApi;
import com.garmin.android.apps.vivokid.network.response.voucher.ActivatedDownloadable;
import com.garmin.android.apps.vivokid.network.response.voucher.VoucherInformation;
import com.google.common.util.concurrent.ListenableFuture;

public class OmtVoucherManager {

    public static OmtVoucherApi getService(String route, String kidUnitId) {
        return ServiceFactory.getOmtService(OmtVoucherApi.class, route, ServiceFactory.ContentType.JSON, kidUnitId);
    }

    public static ListenableFuture<VoucherInformation> getVoucherInfo(String code, String kidUnitId) {
        // The route is a template. The {code} placeholder is filled by the API method from the
        // code argument, not by this concatenation.
        return getService("/api/vouchers/" + "{code}", kidUnitId).getVoucher(code);
    }

    public static ListenableFuture<ActivatedDownloadable> redeemVoucher(String code, Long kidUnitId, String kidUnitIdHeader) {
        // The numeric kidUnitId fills {unitId} in the path, while kidUnitIdHeader is the string
        // handed to getService.
        return getService("/api/vouchers/" + "{code}/unit/{unitId}", kidUnitIdHeader).redeemVoucher(code, kidUnitId);
    }
}
