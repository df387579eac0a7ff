/*
 * Declares Retrofit calls that look up a voucher by its code and redeem that code for a unit, the
 * redeem call returning the activated downloadable.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.response.voucher.ActivatedDownloadable;
import com.garmin.android.apps.vivokid.network.response.voucher.VoucherInformation;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OmtVoucherApi {

	String GET_VOUCHER = "/api/vouchers/{code}";
	/**
	 * Both paths start with a slash, so Retrofit resolves them from the host root; the long unit
	 * id is written into the path as its decimal string.
	 */
	String POST_REDEEM_VOUCHER = "/api/vouchers/{code}/unit/{unitId}";

	@GET(GET_VOUCHER)
	ListenableFuture<VoucherInformation> getVoucher(@Path("code") String code);

	@POST(POST_REDEEM_VOUCHER)
	ListenableFuture<ActivatedDownloadable> redeemVoucher(@Path("code") String code,
	                                                      @Path("unitId") long unitId);
}
