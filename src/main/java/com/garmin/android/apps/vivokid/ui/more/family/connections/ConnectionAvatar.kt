/*
 * Gathers the name, avatar ids and profile image URLs for one avatar shown on the connections
 * page, built from whichever network, account or cache model supplies it. Each secondary
 * constructor copies only the fields its source offers and leaves the others at their defaults, so
 * usePlaceholder starts true and isIndividual is false unless an individual profile is given. The
 * avatar is Parcelable: writeToParcel writes the fields in a fixed order, and
 * ConnectionAvatarCreator, exposed as CREATOR, reads them back in that same order.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.os.Parcel
import android.os.Parcelable
import app.cache.db.KidCache
import core.kid.KidProfile2 as CymeVio2
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionInfo
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.KidConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionBase
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualPublicProfile
import com.google.common.primitives.UnsignedInteger

/**
 * This has all the properties that an avatar that we are trying to show in the connections page
 */
data class ConnectionAvatar(
        val name: String? = null,
        val avatarId: UnsignedInteger? = null,
        val kidId: UnsignedInteger? = null,
        private val imageUrlSmall: String? = null,
        private val imageUrlMedium: String? = null,
        private val imageUrlLarge: String? = null,
        val isIndividual: Boolean = false,
        var usePlaceholder: Boolean = true
) : Parcelable {

    /**
     * A missing avatar or kid id is stored as zero rather than null; fromIntBits reads the bits as
     * unsigned, so -1 would become 4294967295.
     */
    constructor(kid: KidConnection): this(avatarId = UnsignedInteger.fromIntBits(kid.avatarId ?: 0), kidId = UnsignedInteger.fromIntBits((kid.id ?: 0).toInt()))

    /**
     * No large URL is set here, so imageUrl falls back to the medium image, then the small one.
     */
    constructor(individual: IndividualConnectionBase): this(
            imageUrlSmall = individual.profileImageUrlSmall,
            imageUrlMedium = individual.profileImageUrlMedium,
            isIndividual = true
    )

    constructor(individual: IndividualPublicProfile): this(
            imageUrlSmall = individual.profileImageUrlSmall,
            imageUrlMedium = individual.profileImageUrlMedium,
            imageUrlLarge = individual.profileImageUrlLarge,
            isIndividual = true
    )

    /**
     * Only the name is set, so imageUrl is null for family info.
     */
    constructor(info: FamilyConnectionInfo): this(name = info.name)

    constructor(guardian: GuardianConnection): this(imageUrlMedium = guardian.profileImageUrl)

    /**
     * A missing familyInfo gives an empty name instead of null.
     */
    constructor(family: FamilyConnection): this(name = family.familyInfo?.name ?: "")

    constructor(family: ThinFamilyConnection): this(name = family.familyName)

    constructor(guardian: GuardianBasicInfo): this(
            imageUrlSmall = guardian.smallProfileImage,
            imageUrlMedium = guardian.medProfileImage,
            imageUrlLarge = guardian.largeProfileImage
    )

    constructor(kid: CymeVio2): this(avatarId = UnsignedInteger.fromIntBits(kid.avatar.avatarId), kidId = kid.id)

    /**
     * The kid id comes from the cached kid whose connect id matches the player; a null profile id
     * is looked up as 0, and no match leaves kidId null.
     */
    constructor(player: ChallengePlayer): this(
        avatarId = player.avatarId,
        kidId = KidCache.getInstance().findKidByConnectId(player.userProfileId ?: 0)?.id,
        imageUrlSmall = player.profileImageSmall,
        imageUrlMedium = player.profileImageMedium
    )

    /**
     * For example, with no large URL and a medium URL present, the medium URL is returned; with
     * all three null, the result is null.
     */
    val imageUrl: String?
        // Try to get the largest image available
        get() = imageUrlLarge ?: imageUrlMedium ?: imageUrlSmall

    override fun describeContents() = 0

    /**
     * Booleans are written as 1 or 0, and this field order must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeSerializable(avatarId)
            writeSerializable(kidId)
            writeString(imageUrlSmall)
            writeString(imageUrlMedium)
            writeString(imageUrlLarge)
            writeInt(if (isIndividual) 1 else 0)
            writeInt(if (usePlaceholder) 1 else 0)
        }
    }

    class ConnectionAvatarCreator : Parcelable.Creator<ConnectionAvatar> {
        /**
         * Any nonzero int read back is treated as true.
         */
        override fun createFromParcel(parcel: Parcel) = ConnectionAvatar(
            name = parcel.readString(),
            avatarId = parcel.readSerializable() as UnsignedInteger?,
            kidId = parcel.readSerializable() as UnsignedInteger?,
            imageUrlSmall = parcel.readString(),
            imageUrlMedium = parcel.readString(),
            imageUrlLarge = parcel.readString(),
            isIndividual = parcel.readInt() != 0,
            usePlaceholder = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ConnectionAvatar?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = ConnectionAvatarCreator()
    }
}
