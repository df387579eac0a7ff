/*
 * Wraps the family, activity, opt-in and chore endpoints as static calls that each return a
 * ListenableFuture. Every method asks ServiceFactory.getGcsService for a GcFamilyApi bound to one
 * route, fills a request from its arguments, and hands it to the matching API method. The v2
 * routes send JSON objects, and all others send protocol buffer messages. Where the raw response
 * needs wrapping, FluentFuture.transform converts it through directExecutor on the thread that
 * completes the request. The class keeps no state of its own, but getKidsActivitySummary clears
 * DailyMovementCache and reads KidCache, and the chore approval call reads the current family id
 * from Family2.
 */
package com.garmin.android.apps.vivokid.network.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmin.android.apps.vivokid.network.ServiceFactory;
import com.garmin.android.apps.vivokid.network.api.GcFamilyApi;
import com.garmin.android.apps.vivokid.network.request.family.GetOptInStatusRequest;
import com.garmin.android.apps.vivokid.network.request.family.SetOptInStatusRequest;
import com.garmin.android.apps.vivokid.network.request.notifications.ApprovedReward;
import com.garmin.android.apps.vivokid.network.request.notifications.ChoreRewardApprovals;
import com.garmin.android.apps.vivokid.network.request.notifications.PendingCompleteChore;
import com.garmin.android.apps.vivokid.network.request.notifications.RequestedReward;
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse;
import com.garmin.android.apps.vivokid.util.KidActivityUtil;
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException;
import com.garmin.proto.generated.FamilyActivity;
import com.garmin.proto.generated.FamilyManagement;
import com.google.common.primitives.UnsignedInteger;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import app.cache.db.KidCache;
import app.util2.Family2;
import app.managers.DailyMovementCache;
import app.family.model.wrappers.ConnectionTimer;
import app.family.model.wrappers.CreateFamilyResponse;
import app.family.model.wrappers.FamilyJoinResult;
import app.family.model.wrappers.GuardianInviteResult;
import app.family.model.wrappers.Identifiable;
import core.kid.KidActivityModel;
import core.kid.KidActivityResponse;
import core.kid.KidProfile2;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Response;

@Deprecated
public class FamilyDataManager {

  public static final String TAG = "FamilyDataManager";

  /**
   * Sends the pin as the passcode of a CreatePasscodeRequest and returns the server reply as is,
   * without any wrapping.
   */
  public static ListenableFuture<FamilyManagement.CreatePasscodeResponse> createPasscode(
      final @NonNull String pin) {
    // The service is requested on every call rather than kept in a field; the route string picks
    // the endpoint and PROTO selects protocol buffer encoding for the body.
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/passcode/create", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.CreatePasscodeRequest.Builder request =
        FamilyManagement.CreatePasscodeRequest.newBuilder();

    request.setPasscode(pin);
    return service.createPassCode(request.build());
  }

  @Deprecated
  public static ListenableFuture<FamilyManagement.DeleteFamilyResponse> deleteFamily(
      UnsignedInteger familyId) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/admin/leave", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.DeleteFamilyRequest.Builder request =
        FamilyManagement.DeleteFamilyRequest.newBuilder();

    // UnsignedInteger.intValue keeps the raw 32 bits, so an id above 2147483647 reaches the int
    // field as a negative number: 3000000000 becomes -1294967296. UnsignedInteger.fromIntBits in
    // getKidsActivitySummary reads such bits back as the unsigned id.
    request.setFamilyId(familyId.intValue());
    return service.deleteFamily(request.build());
  }

  /**
   * Name and location are both required and both set on every call; this method cannot send only
   * one of them.
   */
  public static ListenableFuture<FamilyManagement.EditFamilyInfoResponse> editFamilyInfo(
      UnsignedInteger familyId, final @NonNull String familyName, final @NonNull String location) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/edit", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.EditFamilyInfoRequest.Builder request =
        FamilyManagement.EditFamilyInfoRequest.newBuilder();

    request.setFamilyId(familyId.intValue());
    request.setNewFamilyName(familyName);
    request.setLocation(location);
    return service.editFamilyInfo(request.build());
  }

  public static ListenableFuture<FamilyManagement.EditPersonalInfoResponse> editPersonalInfo(
      final String name) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/personal/edit", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.EditPersonalInfoRequest.Builder request =
        FamilyManagement.EditPersonalInfoRequest.newBuilder();

    request.setName(name);
    return service.editPersonalInfo(request.build());
  }

  /**
   * The invite list is not read here; Identifiable's constructor receives the raw response on the
   * completing thread.
   */
  public static ListenableFuture<Identifiable> getInvites() {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/invite/list", ServiceFactory.ContentType.PROTO);

    return FluentFuture.from(service.getInvites())
        .transform(Identifiable::new, MoreExecutors.directExecutor());
  }

    /**
     * Both ids go in as raw int bits, and dateMillis becomes a day string with the pattern
     * yyyy-MM-dd through CommonUtils.formatDateTime. Any two instants that format to the same day
     * therefore request the same summary. The reply is wrapped in KidActivityResponse.
     */
    public static ListenableFuture<KidActivityResponse> getKidDailyActivitySummary(
            UnsignedInteger familyId, UnsignedInteger kidId, final long dateMillis) {

        final GcFamilyApi service = ServiceFactory.getGcsService(GcFamilyApi.class,
                "activity/summary/kid", ServiceFactory.ContentType.PROTO);
        final FamilyActivity.KidDailyActivitySummaryRequest.Builder request =
                FamilyActivity.KidDailyActivitySummaryRequest.newBuilder();

        request.setFamilyId(familyId.intValue());
        request.setKidId(kidId.intValue());
        request.setDay(CommonUtils.formatDateTime(dateMillis, "yyyy-MM-dd"));
        return FluentFuture.from(service.getKidDailyActivitySummary(request.build()))
                .transform(KidActivityResponse::new, MoreExecutors.directExecutor());
    }

  /**
   * Requests the summary for all kids with an empty request and, on success, checks the response
   * before running the active-minutes computation for each kid found in the local cache.
   */
  public static ListenableFuture<ConnectionTimer> getKidsActivitySummary() {
    // This runs synchronously when the method is called, before the request is sent, so the cache
    // is emptied even if the request later fails.
    DailyMovementCache.instance.clear();
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "activity/summary", ServiceFactory.ContentType.PROTO);
    final FamilyActivity.KidsActivitySummaryRequest.Builder request =
        FamilyActivity.KidsActivitySummaryRequest.newBuilder();

    return FluentFuture.from(service.getKidsActivitySummary(request.build()))
        .transformAsync(
            response -> {
              // ConnectionTimer wraps the response. A null summaryResponse inside it becomes a
              // failed future in the else branch below rather than an exception thrown here.
              ConnectionTimer activity = new ConnectionTimer(response);
              if (activity.summaryResponse != null) {
                // A NOT_MEMBER_OF_FAMILY status fails the future with NotFamilyMemberException, so
                // callers can tell it apart from the null-response failure. Any other status code
                // continues to the computation.
                if (!activity.summaryResponse.getStatusCode()
                    .equals(
                        FamilyActivity.KidsActivitySummaryResponse.StatusCode
                            .NOT_MEMBER_OF_FAMILY)) {

                  // Indexing the cached profiles by id lets each summary find its kid without a
                  // scan. If two cached profiles share an id, the later one from getAllKids wins.
                  Map<UnsignedInteger, KidProfile2> kids = new HashMap<>();

                  for (KidProfile2 kid : KidCache.getInstance().getAllKids()) {
                    kids.put(kid.getId(), kid);
                  }

                  List<KidActivityModel> kidActivityModels = new ArrayList<>();
                  for (FamilyActivity.KidActivitySummaryData data :
                      activity.summaryResponse.getKidActivityDataList()) {
                    kidActivityModels.add(new KidActivityModel(data));
                  }

                  for (KidActivityModel kidActivity : kidActivityModels) {
                    // The summary stores the kid id as a signed int, and fromIntBits reads those
                    // bits as unsigned to match the map keys, so -1294967296 is looked up as
                    // 3000000000. Summaries for kids absent from KidCache are skipped without
                    // error.
                    if (kids.containsKey(
                        UnsignedInteger.fromIntBits(kidActivity.summaryData.getKidId()))) {
                      KidProfile2 kid =
                          kids.get(UnsignedInteger.fromIntBits(kidActivity.summaryData.getKidId()));
                      // DateTime.now() is taken once per kid, so the reference time can differ
                      // slightly between kids in one pass. Because of directExecutor, this loop
                      // runs on the thread that completes the network future.
                      KidActivityUtil.Companion
                          .computeActiveMinutes(kid, kidActivity, DateTime.now());
                    }
                  }
                } else {
                  return Futures.immediateFailedFuture(new NotFamilyMemberException(null));
                }
              } else {
                return Futures.immediateFailedFuture(
                    new Exception("Activity summary response is null."));
              }

              // The future completes with the same ConnectionTimer that was built from the
              // response.
              return Futures.immediateFuture(activity);
            },
            MoreExecutors.directExecutor());
  }

  /**
   * Unlike setOptInStatus, this method passes the caller's token and secret to ServiceFactory, so
   * the request is made with the credentials given here.
   */
  public static ListenableFuture<GetOptInStatusResponse> getOptInStatus(
      Context context, String emailAddress, String token, String secret) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class,
            "v2/family/OptInStatus",
            ServiceFactory.ContentType.JSON,
            token,
            secret);
    final GetOptInStatusRequest request = new GetOptInStatusRequest();
    request.setEmailAddress(emailAddress);
    // The locale here goes through toDashFormat, while inviteGuardian uses toUnderscoreFormat and
    // orderBand builds its own string; each endpoint gets the form its own method chooses.
    request.setLocale(CommonUtils.toDashFormat(CommonUtils.getCurrentLocale(context)));
    return service.getOptInStatus(request);
  }

  public static ListenableFuture<GuardianInviteResult> inviteGuardian(
      Context context, UnsignedInteger familyId, final @NonNull String email) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/invite/send", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.InviteGuardianRequest.Builder request =
        FamilyManagement.InviteGuardianRequest.newBuilder();

    request.setFamilyId(familyId.intValue());
    // The e-mail address is sent as the name as well
    request.setName(email);
    request.setEmail(email);
    request.setLocale(CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(context)));

    // GuardianInviteResult is built from the raw response on the completing thread.
    return FluentFuture.from(service.inviteGuardian(request.build()))
        .transform(GuardianInviteResult::new, MoreExecutors.directExecutor());
  }

  /**
   * The id passed is an invite id, not a family id; it is sent as raw int bits.
   */
  public static ListenableFuture<FamilyJoinResult> joinFamily(UnsignedInteger id) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/join", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.JoinFamilyRequest.Builder request =
        FamilyManagement.JoinFamilyRequest.newBuilder();

    request.setInviteId(id.intValue());

    return FluentFuture.from(service.joinFamily(request.build()))
        .transform(FamilyJoinResult::new, MoreExecutors.directExecutor());
  }

  /**
   * Posts one JSON object to the same route that getOptInStatus reads. The object holds the
   * consent decision, the consent version, the global-consent flag and the header and button text
   * strings. No token or secret is passed to ServiceFactory here.
   */
  public static ListenableFuture<Void> setOptInStatus(
      Context context,
      String emailAddress,
      String consentVersion,
      boolean didGrantConsent,
      boolean didUpdateGlobalConsent,
      String consentHeaderText,
      String consentButtonText) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "v2/family/OptInStatus", ServiceFactory.ContentType.JSON);
    final SetOptInStatusRequest request = new SetOptInStatusRequest();
    request.setEmailAddress(emailAddress);
    request.setLocale(CommonUtils.toDashFormat(CommonUtils.getCurrentLocale(context)));
    request.setConsentVersion(consentVersion);
    request.setDidGrantConsent(didGrantConsent);
    request.setDidUpdateGlobalConsent(didUpdateGlobalConsent);
    request.setHeaderText(consentHeaderText);
    request.setButtonText(consentButtonText);
    return service.setOptInStatus(request);
  }

  /**
   * No request or ids are built, so this call does not choose which family is left.
   */
  public static ListenableFuture<FamilyManagement.LeaveFamilyResponse> leaveFamily() {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/leave", ServiceFactory.ContentType.PROTO);
    return service.leaveFamily();
  }

  public static ListenableFuture<FamilyManagement.RemoveKidResponse> removeKid(
      UnsignedInteger familyId, UnsignedInteger kidId) {
    final GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/kid/remove", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.RemoveKidRequest.Builder request =
        FamilyManagement.RemoveKidRequest.newBuilder();

    request.setFamilyId(familyId.intValue());
    request.setKidId(kidId.intValue());

    return service.removeKid(request.build());
  }

  public static ListenableFuture<FamilyManagement.RemoveGuardianResponse> removeGuardian(
      UnsignedInteger familyId, UnsignedInteger guardianId) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/guardian/remove", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.RemoveGuardianRequest.Builder request =
        FamilyManagement.RemoveGuardianRequest.newBuilder();

    request.setFamilyId(familyId.intValue());
    request.setGuardianId(guardianId.intValue());
    return service.removeGuardian(request.build());
  }

  public static ListenableFuture<FamilyManagement.ResendInviteResponse> resendInvite(
      UnsignedInteger familyId, final UnsignedInteger inviteId) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/invite/resend", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.ResendInviteRequest.Builder request =
        FamilyManagement.ResendInviteRequest.newBuilder();

    request.setFamilyId(familyId.intValue());
    request.setInviteId(inviteId.intValue());
    return service.resendInvite(request.build());
  }

  /**
   * The reply is wrapped into CreateFamilyResponse on the completing thread.
   */
  @Deprecated
  public static ListenableFuture<CreateFamilyResponse> createFamily(
      final @NonNull String familyName, final @NonNull String location) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/create", ServiceFactory.ContentType.PROTO);
    final FamilyManagement.CreateFamilyRequest.Builder request =
        FamilyManagement.CreateFamilyRequest.newBuilder();

    request.setFamilyName(familyName);
    request.setLocation(location);
    return FluentFuture.from(service.createFamily(request.build()))
        .transform(CreateFamilyResponse::new, MoreExecutors.directExecutor());
  }

  public static ListenableFuture<FamilyManagement.CancelInviteResponse> cancelInvite(
      UnsignedInteger familyId, UnsignedInteger inviteId) {
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/invite/cancel", ServiceFactory.ContentType.PROTO);
    FamilyManagement.CancelInviteRequest.Builder request =
        FamilyManagement.CancelInviteRequest.newBuilder();
    request.setFamilyId(familyId.intValue());
    request.setInviteId(inviteId.intValue());
    return service.cancelInvite(request.build());
  }

  /**
   * deviceId is a long and is sent whole, unlike the UnsignedInteger ids elsewhere, which are
   * reduced to int bits.
   */
  public static ListenableFuture<FamilyManagement.OrderBandResponse> orderBand(
      String sku,
      String firstName,
      String lastName,
      FamilyManagement.Address address,
      String email,
      long deviceId) {

    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class, "family/kid/band/order", ServiceFactory.ContentType.PROTO);

    Locale currentLocale = Locale.getDefault();
    FamilyManagement.OrderBandRequest.Builder request =
        FamilyManagement.OrderBandRequest.newBuilder();
    request.setSku(sku);
    request.setFirstName(firstName);
    request.setLastName(lastName);
    request.setEmail(email);
    request.setShippingAddress(address);
    request.setDeviceId(deviceId);
    // The locale comes from the JVM default rather than from a Context. It is built as the
    // language, an underscore and the upper-cased country. A default of French in Canada gives
    // fr_CA, and a locale with no country gives the language followed by a bare underscore.
    request.setLocale(
        currentLocale.getLanguage() + "_" + currentLocale.getCountry().toUpperCase());

    return service.orderBand(request.build());
  }

  public static ListenableFuture<Response<Void>> updateChoreRewardWithNotification(
      List<PendingCompleteChore> completedChores,
      List<RequestedReward> requestedRewards,
      List<ApprovedReward> approvedRewards) {
    // The return type is Response<Void> rather than Void, so callers can read the HTTP status and
    // headers even though there is no body.
    GcFamilyApi service =
        ServiceFactory.getGcsService(
            GcFamilyApi.class,
            "v2/family/ChoreRewardApproval",
            ServiceFactory.ContentType.JSON);
    // The family id is read from Family2 at call time rather than taken as a parameter, so it
    // reflects whichever family is current then.
    return service.updateChoreRewardWithNotification(
        new ChoreRewardApprovals(
            Family2.getFamilyId(), completedChores, requestedRewards, approvedRewards));
  }
}
