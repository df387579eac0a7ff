@file:JvmName("FamilyKt")

package app.util2

import android.content.Context
import app.cache.db.KidCache
import app.managers.VivokidSettingManager
import app.util.bulleted
import app.util.moshi
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException

/**
 * Helper for getting family settings
 */
class Family2 {

    /**
     * All state lives in VivokidSettingManager under string keys; the companion holds none, so
     * every read goes back to settings.
     */
    companion object {

        /**
         * Clears all the family settings
         */
        fun clearFamily() {
            // Leaves keyFamilyName and keyGuardians in place; clearFamilyDetails removes those.
            VivokidSettingManager.removeKey("keyFamilyId")
            VivokidSettingManager.removeKey("keyFamilyLocation")
            VivokidSettingManager.removeKey("keyUserGuardianId")
        }

        /**
         * gets and sets the family id
         */
        @JvmStatic
        var familyId: UnsignedInteger
            @JvmName("readFamilyId") get() = UnsignedInteger.fromIntBits(VivokidSettingManager.getIntOrNull("keyFamilyId") ?: 0)
            @JvmName("writeFamilyId") set(familyId) = VivokidSettingManager.putIntOrRemove("keyFamilyId", familyId.toInt())

        /**
         * gets the family location
         */
        val familyLocation: String?
            get() = VivokidSettingManager.getStringOrNull("keyFamilyLocation")

        /**
         * gets and sets the saved family name
         */
        var familyName: String
            get() = VivokidSettingManager.getStringOrNull("keyFamilyName") ?: ""
            @JvmStatic @JvmName("writeFamilyName") set(familyName) = VivokidSettingManager.putString("keyFamilyName", familyName)

        /**
         * The name of the current guardian
         */
        var currentGuardianName: String?
            @JvmName("readCurrentGuardianName") get() = currentGuardian?.name
            @JvmName("writeCurrentGuardianName") set(value) {
                // Get the current guardian
                val guardian = currentGuardian
                // If there is a guardian then set the name and save it
                if (guardian != null) {
                    // A null name is stored as an empty string.
                    guardian.name = value ?: ""
                    // guardians decodes a fresh list on each read, so the rename is lost unless
                    // written back here.
                    saveGuardian(guardian)
                }
            }


        /**
         * Saves the family location
         */
        fun setFamilyLocation(locale: String?) {
            VivokidSettingManager.putString("keyFamilyLocation", locale)
        }

        /**
         * Sets the id of the current user's guardian account
         */
        fun setUserGuardianId(guardianId: UnsignedInteger) {
            // toInt keeps the raw bits, so ids above Int.MAX_VALUE are stored negative and
            // restored by fromIntBits: 3000000000 is stored as -1294967296 and reads back as
            // 3000000000. familyId uses the same scheme.
            VivokidSettingManager.putIntOrRemove("keyUserGuardianId", guardianId.toInt())
        }

        /** The adapter for turning to/from a json string list of family members */
        private val guardiansAdapter: JsonAdapter<List<GuardianBasicInfo>>
            get() {
                // List<GuardianBasicInfo> is erased at runtime, so Moshi needs the parameterized
                // type to decode elements as GuardianBasicInfo. The adapter is rebuilt on each
                // access.
                val guardianListType = Types.newParameterizedType(List::class.java, GuardianBasicInfo::class.java)
                return moshi().adapter<List<GuardianBasicInfo>>(guardianListType)
            }

        /** the list of family guardians */
        val guardians: List<GuardianBasicInfo>
            get() {
                val guardiansString = VivokidSettingManager.getStringOrNull("keyGuardians")
                // A missing key, a JSON null, or text that raises IOException while parsing all
                // yield an empty list, never null.
                return if (guardiansString != null) {
                    try {
                        guardiansAdapter.fromJson(guardiansString) ?: emptyList()
                    } catch (ioEx: IOException) {
                        emptyList<GuardianBasicInfo>()
                    }
                } else {
                    emptyList<GuardianBasicInfo>()
                }
            }

        /** Gets the current guardian */
        val currentGuardian: GuardianBasicInfo?
            @JvmName("readCurrentGuardian") get() {
                val userGuardianId = VivokidSettingManager.getIntOrNull("keyUserGuardianId")?.let { UnsignedInteger.fromIntBits(it) }
                val guardianList = guardians
                return guardianList.firstOrNull { userGuardianId != null && it.id == userGuardianId }
                        ?: guardianList.firstOrNull { it.role == UserUtil.userRole }
            }

        /**
         * Function forms of the properties above, as callers write them.
         */
        @JvmStatic
        fun getFamilyId(): UnsignedInteger = familyId

        @JvmStatic
        fun setFamilyId(id: UnsignedInteger) {
            familyId = id
        }

        @JvmStatic
        fun setFamilyName(name: String) {
            familyName = name
        }

        @JvmStatic
        fun getCurrentGuardian(): GuardianBasicInfo? = currentGuardian

        @JvmStatic
        fun getCurrentGuardianName(): String? = currentGuardianName

        @JvmStatic
        fun setGuardianName(name: String?) {
            currentGuardianName = name
        }

        /**
         * boolean truth: Family exists
         */
        val hasFamily: Boolean
            get() = familyId.toLong() > 0 && familyName.isNotEmpty()

        /**
         * true if the guardian has the mb tester role
         */
        val isMbTester: Boolean
            get() = UserUtil.gcUserRoles.contains("ROLE_MBTESTER")

        /**
         * true if the guardian has the connect pro role
         */
        val isConnectPro: Boolean
            get() = UserUtil.gcUserRoles.contains("ROLE_CONNECTPRO")

        /**
         * Clears out only the family name/guardians
         */
        fun clearFamilyDetails() {
            // clear out the saved family name
            VivokidSettingManager.removeKey("keyFamilyName")

            // clear the cached guardian list
            VivokidSettingManager.removeKey("keyGuardians")
        }

        /**
         * Builds the description blocks from the string resources
         */
        fun getDescriptionBlocks(context: Context) = ArrayList<DescriptionBlock>().apply {
            // Blocks are added in this order; only the family administrator line is bulleted, and
            // the privacy policy link comes last.
            add(DescriptionBlock(context.getString(R.string.the_guardian_can_view_and_manage)))
            add(DescriptionBlock(context.getString(R.string.the_guardians_name_will, context.getString(R.string.app_name))))
            add(DescriptionBlock(context.getString(R.string.the_guardian_can_make)))
            add(DescriptionBlock(context.getString(R.string.the_guardians_name_and_step)))
            add(DescriptionBlock(context.getString(R.string.the_family_administrator_can_create).bulleted()))
            add(DescriptionBlock(context.getString(R.string.the_family_administrator_can)))
            add(DescriptionBlock(link = context.getString(R.string.jr_privacy_policy, context.getString(R.string.app_name)), linkAction = DescriptionActivity.LinkAction.OPEN_PRIVACY_POLICY))
        }

        /**
         * Saves or updates a family member in the local cache
         */
        fun saveGuardian(guardian: GuardianBasicInfo) {
            // Get the current guardian list
            val guardianList = guardians.toMutableList()
            // A match is replaced at its existing index so list order is kept; otherwise the
            // guardian is appended.
            indexOfGuardian(guardian, guardianList)?.run {
                // If the current index was found updated a copy of the guardian data
                guardianList[this] = guardian
            } ?: run {
                // Index wasn't found so add a new one
                guardianList.add(guardian)
            }
            // The whole list is rewritten to settings on every save.
            setGuardians(guardianList)
        }

        /**
         * get the set of challengeAccountIds for the particular challengeType.
         * If the challengeType is kid only, then the guardian account ids
         * are not included.
         */
        fun getChallengeAccountIds(challengeType: ChallengeActivityType?): HashSet<Long> {
            // Kid profile ids are added in every case, including a null challengeType, and
            // guardians without an account are skipped. Example: guardian accounts 10 and 11 with
            // kid 20 give {10, 11, 20}; a kid-only type gives {20}.
            val kids = KidCache.getInstance().getAllKids()
            // setup the account Ids list
            return if (challengeType == null || !challengeType.isKidOnly()) {
                // add the guardian account for all challenges, except kid only challenges
                guardians
                        .mapNotNull{ guardian -> guardian.account?.id }
                        .toHashSet()
            } else {
                hashSetOf()
            }.apply {
                this.addAll(kids.map {
                    it.profile.id
                })
            }
        }

        /**
         * Removes a family member from the locally cached member list
         */
        @JvmStatic
        fun removeGuardian(guardian: GuardianBasicInfo) {
            // Remove the current guardian from the list
            val guardianList = guardians.toMutableList()
            // When no match is found nothing is written back.
            indexOfGuardian(guardian, guardianList)?.run {
                guardianList.removeAt(this)
                setGuardians(guardianList)
            }
        }

        /** saves the guardian list to settings */
        fun setGuardians(guardians: List<GuardianBasicInfo>) {
            VivokidSettingManager.putString("keyGuardians", guardiansAdapter.toJson(guardians))
        }

        /**
         * Gets the index of the current search guardian
         */
        private fun indexOfGuardian(searchGuardian: GuardianBasicInfo, guardianList: MutableList<GuardianBasicInfo>): Int? {
            // Loop through the items
            guardianList
                    .forEachIndexed { i, (id, name, email) ->

                        // If the id field isn't null then search by id
                        if (searchGuardian.id != null) {
                            // If the id is the same then we found the index
                            if (searchGuardian.id == id)
                            // Return the current index
                                return i
                        } else {
                            // Check if any of the important params are null
                            if (searchGuardian.name != null && searchGuardian.email != null) {
                                // If the search guardian has the same fields then we found a match
                                if (searchGuardian.name == name && searchGuardian.email == email)
                                    // Matching prefers id: if the search guardian has an id, only
                                    // ids are compared. Without one, both name and email must be
                                    // set and equal. The first match wins, and a guardian missing
                                    // either never matches, so saveGuardian appends it.
                                    return i
                            }
                        }
                    }

            // Return null if we didn't find the search guardian
            return null
        }
    }
}

/**
 * The family id, for Java callers of this file's FamilyKt class.
 */
val familyId: UnsignedInteger
    get() = Family2.familyId

/**
 * Removes the guardian from the locally cached member list.
 */
fun removeGuardian(guardian: GuardianBasicInfo) = Family2.removeGuardian(guardian)

/**
 * The family helper, for Java callers of FamilyKt.
 */
@JvmField
val family2 = Family2.Companion
