/*
 * Fetches the current family from the server on the IO dispatcher, copies its id, name and
 * location into Family2, then updates KidCache with each kid. When ProfileImages reports that
 * image migration is needed, each kid's cached profile bitmap is first written to a per-kid
 * profile file. After all kids are processed, the image cache is cleared and the migration flag
 * reset, but only when migration ran. Stored profile images are then deleted for cached kids whose
 * id is absent from the fresh response. cacheFamilyInfo records guardians and pending invites,
 * while editKid forwards a kid's fields to the API and returns its Deferred.
 */
package app.family.sync

import android.graphics.Bitmap
import app.cache.db.KidCache
import app.managers.VivokidSettingManager
import app.util2.BitmapUtil
import app.util2.Family2
import app.util2.Logger2
import app.util2.ProfileImages
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.family.Kid
import com.garmin.android.apps.vivokid.network.dto.family.KidAvatarType
import com.garmin.android.apps.vivokid.network.response.family.FamilyInfoResponse
import com.garmin.android.apps.vivokid.util.Logging
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.apps.vivokid.util.imagecache.ImageCacheManager
import com.google.common.io.Files
import com.google.common.primitives.UnsignedInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Manager class used to handle actions related to family members.
 */
object FamilyMemberManager {

    private val job = Job()

    /**
     * Refresh the current user's family.
     */
    suspend fun refreshFamilyInfo() {
        // Network and disk work both run on Dispatchers.IO, and the caller resumes only after
        // every cache update below has finished.
        withContext(Dispatchers.IO) {
            // Only fetching and validating the response is logged on failure
            val family = try {
                // A response whose family is null becomes an IllegalArgumentException, so it is
                // logged and rethrown just like a network failure.
                FamilyApi.getFamilyInfo().await().also {
                    it.family ?: throw IllegalArgumentException("Family info is empty.")
                }
            } catch (ex: Exception) {
                Logging.e("FamilyMemberManager", "Failed to refresh family members: " + ex.message)
                throw ex
            }

            family.family?.let {
                Family2.familyId = UnsignedInteger.valueOf(it.id)
                Family2.familyName = it.name
                Family2.setFamilyLocation(it.location)

                // This is read once before the loop, so every kid gets the same decision and the
                // cache clear and flag reset run at most once per refresh.
                val reloadImages = ProfileImages.isImageMigrationNeeded()
                it.kids.map { kid ->
                    if (reloadImages) {
                        // The lookup reads the kid already in KidCache before updateKid replaces
                        // it below, so a kid new on this device has nothing to migrate.
                        val kidContext = KidCache.getInstance().findKidById(kid.id)
                        if (kidContext != null) {
                            // kid images still need migration
                            Logger2.info("FamilyMemberManager", "Migrating kid image.")
                            val appContext = VivokidApp.getAppContext()
                            val id = kidContext.kid.id
                            val fullImageKey = ProfileImages.idStringOf(id)
                            var profileImage = ImageCacheManager.getInstance().getBitmap(fullImageKey)

                            // If missing, try the versioned cache key
                            if (profileImage == null && kidContext.kid.avatar.avatarType === KidAvatarType.Image) {
                                val version = kidContext.kid.avatar.imageVersion.toString()
                                // The fallback key is the id passed through toInt, followed by the
                                // image version as text; for example, id 42 with version 3 gives
                                // the key "423".
                                val versionedImageKey = id.toInt().toString() + version
                                profileImage = ImageCacheManager.getInstance().getBitmap(versionedImageKey)
                            }

                            // If profile image is in cache, store it in the profile dir
                            if (profileImage != null) {
                                val profileImageFile = ProfileImages.profileImageFileForId(appContext, id)
                                // The result of mkdirs is ignored; a directory that still cannot
                                // be written to shows up as an IOException below, which is only
                                // logged.
                                profileImageFile.parentFile.mkdirs()
                                try {
                                    val imageBytes = BitmapUtil.toByteArray(profileImage, Bitmap.CompressFormat.JPEG, 100)
                                    Files.write(imageBytes, profileImageFile)
                                }
                                catch (e: IOException) {
                                    Logging.w(ProfileImages::class.java.name, "Failed to migrate profile image: " + e.message)
                                }
                                finally {
                                    // The bitmap is recycled whether or not the write succeeded,
                                    // so it must not be used after this point.
                                    profileImage.recycle()
                                }
                            }
                        }
                    }

                    // Cache/update the kid info locally
                    KidCache.getInstance().updateKid(kid)
                    // The map yields each kid's id, and the resulting HashSet is the set of kids
                    // still in the family, used below for cleanup.
                    kid.id
                }.toHashSet().let {kidIds ->
                    if (reloadImages) {
                        // This runs only after every kid has been read, because the migration loop
                        // above reads its bitmaps from this cache.
                        ImageCacheManager.getInstance().clear()
                        // key is updated after migration completes
                        VivokidSettingManager.putBooleanOrRemove("keyNeedsImagesMigrated", false)
                    }

                    // Clean up old profile pictures for kids who have been deleted.
                    KidCache.getInstance().getAllKids().forEach {
                        // getAllKids runs after the updates above, so only kids cached earlier and
                        // missing from this response lose their profile image.
                        if (!kidIds.contains(it.kid.id)) {
                            ProfileImages.deleteProfileImage(VivokidApp.getAppContext(), it.kid.id)
                        }
                    }
                }
                cacheFamilyInfo(family)
            }
        }
    }

    /**
     * Edit a kid's details
     */
    suspend fun editKid(familyId: Long, kid: Kid) : Deferred<Unit> {
        // The Deferred is returned without being awaited, so any failure surfaces only when the
        // caller awaits it.
        return FamilyApi.editKid(familyId, kid.id, kid.name, kid.currentWatchBackground,
                kid.currentDeviceIcon, kid.avatar.avatarId, kid.profile)
    }

    /**
     * Checks if current guardian matches id of a registered guardian and caches the response.
     *
     * @param response family info response
     */
    fun cacheFamilyInfo(response: FamilyInfoResponse) {
        // If there is are members/setup information to extract
        if (response.family != null) {
            val guardiansList = ArrayList<GuardianBasicInfo>()
            // Save family's list of registered guardians
            guardiansList.addAll(response.family.guardians.map { guardian ->
                if (response.guardianId != null  &&  response.guardianId == guardian.id) {
                    // Only the guardian whose id equals response.guardianId sets the user's id,
                    // role, email and passcode; if none matches, those keep their earlier values.
                    Family2.setUserGuardianId(UnsignedInteger.valueOf(response.guardianId))
                    UserUtil.userRole = guardian.role
                    UserUtil.userEmail = guardian.email
                    VivokidSettingManager.putString2("keyPasscode", guardian.passcode)
                }
                GuardianBasicInfo.createFamilyGuardian(guardian)
            })

            // Save family's list of invited guardians
            guardiansList.addAll(response.family.pendingInvites.map {
                // Invited guardians carry only the invite id, name and email, and they follow the
                // registered guardians in the list.
                GuardianBasicInfo.createInvitedGuardian(UnsignedInteger.valueOf(it.inviteId), it.name, it.email)
            })
            Family2.setGuardians(guardiansList)
        }
    }
}
