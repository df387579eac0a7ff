/*
 * Wraps a family-connection push payload as a parcelable notification. The constructor formats a
 * message from the payload's family name according to the category. getPendingIntent turns the
 * category into a back stack that starts at the hub. The parcel form carries only message, ID and
 * category.
 */
package com.garmin.android.apps.vivokid.models.notifications

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.extensions.KParcelable
import com.garmin.android.apps.vivokid.ui.challenges.ChallengesHomeActivity
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.more.MoreActivity
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity
import com.garmin.android.apps.vivokid.ui.more.family.connections.ConnectionListActivity

class ConnectionNotification : VivokidNotification, KParcelable {

    /**
     * Empty rather than null when the category is not one of the two connection keys.
     */
    val mMessage: String?
    val mNotificationID: Int
    private val mCategory: String?
    private val mFamilyName: String?

    constructor(data: Map<String, String?>, context: Context, notificationID: Int, category: String) {
        mNotificationID = notificationID
        // Used both as a message argument and as the item ID.
        mFamilyName = data["family_name"]

        mMessage = when (category) {
            KEY_FAMILY_CONNECTION_INVITE -> context.getString(R.string.family_connection_invite_received, mFamilyName)
            KEY_FAMILY_CONNECTION_INVITE_ACCEPTED -> context.getString(R.string.now_connected_to_family, mFamilyName)
            else -> ""
        }

        mCategory = category
    }

    /**
     * Reads in writeToParcel order. The family name is not in the parcel, so a rebuilt instance
     * reports null from getItemId.
     */
    constructor(parcel: Parcel) {
        mMessage = parcel.readString()
        mNotificationID = parcel.readInt()
        mCategory = parcel.readString()
        mFamilyName = null
    }

    override fun getMessage(): String? {
        return mMessage
    }

    /**
     * No separate action button is offered.
     */
    override fun getActionPendingIntent(context: Context): PendingIntent? {
        return null
    }

    override fun getPendingIntent(context: Context): PendingIntent {
        val homeIntent = KidHubActivity.createIntent(context)
        val taskStackBuilder = TaskStackBuilder.create(context)
        // The hub is pushed first on every path, so Back always ends there.
        taskStackBuilder.addNextIntent(homeIntent)

        // An unknown category leaves only the hub on the stack.
        when (mCategory) {
            KEY_FAMILY_CONNECTION_INVITE -> {
                // In kid mode only the More screen is pushed, created with true. Otherwise More,
                // family management and the connection list are stacked in that order, so Back
                // retraces them.
                if (CommonUtils.isKidMode()) {
                    taskStackBuilder.addNextIntent(MoreActivity.createIntent(context, true))
                } else {
                    val moreActivityIntent = MoreActivity.createIntent(context, false)
                    val familyManagmentIntent = FamilyManagementActivity.createIntent(context)
                    val connectionsListIntent = ConnectionListActivity.createIntent(context)
                    taskStackBuilder.addNextIntent(moreActivityIntent)
                            .addNextIntent(familyManagmentIntent)
                            .addNextIntent(connectionsListIntent)
                }
            }
            // An accepted invite leads to challenges home over the hub.
            KEY_FAMILY_CONNECTION_INVITE_ACCEPTED -> {
                val nextIntent = ChallengesHomeActivity.createIntent(context)
                taskStackBuilder.addNextIntent(nextIntent)
            }
        }

        // The notification ID is the request code, so each notification keeps its own
        // PendingIntent, updated in place when the ID repeats.
        return taskStackBuilder.getPendingIntent(mNotificationID, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Non-null only on instances built from a payload; parcelled copies return null.
     */
    override fun getItemId(): String? {
        return mFamilyName
    }

    /**
     * The write order must match the parcel constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mMessage)
        dest.writeInt(mNotificationID)
        dest.writeString(mCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val KEY_FAMILY_CONNECTION_INVITE = "FAMILY_CONNECTION_INVITE"
        const val KEY_FAMILY_CONNECTION_INVITE_ACCEPTED = "FAMILY_CONNECTION_INVITE_ACCEPTED"

        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionNotification> = object : Parcelable.Creator<ConnectionNotification> {
            override fun createFromParcel(source: Parcel): ConnectionNotification {
                return ConnectionNotification(source)
            }

            override fun newArray(size: Int): Array<ConnectionNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
