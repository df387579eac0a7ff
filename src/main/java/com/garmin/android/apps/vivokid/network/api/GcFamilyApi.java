/*
 * Declares Retrofit endpoints for family accounts: reading and setting opt-in status, bulk chore
 * reward approvals, creating, joining and editing a family, managing kids, guardians and invites,
 * and fetching activity summaries. The three v2 calls take app request classes. Each of the other
 * calls is a POST whose body, when present, is a generated protobuf message, and whose response is
 * a protobuf message, so the Retrofit instance behind this interface needs converters for both
 * kinds. Each method returns a ListenableFuture that completes when its HTTP call finishes, and
 * the methods share no state among themselves.
 */
package com.garmin.android.apps.vivokid.network.api;

import com.garmin.android.apps.vivokid.network.request.family.GetOptInStatusRequest;
import com.garmin.android.apps.vivokid.network.request.family.SetOptInStatusRequest;
import com.garmin.android.apps.vivokid.network.request.notifications.ChoreRewardApprovals;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse;
import com.garmin.proto.generated.FamilyActivity;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.util.concurrent.ListenableFuture;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

@Deprecated
public interface GcFamilyApi {

	/**
	 * The POST and PUT constants name the same path, so the HTTP method alone selects reading the
	 * opt-in status (POST with a request body) or setting it (PUT).
	 */
	String POST_OPT_IN_STATUS = "v2/family/OptInStatus";
	String PUT_OPT_IN_STATUS = "v2/family/OptInStatus";
	/**
	 * The matching method returns Response<Void> rather than a bare Void. The future therefore
	 * completes with the response even on a non-success status, and callers must check its code
	 * themselves.
	 */
	String PUT_CHORE_REWARD_APPROVAL = "v2/family/ChoreRewardApproval";

	// family creation
	String POST_CREATE_FAMILY = "family/create";
	String POST_JOIN_FAMILY = "family/join";
	String POST_CREATE_PASSCODE = "family/passcode/create";

	// family management
	String POST_EDIT_FAMILY = "family/edit";
	/**
	 * Used by deleteFamily: removing a whole family goes through the admin leave path.
	 */
	String POST_DELETE_FAMILY = "family/admin/leave";
	String POST_FAMILY_INFO = "family/info";
	/**
	 * POST_KID_ACTIVITY_SUMMARY backs getKidDailyActivitySummary and POST_ACTIVITY_SUMMARY backs
	 * getKidsActivitySummary; the paths differ only by the trailing kid segment.
	 */
	String POST_KID_ACTIVITY_SUMMARY = "activity/summary/kid";
	String POST_ACTIVITY_SUMMARY = "activity/summary";
	String POST_ORDER_BAND = "family/kid/band/order";
	String POST_EDIT_KID = "family/kid/edit";
	String POST_REMOVE_KID = "family/kid/remove";
	String POST_INVITE_GUARDIAN = "family/invite/send";
	String POST_RESEND_INVITE = "family/invite/resend";
	String POST_REMOVE_GUARDIAN = "family/guardian/remove";
	String POST_CANCEL_INVITE = "family/invite/cancel";
	String POST_CHANGE_ADMIN = "family/admin/change";
	String POST_LEAVE_FAMILY = "family/leave";
	String POST_EDIT_PERSONAL_INFO = "family/personal/edit";
	String POST_INVITE_LIST = "family/invite/list";

	@POST(GcFamilyApi.POST_OPT_IN_STATUS)
	ListenableFuture<GetOptInStatusResponse> getOptInStatus(
			@Body GetOptInStatusRequest getOptInStatusRequest
	);

	/**
	 * With a Void body type, any response body is discarded, and a non-success status fails the
	 * future instead of completing it.
	 */
	@PUT(GcFamilyApi.PUT_OPT_IN_STATUS)
	ListenableFuture<Void> setOptInStatus(
			@Body SetOptInStatusRequest request
	);

	/**
	 * This method uploads chore reward updates for notification in bulk.
	 */
	@PUT(GcFamilyApi.PUT_CHORE_REWARD_APPROVAL)
	ListenableFuture<Response<Void>> updateChoreRewardWithNotification(
			@Body ChoreRewardApprovals approve
	);

	@POST(POST_CREATE_FAMILY)
	ListenableFuture<FamilyManagement.CreateFamilyResponse> createFamily(
			@Body FamilyManagement.CreateFamilyRequest request
	);

	@POST(POST_JOIN_FAMILY)
	ListenableFuture<FamilyManagement.JoinFamilyResponse> joinFamily(
			@Body FamilyManagement.JoinFamilyRequest request
	);

	@POST(POST_CREATE_PASSCODE)
	ListenableFuture<FamilyManagement.CreatePasscodeResponse> createPassCode(
			@Body FamilyManagement.CreatePasscodeRequest request
	);

	@POST(POST_DELETE_FAMILY)
	ListenableFuture<FamilyManagement.DeleteFamilyResponse> deleteFamily(
			@Body FamilyManagement.DeleteFamilyRequest request
	);

	@POST(POST_FAMILY_INFO)
	ListenableFuture<FamilyManagement.GetFamilyInfoResponse> getFamilyInfo();

	@POST(POST_ACTIVITY_SUMMARY)
	ListenableFuture<FamilyActivity.KidsActivitySummaryResponse> getKidsActivitySummary(
			@Body FamilyActivity.KidsActivitySummaryRequest request
	);

	@POST(POST_KID_ACTIVITY_SUMMARY)
	ListenableFuture<FamilyActivity.KidDailyActivitySummaryResponse> getKidDailyActivitySummary(
			@Body FamilyActivity.KidDailyActivitySummaryRequest request
	);

	@POST(POST_ORDER_BAND)
	ListenableFuture<FamilyManagement.OrderBandResponse> orderBand(
			@Body FamilyManagement.OrderBandRequest request
	);

	@POST(POST_EDIT_KID)
	ListenableFuture<FamilyManagement.EditKidResponse> editKid(
			@Body FamilyManagement.EditKidRequest request
	);

	@POST(POST_REMOVE_KID)
	ListenableFuture<FamilyManagement.RemoveKidResponse> removeKid(
			@Body FamilyManagement.RemoveKidRequest request
	);

	@POST(POST_INVITE_GUARDIAN)
	ListenableFuture<FamilyManagement.InviteGuardianResponse> inviteGuardian(
			@Body FamilyManagement.InviteGuardianRequest request
	);

	@POST(POST_RESEND_INVITE)
	ListenableFuture<FamilyManagement.ResendInviteResponse> resendInvite(
			@Body FamilyManagement.ResendInviteRequest request
	);

	@POST(POST_REMOVE_GUARDIAN)
	ListenableFuture<FamilyManagement.RemoveGuardianResponse> removeGuardian(
			@Body FamilyManagement.RemoveGuardianRequest request
	);

	@POST(POST_CANCEL_INVITE)
	ListenableFuture<FamilyManagement.CancelInviteResponse> cancelInvite(
			@Body FamilyManagement.CancelInviteRequest request
	);

	@POST(POST_CHANGE_ADMIN)
	ListenableFuture<FamilyManagement.SetAdminResponse> setAdmin(
			@Body FamilyManagement.SetAdminRequest request
	);

	@POST(POST_LEAVE_FAMILY)
	ListenableFuture<FamilyManagement.LeaveFamilyResponse> leaveFamily();

	@POST(POST_INVITE_LIST)
	ListenableFuture<FamilyManagement.GetInvitesResponse> getInvites();

	/**
	 * Edit family information
	 *
	 * @return ListenableFuture
	 */
	@POST(POST_EDIT_FAMILY)
	ListenableFuture<FamilyManagement.EditFamilyInfoResponse> editFamilyInfo(
			@Body FamilyManagement.EditFamilyInfoRequest request
	);

	@POST(POST_EDIT_PERSONAL_INFO)
	ListenableFuture<FamilyManagement.EditPersonalInfoResponse> editPersonalInfo(
			@Body FamilyManagement.EditPersonalInfoRequest request
	);
}
