/*
 * Fetches the signed-in account's family with the stored token pair and copies it into the shared
 * sign-in info. It then starts follow-up work on devices and the timezone. When a family is
 * present, the account fields and guardian list are filled and the info is enabled before devices
 * are fetched and the timezone is saved. When no family is present, only syncProfileAndTimezone
 * runs.
 */
package app.signin

import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.google.common.primitives.UnsignedInteger
import app.util2.Logger2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.TimeZone

/**
 * Runs asynchronously in SignInManager's scope and returns at once. Results are written into
 * SignInManager.userSignInInfo, and any failure other than NotFamilyMemberException goes to
 * SignInManager.onSignInFailed.
 */
fun makeFamilyInfoCall() {
    SignInManager.launch {
        coroutineScope {
            try {
                // await suspends until the request finishes, and any failure it raises is handled
                // by the catch blocks below.
                val familyResponse = FamilyApi.getFamilyInfo(SignInManager.userToken, SignInManager.userTokenSecret).await()
                val family = familyResponse.family
                if (family != null) {
                    val userSignInInfo = SignInManager.userSignInInfo;
                    userSignInInfo.memberId = family.id;
                    SignInManager.userSignInInfo.displayName = family.name;
                    SignInManager.userSignInInfo.avatarUrl = (family.location ?: "");

                    val guardianId = familyResponse.guardianId
                    // The signed-in guardian's own entry fills in the account details instead of the guardian list
                    for (guardian in family.guardians) {
                        if (guardianId != null && guardianId == guardian.id) {
                            SignInManager.userSignInInfo.role = guardian.role;
                            SignInManager.userSignInInfo.nickname = guardian.email;
                            SignInManager.userSignInInfo.familyName = guardian.passcode;
                        }
                    }

                    // The list holds the other guardians followed by any pending invites. When
                    // guardianId is null, every guardian is kept.
                    SignInManager.userSignInInfo.guardians = family.guardians
                        .filter { guardianId == null || guardianId != it.id }
                        .map { GuardianBasicInfo.createFamilyGuardian(it) }
                        .plus(family.pendingInvites.map { GuardianBasicInfo.createInvitedGuardian(UnsignedInteger.valueOf(it.inviteId), it.name, it.email) })
                        .toList();

                    // Enabling happens only after all fields and the guardian list are set, and
                    // before the device and timezone calls.
                    SignInManager.userSignInInfo.setEnabled(true);
                    SignInManager.fetchFamilyDevices(family.kids);
                    // Saves the device's current default zone ID, together with the family's kids.
                    SignInManager.saveUserTimezone(TimeZone.getDefault().id, null, SignInManager.userToken, SignInManager.userTokenSecret, family.kids, 1);
                    return@coroutineScope;
                }
                // A success with no family takes the same follow-up path as a non-member.
                Logger2.warn("g.e.a.a.a.o.o.a.v", "Family info call succeeded but no family was present");
                SignInManager.syncProfileAndTimezone();
                return@coroutineScope;
            } catch (e: NotFamilyMemberException) {
                SignInManager.syncProfileAndTimezone()
                return@coroutineScope
            } catch (th: Throwable) {
                SignInManager.onSignInFailed(th)
            }
        }
    }

}
