/*
 * Drives sign-in for a parent account whose token and secret come from the GCM app's SSO content
 * provider or are passed in directly, and reports progress through two LiveData fields instead of
 * return values. signIn stores the tokens and loads the profile; UserProfileCallback hands it to
 * onProfileLoaded, which either ends the flow at once or launches the family lookup.
 * fetchFamilyDevices and UserProfileBaseCallback both lead into checkPrivacyOptInStatus, which
 * calls applySignInInfo directly or posts consent content and waits for onPrivacyConsentResult.
 * applySignInInfo copies the staged userSignInInfo into UserUtil, Family2 and the device DAO, then
 * starts the opt-in check. navigateAfterSignIn reads the opt-in result before clearSession resets
 * all shared state.
 */
package app.signin

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.device.dao.LegacyDeviceDataDao
import app.family.model.FamilyMember
import app.gdpr.consent.getConsentContent
import app.gdpr.consent.getPrivacyConsentStatus
import app.managers.SessionTracker
import app.managers.VivokidSettingManager
import app.user.data.UserDataManager
import app.util.CommonUtils
import app.util2.AppConfig
import app.util2.AppInfo
import app.util2.Family2
import app.util2.FutureResult
import app.util2.FutureUtil
import app.util2.Logger2
import app.util2.NotificationRegisterCallback
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.device.DeviceData
import com.garmin.android.apps.vivokid.network.api.gc.NotificationApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager
import com.garmin.android.apps.vivokid.network.response.GdprFeatureConsentStatus
import com.garmin.android.apps.vivokid.network.response.UserProfileBaseDto
import com.garmin.android.apps.vivokid.network.response.UserProfileDto
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.network.response.family.GetOptInStatusResponse
import com.garmin.android.apps.vivokid.network.response.notification.NotificationSettings
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.ConnectNameActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.MarketingActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.family.CreateOrJoinFamilyActivity
import com.garmin.android.apps.vivokid.util.ServerUtil
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.proto.generated.FamilyManagement
import com.google.common.primitives.UnsignedInteger
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import proto.family.FamilyDevicesResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import retrofit2.adapter.guava.HttpException

/**
 * Handles signing in Vivokid users
 */
object SignInManager: CoroutineScope {
    private val TAG: String = SignInManager::class.java.name
    /**
     * Content URI of the SSO provider that queryGcmSignedInUserInfo calls with the method name
     * below; the returned Bundle supplies the userName, serverEnvironment, connectUserToken and
     * connectUserSecret keys read in this object.
     */
    private val ssoProviderUri = Uri.parse("content://com.garmin.android.apps.connectmobile.contentprovider.sso")
    private const val signedInUserInfoMethod = "getSignedInUserInfo"
    /**
     * Set only through setSuppressed and read only by canAutoSignIn; clearSession leaves it
     * unchanged, so a suppression outlives the session reset.
     */
    private var suppressed = false
    @JvmField
    var userToken: String? = null
    @JvmField
    var userTokenSecret: String? = null
    /**
     * Holds the flag last passed to applySignInInfo or parked by checkPrivacyOptInStatus, or true
     * when onProfileLoaded skips the family lookup; navigateAfterSignIn uses it to pick the next
     * screen.
     */
    var hasFamily = false

    private var userProfile: UserProfileDto? = null
    /**
     * Kept so clearSession can cancel an opt-in check that is still in flight.
     */
    private var optInStatusFuture: ListenableFuture<GetOptInStatusResponse>? = null
    @JvmField
    val optInStatusLiveData: MutableLiveData<FutureResult<GetOptInStatusResponse>> = MutableLiveData()
    @JvmField
    val privacyConsentLiveData: MutableLiveData<ConsentContent> = MutableLiveData()

    /**
     * A var so clearSession can swap in a new Job after cancelling; a cancelled Job as parent
     * would cancel every later launch immediately.
     */
    private var job : CompletableJob = Job()
    /**
     * Coroutines started with launch run on the Default pool, which is why results are reported
     * with postValue rather than setValue.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default+job

    /**
     * Data holder for information used to sign in
     */
    internal var userSignInInfo = FamilyMember()

    /**
     * Gets the user name of the signed in user
     */
    fun getUserName(): String? {
        // Returns null when the GCM app is missing or its provider rejects the call.
        return queryGcmSignedInUserInfo(VivokidApp.getAppContext())?.getString("userName")
    }

    /**
     * Sets whether auto-sign in should be suppressed after a user has signed out
     */
    fun setSuppressed(isSuppressed: Boolean) {
        suppressed = isSuppressed
    }

    /**
     * Resets the session by cancelling coroutines started via launch and the pending opt-in
     * future. It also drops the staged sign-in data, profile, family flag and tokens, and posts
     * null to both LiveData fields so observers see an empty state.
     */
    fun clearSession(){
        job.cancel()
        job = Job()
        FutureUtil.cancelAllFutures(optInStatusFuture)
        userSignInInfo = FamilyMember()
        optInStatusFuture = null
        userProfile = null
        hasFamily = false
        userToken = null
        userTokenSecret = null
        optInStatusLiveData.postValue(null)
        privacyConsentLiveData.postValue(null)
    }
    /**
     * Signs in with the credentials stored by GCM if auto sign in is possible
     */
    fun signInWithStoredCredentials(){
        // canAutoSignIn has already checked that the token and secret are present; the provider is
        // queried a second time here to read them.
        if (canAutoSignIn()) {
            val signedInUserInfo = queryGcmSignedInUserInfo(VivokidApp.getAppContext())
            val userToken = signedInUserInfo!!.getString("connectUserToken")!!
            val userSecret = signedInUserInfo.getString("connectUserSecret")!!
            // Passing true sends onProfileLoaded into the family lookup instead of marking the
            // user as having a family.
            signIn(userToken,userSecret,true)

        }
    }

    /**
     * Loads the base user profile and saves the current timezone
     */
    fun syncProfileAndTimezone() {
        // The base-profile call and the timezone save below run concurrently;
        // UserProfileBaseCallback continues sign-in, while the timezone result only logs, retries
        // or fans out.
        val future = UserProfileDataManager.getUserProfileBase(userToken, userTokenSecret)
        FluentFuture.from(
                future).addCallback(UserProfileBaseCallback(),
                MoreExecutors.directExecutor())
        val timezone = TimeZone.getDefault()
        val timezoneId = timezone.id
        // Passing userToken as the token makes isKid false in saveUserTimezone, null kids means a
        // successful save fans out to no kid accounts, and attempt 1 allows one retry.
        saveUserTimezone(timezoneId, null,userToken, userTokenSecret, null, 1)

    }

    /**
     * Check if the user has already signed in to GCM through the SSO provider
     * @return whether sign in can and should proceed
     */
    fun canAutoSignIn(): Boolean {
        val signedInUserInfo = queryGcmSignedInUserInfo(VivokidApp.getAppContext())
        val serverEnvironment: String? = signedInUserInfo?.getString("serverEnvironment")
        val userToken: String? = signedInUserInfo?.getString("connectUserToken")
        val userSecret: String? = signedInUserInfo?.getString("connectUserSecret")
        // Example: a bundle value "abc" matches an environment named ABC because equals ignores
        // case; a missing key, token or secret, or an earlier setSuppressed(true), returns false.
        return !suppressed && serverEnvironment != null && ServerUtil.getServerEnvironment().name.equals(
                serverEnvironment,true) &&
                userToken != null && userSecret != null
    }

    /**
     * Checks current privacy opt in status using GDPR apis
     */
    fun checkPrivacyOptInStatus(doesNotHaveFamilyData: Boolean) {
        // Runs under this object's job, so clearSession cancels a check that has not finished.
        launch() {
            val country: String? = UserDataManager.getCountry(userToken, userTokenSecret)

            // Only a country equal to Locale.CHINA's code ("CN") goes through the consent check;
            // every other value, including null, goes straight to applySignInInfo.
            if (country != Locale.CHINA.country) {
                applySignInInfo(doesNotHaveFamilyData)
                return@launch
            }

            val privacyObject = getPrivacyConsentStatus(userToken, userTokenSecret)
            // A null status or any option other than OptIn falls through to fetching and showing
            // the consent content.
            if (privacyObject?.option == GdprFeatureConsentStatus.ConsentOption.OptIn) {
                applySignInInfo(doesNotHaveFamilyData)
            } else {
                // Send a consent type that was provided, or the default privacy consent type if not.
                val pconsentType: String = privacyObject?.consentType  ?: "DI_CONNECT_VIVOJUNIOR-PRIVACY"
                val locale: Locale = CommonUtils.getCurrentLocale(VivokidApp.getAppContext())
                val localeStr: String = CommonUtils.toDashFormat(locale)
                val consentContent = getConsentContent(pconsentType, localeStr)
                // Content that fails CommonUtils.hasConsentContent ends the flow through
                // onSignInFailed instead of showing a dialog.
                if (!CommonUtils.hasConsentContent(consentContent)) {
                    onSignInFailed(IllegalStateException("Unable to display privacy consent - invalid content."))
                } else {
                    // The flag is parked in hasFamily because onPrivacyConsentResult passes it on
                    // to applySignInInfo once the user accepts.
                    hasFamily = doesNotHaveFamilyData

                    // Show the privacy dialog.
                    privacyConsentLiveData.postValue(consentContent)
                }
            }
        }
    }

    /**
     * Executes the sign in to Vivokid servers with the
     * user token and secret from signed in GCM User
     * @param userToken OAuth token
     * @param userSecret OAuth user secret
     */
    fun signIn(userToken: String, userSecret: String, doesNotHaveFamilyData : Boolean) {
        // Tokens are stored before the profile request because every later step (family lookup,
        // privacy check, opt-in check, timezone save) reads them from these fields.
        this.userToken = userToken
        this.userTokenSecret = userSecret
        UserProfileDataManager.getUserProfile(userToken, userSecret).apply {
            FluentFuture.from(this).addCallback(UserProfileCallback(doesNotHaveFamilyData),
                    MoreExecutors.directExecutor())
        }
    }


    /**
     * Stages the profile both in UserUtil and in userSignInInfo, where applySignInInfo later reads
     * and clears it.
     */
    private fun onProfileLoaded(profile: UserProfileDto, doesNotHaveFamilyData : Boolean) {
        UserUtil.userProfile = profile
        userProfile = profile
        userSignInInfo.profile = userProfile
        userSignInInfo.setHidden(true)
        UserUtil.nameConfirmed = profile.isNameApproved

        // When family data is needed, the rest of the flow runs in a coroutine; otherwise sign-in
        // ends here with hasFamily true and a FutureResult holding neither result nor error.
        if (doesNotHaveFamilyData) {
            launch(){
                makeFamilyInfoCall()
            }
        } else {
            hasFamily = true
            optInStatusLiveData.postValue(FutureResult(null, null))
        }
    }


    /**
     * Handles the result of the privacy consent screen
     * @param resultCode result code from activity
     */
    @JvmStatic
    fun onPrivacyConsentResult(resultCode: Int) {
        // Any result other than RESULT_OK skips applySignInInfo and the opt-in check; only the
        // consent content is cleared.
        if (resultCode == Activity.RESULT_OK) {
            applySignInInfo(hasFamily)
        }
        privacyConsentLiveData.postValue(null)
    }

    /**
     * Navigates to the correct activity when sign in is complete
     */
    fun navigateAfterSignIn(activity: Activity) {
        // Copies the tokens to UserUtil before clearSession at the end nulls them here; a null
        // becomes an empty string.
        UserUtil.userToken = userToken ?: ""
        UserUtil.userTokenSecret = userTokenSecret ?: ""

        val userProfile: UserProfileDto? = UserUtil.userProfile
        val profileId: CharSequence = userProfile?.profileId ?: ""

        //Notifications
        if (UserUtil.isUserSignedIn && profileId.isNotEmpty()) {
            // Notification registration runs only for a signed-in user with a non-empty profileId;
            // NotificationRegisterCallback receives this new settings object and the fetched
            // settings.
            val notificationSettings: NotificationSettings? = NotificationSettings()
            val settingFuture = NotificationApi.getNotificationSettings()
            FluentFuture.from(settingFuture).addCallback(NotificationRegisterCallback(notificationSettings),
                    MoreExecutors.directExecutor())
        }
        //init remote config
        AppConfig.initRemoteConfig(UserUtil.userToken,
                UserUtil.userTokenSecret)

        // call daily login
        SessionTracker.getInstance().sendDailyLogin()

        // A null nameConfirmed counts as false and leads to ConnectNameActivity; a confirmed name
        // goes to KidHubActivity with a family or CreateOrJoinFamilyActivity without.
        if (UserUtil.nameConfirmed ?: false) {
            if (hasFamily) {
                activity.startActivity(KidHubActivity.createIntent(activity))
            } else {
                CreateOrJoinFamilyActivity.start(activity)
            }
        } else {
            val userStatus: UserWelcomeActivity.UserFamilyStatus = if (hasFamily) UserWelcomeActivity.UserFamilyStatus.HasFamily
                else UserWelcomeActivity.UserFamilyStatus.DoesNotHaveFamily
            // this.userProfile is the object's field set in onProfileLoaded, not the local read
            // from UserUtil above.
            ConnectNameActivity.start(activity, this.userProfile, userStatus)
        }

        // display opt-in screen if one is pending
        optInStatusLiveData.value?.apply {
            // Only a non-null opt-in result opens MarketingActivity; error or empty results add no
            // screen.
            result?.also {
                activity.startActivity(MarketingActivity.createIntent(activity, it))
            }
        }
        activity.finish()
        // Must stay last, because the steps above read hasFamily, the tokens, userProfile and
        // optInStatusLiveData.value, all of which clearSession resets.
        clearSession()
    }


    /**
     * Failure goes through optInStatusLiveData, so the same observer sees success and failure and
     * tells them apart by the error field.
     */
    fun onSignInFailed(t: Throwable){
        Logger2.warn(TAG, "Failed to sign in: $t")
        optInStatusLiveData.postValue(FutureResult(null, t))
    }

    /**
     * Gets signed in user info from GCM, including user token and user secret
     * @return bundle containing user info
     */
    private fun queryGcmSignedInUserInfo(context:Context): Bundle? {
        // A missing GCM app or an IllegalArgumentException from the provider both yield null,
        // which getUserName returns and canAutoSignIn treats as not signed in.
        return if (AppInfo.isPackageInstalled(context, "com.garmin.android.apps.connectmobile")) {
            try {
                // Only IllegalArgumentException is caught; other exceptions from the call reach
                // the caller.
                return context.contentResolver.call(ssoProviderUri, signedInUserInfoMethod, null, null)
            } catch (iae: IllegalArgumentException) {
                Logger2.warn(SignInManager::class.java.simpleName, "IllegalArgumentException - likely due to an old version of GCM that does not contain the required ContentProvider. Moving on.")
            }
            null
        } else {
            null
        }
    }

    /**
     * Gets the devices of the signed in User Family
     */

    internal fun fetchFamilyDevices(kids: List<Kid>?) {
        launch() {
            coroutineScope() {
                try {
                    // memberId comes from the staged sign-in data; a value outside the unsigned
                    // 32-bit range makes valueOf throw, which the catch below turns into
                    // onSignInFailed.
                    val familyId: UnsignedInteger = UnsignedInteger.valueOf(userSignInInfo.memberId)
                    val deferred = FamilyApi.getFamilyDevices(familyId, userToken, userTokenSecret)
                    // Suspends until the devices request finishes; a failed request throws here
                    // and also reaches onSignInFailed.
                    val deviceInfoResponse: FamilyDevicesResponse = deferred.await()
                    val statusCode: FamilyManagement.DeviceInfoResponse.StatusCode? = deviceInfoResponse.response.statusCode
                    when (statusCode) {
                        // OK continues the privacy check with true and NOT_MEMBER_OF_FAMILY with
                        // false; any other code, including null, throws and fails sign-in.
                        FamilyManagement.DeviceInfoResponse.StatusCode.OK     -> {
                            val deviceInfoList: MutableList<Pair<UnsignedInteger, FamilyManagement.Device>> = arrayListOf<Pair<UnsignedInteger, FamilyManagement.Device>>()
                            deviceInfoResponse.deviceInfo.forEach() { deviceEntry ->
                                var deviceInfoPair: Pair<UnsignedInteger, FamilyManagement.Device>? = null
                                val kidForDevice: Kid? = kids?.firstOrNull() { result: Kid ->
                                    val kidDeviceInfo = deviceEntry.info
                                    // getKidId returns an Int, and fromIntBits reads its bits as
                                    // unsigned, so -1 compares as 4294967295 against the Long
                                    // Kid.id.
                                    val otherUsId: Long = UnsignedInteger.fromIntBits(kidDeviceInfo.getKidId()).toLong()
                                    result.id == otherUsId
                                }

                                // do we have a kid that has a device?
                                if (kidForDevice != null) {

                                    // grab the active device
                                    val activeDevice: FamilyManagement.Device? = deviceEntry.info.getDevicesList().firstOrNull() { result: FamilyManagement.Device? ->
                                        result != null && result.hasActiveInd() && result.getActiveInd() == 1
                                    }
                                    // An entry whose kid is not in kids, or whose devices have no
                                    // activeInd equal to 1, gives no pair and is dropped.
                                    if (activeDevice != null) {
                                        val kidId = UnsignedInteger.valueOf(kidForDevice.id)
                                        deviceInfoPair = Pair<UnsignedInteger, FamilyManagement.Device>(kidId, activeDevice)
                                    }
                                }

                                // do we have a device connection info we are tracking?
                                if (deviceInfoPair != null) {
                                    deviceInfoList.add(deviceInfoPair!!)
                                }
                            }
                            // toMap keeps the last pair for a repeated kid id, so at most one
                            // device per kid survives.
                            userSignInInfo.devices = deviceInfoList.toMap()
                            // checkPrivacyOptInStatus launches its own coroutine rather than
                            // running inside this one.
                            checkPrivacyOptInStatus(true)
                        }
                        FamilyManagement.DeviceInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY -> checkPrivacyOptInStatus(false)
                        else  -> throw  IllegalArgumentException("Unknown device info status code")
                    }
                } catch (e: Exception) {
                    // Catches the thrown status-code error as well as any request or parsing
                    // failure.
                    onSignInFailed(e)
                }
            }
        }



    }


    /**
     * Publishes the staged userSignInInfo to UserUtil, Family2, settings and the device DAO, each
     * field only when present. It then clears the staging object and starts the marketing opt-in
     * check whose result ends the flow.
     */
    private fun applySignInInfo(doesNotHaveFamilyData: Boolean) {
        // The flag comes from the caller, not from userSignInInfo.
        hasFamily = doesNotHaveFamilyData

        val profile = userSignInInfo.profile
        if (profile != null) {
            UserUtil.userProfile = profile
        }

        val familyId = userSignInInfo.memberId
        // A memberId of 0, which the cleanup below sets, leaves Family2.familyId untouched.
        if (familyId > 0) {
            Family2.familyId = UnsignedInteger.valueOf(familyId)
        }

        if (!TextUtils.isEmpty(userSignInInfo.displayName)) {
            Family2.familyName = userSignInInfo.displayName
        }

        val avatarUrl = userSignInInfo.avatarUrl
        if (avatarUrl != null) {
            Family2.setFamilyLocation(avatarUrl)
        }

        val role = userSignInInfo.role
        if (role != null) {
            UserUtil.userRole = role
        }

        if (!TextUtils.isEmpty(userSignInInfo.nickname)) {
            // nickname is where UserProfileBaseCallback stages the email address.
            UserUtil.userEmail = userSignInInfo.nickname
        }

        if (!TextUtils.isEmpty(userSignInInfo.familyName)) {
            // familyName is stored under the keyPasscode setting.
            VivokidSettingManager.putString2("keyPasscode",
                    userSignInInfo.familyName)
        }

        val guardians = userSignInInfo.guardians
        if (guardians != null && guardians.size > 0) {
            Family2.setGuardians(guardians)
        }

        val userDevices = ArrayList<DeviceData>()
        val devices = userSignInInfo.devices
        if (devices != null) {
            // Each kid-id/device entry becomes one DeviceData, and the DAO is called only when at
            // least one exists.
            devices.entries.forEach { kidIdDevicePair ->
                userDevices.add(DeviceData.fromServerDevice(kidIdDevicePair.value, kidIdDevicePair.key))
            }
        }
        if (userDevices.isNotEmpty()) {
            LegacyDeviceDataDao.addDevices(userDevices)
        }

        // clean up signInInfo
        with(userSignInInfo) {
            // Clearing makes a later sign-in in the same process start from an empty staging
            // object.
            this.profile = null
            this.memberId = 0
            this.displayName = null
            this.avatarUrl = null
            this.role = null
            this.nickname = null
            this.familyName = null
            this.guardians = null
            this.devices = null
        }
        // Kept in optInStatusFuture so clearSession can cancel it.
        optInStatusFuture = MarketingActivity.checkOptInStatus(VivokidApp.getAppContext(), userToken,
                userTokenSecret)
        FluentFuture.from<GetOptInStatusResponse>(
                optInStatusFuture!!).addCallback(OptInStatusCallback(), MoreExecutors.directExecutor())

    }

    internal fun saveUserTimezone(timezoneId: String, kidName: String?, kidToken: String?,
                                 kidSecret: String?, kids: List<Kid>?, attemptNumber: Int) {
        // A null or empty token, or the signed-in user's own token, marks the parent account.
        // Kid saves pass the kid's own token.
        val isKid = kidToken != null && kidToken.isNotEmpty() && kidToken != userToken
        // The passed token and secret authenticate the request, so a parent save uses the parent's
        // own tokens.
        val timezoneFuture = UserProfileDataManager.setUserTimezone(timezoneId, kidToken, kidSecret)
        FluentFuture.from(
                timezoneFuture).addCallback(TimezoneSaveCallback(timezoneId, isKid, kidName, kids,
                attemptNumber, kidToken, kidSecret),
                MoreExecutors.directExecutor())
    }

    private class OptInStatusCallback : FutureCallback<GetOptInStatusResponse> {
        override fun onSuccess(result: GetOptInStatusResponse?) {
            // An opt-in failure does not fail sign-in: it posts an empty FutureResult, the same
            // value as the path that skips the family lookup.
            optInStatusLiveData.postValue(FutureResult(result, null))
        }
        override fun onFailure(t: Throwable) {
            optInStatusLiveData.postValue(FutureResult(null, null))
        }
    }

    private class UserProfileCallback(val doesNotHaveFamilyData: Boolean) : FutureCallback<UserProfileDto> {
        override fun onSuccess(result: UserProfileDto?) {
            // A null profile is ignored: neither onProfileLoaded nor onSignInFailed runs.
            result?.also() {
            onProfileLoaded(it, doesNotHaveFamilyData)
            }
        }

        override fun onFailure(t: Throwable) {
            onSignInFailed(t)
        }

    }

    /**
     * Stores the email address of the signed in user and continues with the privacy check.
     */
    private class UserProfileBaseCallback : FutureCallback<UserProfileBaseDto> {
        override fun onSuccess(userProfileBase: UserProfileBaseDto?) {
            // A null base profile stages a null email and still continues to the privacy check
            // with false.
            userSignInInfo.setNickname(userProfileBase?.emailAddress)
            checkPrivacyOptInStatus(false)
        }
        override fun onFailure(t: Throwable) {
            onSignInFailed(t)
        }
    }

    /**
     * Manages responses from the timezone endpoint
     * @param kidName name of kid, can be null if user is parent
     * @param attemptNumber 1 or 2 depending on if this is the first or second attempt
     */
    private class TimezoneSaveCallback(val tz: String,
                                       val isKid: Boolean,
                                       val kidName: String?,
                                       val kids: List<Kid>?,
                                       val attemptNumber: Int,
                                       val kidToken: String?,
                                       val kidSecret: String?) : FutureCallback<Void?> {
        override fun onSuccess(result: Void?) {
            Logger2.debug(TAG, "Timezone saved: " + tz + (if (isKid) " for kid = $kidName" else " for parent account"))
            // Only a parent success fans out: each kid with an account gets its own save with its
            // own token, null kids so it does not fan out again, and the parent's attemptNumber.
            if (!isKid) {
                kids?.forEach { kid ->
                    kid.account?.apply{
                        saveUserTimezone(tz, kid.name, oauthToken, oauthSecret, null, attemptNumber)
                    }

                }
            }
        }

        /**
         * Failures other than HttpException end with no log and no retry.
         */
        override fun onFailure(t: Throwable) {
            if (t is HttpException) {
                Logger2.debug(TAG, "Attempt to save timezone " + tz + " failed: "
                        + t.message() + " with http code: " + t.code() +
                        (if (isKid) " for kid = $kidName" else " for parent account"))

                // On a 400 response, retry once with the current default timezone.
                if (t.code() == HttpURLConnection.HTTP_BAD_REQUEST && attemptNumber < 2) {
                    // Example: attempt 1 fails with 400 and retries as attempt 2 with Joda's
                    // default zone id; a second 400 stops because 2 < 2 is false, and other HTTP
                    // codes are only logged.
                    val defaultTimezone = DateTimeZone.getDefault()
                    saveUserTimezone(defaultTimezone.id, kidName, kidToken, kidSecret, kids, attemptNumber + 1)
                }
            }
        }
    }
}
