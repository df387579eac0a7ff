/*
 * Flattens many connection and account models into one parcelable list-row model, with a selection
 * state and layout flags. Each secondary constructor maps one source type, turning its nullable
 * fields into defaults (empty strings, id 0) and fixing the flags that source never supplies.
 * writeToParcel and ConnectionParcelCreator must read and write the same fields in the same order,
 * or every later field is misread. The nested comparators sort rows by name, location and id, or
 * first by connection-status group and then by that name order.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.os.Parcel
import android.os.Parcelable
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.KidConnection
import com.garmin.android.apps.vivokid.network.response.connections.family.ThinFamilyConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionBase
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import core.kid.KidProfile2 as CymeVio
import java.text.Collator
import java.util.Comparator

/**
 * Represents common data to display in a connection list item
 */
data class DisplayConnection(
        val name : String,
        val guid : String,
        val connectId : Long,

        val avatar : ConnectionAvatar,
        val location : String? = null,
        val memberCount : Int = 0,
        val connectionStatus : ConnectionStatus? = ConnectionStatus.NOT_CONNECTED,
        val isPro : Boolean,
        val isIndividual : Boolean,
        val checkedState : TriStateCheckbox.TriState? = null,
        val checkEnabled : Boolean = true,
        val isNested : Boolean = false,
        var showDivider: Boolean = true): Parcelable {

    /**
     * Family row with an empty guid and an id of 0 when family info is missing; memberCount adds
     * both lists, so 2 guardians and 3 kids give 5, and a null list counts as 0.
     */
    constructor(family: FamilyConnection,
                checkedState : TriStateCheckbox.TriState? = null,
                showDivider : Boolean = true,
                checkEnabled: Boolean = true)
        : this(name = family.familyInfo?.name ?: "",
            guid = "",
            connectId = family.familyInfo?.id?.toLong() ?: 0L,
            avatar = ConnectionAvatar(family),
            location = family.familyInfo?.location,
            memberCount = (family.guardians?.size ?: 0) + (family.kids?.size ?: 0),
            connectionStatus = family.safeConnectionStatus,
            isIndividual = false,
            isPro = false,
            checkedState = checkedState,
            checkEnabled = checkEnabled,
            isNested = false,
            showDivider = showDivider)

    /**
     * Uses count fields instead of lists, so numberOfGuardians null and numberOfKids 2 give
     * memberCount 2; no selection state is set and checking stays enabled.
     */
    constructor(family: ThinFamilyConnection)
        : this(name = family.familyName ?: "",
            guid = "",
            connectId = family.familyId?.toLong() ?: 0L,
            avatar = ConnectionAvatar(family),
            location = family.location,
            memberCount = (family.numberOfGuardians ?: 0) + (family.numberOfKids ?: 0),
            connectionStatus = family.getConnectionStatus(),
            isIndividual = false,
            isPro = false,
            checkedState = null,
            checkEnabled = true,
            isNested = false,
            showDivider = true)

    /**
     * Only this constructor and the challenge-player one fill guid, here with displayName, which
     * the displayName property falls back to when name is blank. isPro is true only for userPro
     * exactly true, so null gives false, and memberCount keeps its default 0.
     */
    constructor(individual: IndividualConnectionBase,
                checkedState : TriStateCheckbox.TriState? = null,
                checkEnabled: Boolean = true)
        : this(name = individual.name ?: "",
            guid = individual.displayName ?: "",
            connectId = individual.userId ?: 0L,
            avatar = ConnectionAvatar(individual),
            location = individual.location,
            connectionStatus = individual.connectionStatus,
            isIndividual = true,
            isPro = individual.userPro == true,
            checkedState = checkedState,
            checkEnabled = checkEnabled,
            isNested = false,
            showDivider = true)


    /**
     * A guardian inside a family always gets NOT_CONNECTED; the caller picks nesting and divider
     * so the row can sit indented under its family.
     */
    constructor(guardian: GuardianConnection,
                checkedState: TriStateCheckbox.TriState,
                isNested: Boolean,
                showDivider : Boolean,
                checkEnabled : Boolean)
    : this(name = guardian.name ?: "",
            guid = "",
            connectId = guardian.connectId ?: 0L,
            avatar =  ConnectionAvatar(guardian),
            connectionStatus = ConnectionStatus.NOT_CONNECTED,
            isIndividual = false,
            isPro = false,
            checkedState = checkedState,
            checkEnabled = checkEnabled,
            isNested = isNested,
            showDivider = showDivider)


    /**
     * Mirrors the guardian-in-family constructor for a kid, with the same fixed status and
     * caller-chosen nesting.
     */
    constructor(kid: KidConnection,
                checkedState: TriStateCheckbox.TriState,
                isNested: Boolean,
                showDivider : Boolean,
                checkEnabled: Boolean)
    : this(name = kid.name ?: "",
            guid = "",
            connectId = kid.connectId ?: 0L,
            avatar =  ConnectionAvatar(kid),
            connectionStatus = ConnectionStatus.NOT_CONNECTED,
            isIndividual = false,
            isPro = false,
            checkedState = checkedState,
            checkEnabled = checkEnabled,
            isNested = isNested,
            showDivider = showDivider)

    /**
     * name is passed through with no fallback, while a missing account gives connectId 0.
     */
    constructor(guardian: GuardianBasicInfo, checkedState : TriStateCheckbox.TriState, checkEnabled: Boolean)
            : this(name = guardian.name,
                guid = "",
                connectId = guardian.account?.id ?: 0L,
                avatar =  ConnectionAvatar(guardian),
                connectionStatus = ConnectionStatus.NOT_CONNECTED,
                isIndividual = false,
                isPro = false,
                checkedState = checkedState,
                checkEnabled = checkEnabled,
                isNested = false,
                showDivider = true)

    /**
     * connectId reads account.id directly, with no 0 fallback as the other constructors have.
     */
    constructor(kid: CymeVio, checkedState : TriStateCheckbox.TriState, checkEnabled: Boolean)
            : this(name = kid.name ?: "",
            guid = "",
            connectId = kid.account.id,
            avatar =  ConnectionAvatar(kid),
            connectionStatus = ConnectionStatus.NOT_CONNECTED,
            isIndividual = false,
            isPro = false,
            checkedState = checkedState,
            checkEnabled = checkEnabled,
            isNested = false,
            showDivider = true)

    /**
     * A player with no avatarId is flagged as an individual; every other flag takes its default.
     */
    constructor(player: ChallengePlayer,
                checkedState : TriStateCheckbox.TriState)
        : this(name = player.fullName ?: "",
            guid = player.guid ?: "",
            connectId = player.userProfileId ?: 0L,
            avatar = ConnectionAvatar(player),
            connectionStatus = ConnectionStatus.NOT_CONNECTED,
            isIndividual = player.avatarId == null,
            isPro = false,
            checkedState = checkedState,
            checkEnabled = true,
            isNested = false,
            showDivider = true)

    /**
     * The data-class copy keeps every other field, including checkedState, and clears only the
     * family-specific location and member count.
     */
    fun asSimple() : DisplayConnection {
        return this.copy(location = null, memberCount = 0)
    }

    // MARK: - Android specific code for parcel

    override fun describeContents(): Int { return 0 }

    /**
     * A name such as "  " counts as blank, so the row shows guid instead; for most constructors
     * guid is empty, giving an empty label.
     */
    val displayName : String get() {
        return if (name.isNotBlank()) {
            name
        }
        else {
            guid
        }
    }

    /**
     * Any state other than Unchecked counts as checked, including a null checkedState.
     */
    val isChecked : Boolean get() {
        return checkedState != TriStateCheckbox.TriState.Unchecked
    }

    /**
     * Parcel creator for [DisplayConnection]
     */
    class ConnectionParcelCreator : Parcelable.Creator<DisplayConnection> {

        /**
         * Reads fields in exactly the order writeToParcel writes them. Each nullable enum is a 0/1
         * flag, followed by the constant's name only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): DisplayConnection {
            return DisplayConnection(
                    name = parcel.readString(),
                    guid = parcel.readString(),
                    connectId = parcel.readLong(),
                    avatar = ConnectionAvatar.CREATOR.createFromParcel(parcel),
                    location = parcel.readString(),
                    memberCount = parcel.readInt(),
                    connectionStatus = if (parcel.readInt() != 0) {
                        // Enum valueOf throws IllegalArgumentException if the stored name matches
                        // no current constant.
                        ConnectionStatus.valueOf(parcel.readString())
                    }
                    else {
                        null
                    },
                    isPro = parcel.readInt() != 0,
                    isIndividual = parcel.readInt() != 0,
                    checkedState = if (parcel.readInt() != 0) {
                        TriStateCheckbox.TriState.valueOf(parcel.readString())
                    }
                    else {
                        null
                    },
                    checkEnabled = parcel.readInt() != 0,
                    isNested = parcel.readInt() != 0,
                    showDivider = parcel.readInt() != 0)
        }

        /**
         * Required by Parcelable.Creator; the array slots start as null.
         */
        override fun newArray(size: Int): Array<DisplayConnection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Write to a passed in [Parcel].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(guid)
            writeLong(connectId)
            // Written inline with flags 0, so createFromParcel must call ConnectionAvatar.CREATOR
            // at this same position.
            avatar.writeToParcel(this, 0)
            writeString(location)
            writeInt(memberCount)
            // A flag before the name keeps null distinct from a value; the enum is stored by name
            // rather than ordinal.
            if (connectionStatus != null) {
                writeInt(1)
                writeString(connectionStatus.name)
            }
            else {
                writeInt(0)
            }
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isPro) 1 else 0)
            writeInt(if (isIndividual) 1 else 0)
            if (checkedState != null) {
                writeInt(1)
                writeString(checkedState.name)
            }
            else {
                writeInt(0)
            }
            writeInt(if (checkEnabled) 1 else 0)
            writeInt(if (isNested) 1 else 0)
            writeInt(if (showDivider) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ConnectionParcelCreator()
    }

    // MARK: - Sorter

    class DisplayNameComparator : Comparator<DisplayConnection> {

        /**
         * Equal objects short-circuit to 0. Otherwise the default-locale Collator at SECONDARY
         * strength compares display names, ignoring case but not accents, so "anna" and "Anna"
         * tie. Ties go to location, with null first and case ignored, then to connectId ascending.
         * A new collator is built on every call.
         */
        override fun compare(o1: DisplayConnection, o2: DisplayConnection): Int {
            return if (o1 == o2) {
                0
            }
            else {
                val collator = Collator.getInstance()
                collator.strength = Collator.SECONDARY

                compareBy<DisplayConnection, String?>(nullsFirst(collator)) { it.displayName }
                        .thenBy(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it.location }
                        .thenBy { it.connectId }
                        .compare(o1, o2)
            }
        }
    }

    class StatusNameComparator : Comparator<DisplayConnection> {

        /**
         * Groups rows by ConnectionStatusComparator, then applies the full DisplayNameComparator
         * within each group.
         */
        override fun compare(o1: DisplayConnection, o2: DisplayConnection): Int {
            return if (o1 == o2) {
                0
            }
            else {
                compareBy<DisplayConnection, ConnectionStatus?>(ConnectionStatusComparator()) { it.connectionStatus }
                        .thenBy(DisplayNameComparator()) { it }
                        .compare(o1, o2)
            }
        }
    }

    class ConnectionStatusComparator : Comparator<ConnectionStatus?> {

        /**
         * Invite-pending statuses sort first, then connected ones, then any other status, with
         * null last. Two different pending statuses, or two different connected ones, compare
         * as equal.
         */
        override fun compare(o1: ConnectionStatus?, o2: ConnectionStatus?): Int =
            when {
                o1 == o2 -> 0
                // A non-null status sorts before null; for example NOT_CONNECTED against null
                // gives -1.
                o1 != null && o2 == null -> -1
                // Reached only when o1 is not null or o2 is non-null, so a pending o1 leads unless
                // o2 is also pending.
                o1?.isInvitePending() == true -> if (o2?.isInvitePending() == true) 0 else -1
                // Here o1 is non-null and not pending, and o2 is non-null and not pending, so
                // connected status decides the order.
                o1 != null && o2?.isInvitePending() == false -> {
                    when {
                        o1?.isConnected() == true -> if (o2?.isConnected() == true) 0 else -1
                        // o1 is neither pending nor connected, so a connected o2 comes first; two
                        // such other statuses tie.
                        o2?.isConnected() == true -> 1
                        else -> 0
                    }
                }
                else -> 1
            }
    }
}
