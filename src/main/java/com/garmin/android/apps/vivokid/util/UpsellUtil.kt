package com.garmin.android.apps.vivokid.util

import android.net.Uri
import androidx.fragment.app.DialogFragment
import app.analytics.events.AnalyticsEvents
import app.util.openUrlFromFragment
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import com.garmin.android.apps.vivokid.network.response.upsell.PromoContent
import com.garmin.android.apps.vivokid.ui.upsell.UpsellBottomSheetFragment
import com.garmin.android.apps.vivokid.ui.upsell.UpsellDialogFragment
import com.garmin.android.apps.vivokid.ui.upsell.UpsellTakeoverFragment

/**
 * Utility class used to show upsell promotions and log their events
 */
class UpsellUtil {

    /** Upsell action types */
    enum class ActionClass(val value: String) {
        /**
         * value is the action class string sent with the analytics event in logActionEvent.
         */
        Primary("primary"),
        Secondary("secondary"),
    }

    /** Upsell failure types */
    enum class ViewPromotionFailureDescription(val value: String) {
        /**
         * value is the description string sent with the analytics event in logViewFailure.
         */
        InvalidImageUrl("invalidImageUrl"),
        InvalidActionUrl("invalidActionUrl"),
        ExpiredPromotion("expiredPromotion"),
    }

    companion object {

        /**
         * Creates the appropriate dialog fragment based on displayType
         *
         * @param content       Content to display in the fragment.
         * @param transactionId Value passed on to the created fragment.
         * @return Dialog fragment for the content, or null if there is no display type.
         */
        fun createDialogFragment(
            content: PromoContent?,
            transactionId: Int
        ): DialogFragment? {
            // A null content or an unlisted display type returns null, so callers must handle the
            // case where no fragment is shown.
            var dialogFragment: DialogFragment? = null
            when (content?.displayType) {
                PromoContent.DisplayType.BottomSheet -> {
                    dialogFragment =
                        UpsellBottomSheetFragment.newInstance(content, transactionId)
                }
                PromoContent.DisplayType.Dialog -> {
                    dialogFragment = UpsellDialogFragment.newInstance(content, transactionId)
                }
                PromoContent.DisplayType.Takeover -> {
                    dialogFragment = UpsellTakeoverFragment.newInstance(content, transactionId)
                }
                else -> {
                }
            }
            return dialogFragment
        }

        /**
         * Handles the primary and secondary actionTypes. An action will be taken
         * based on the actionClass provided. The default actionType is Dismiss.
         *
         * @param content       Promotion content used for logging and to look up the action.
         * @param actionClass   Determines which actionType to handle, either Primary or Secondary.
         * @param fragment      Current fragment, dismissed for Dismiss actions or missing content.
         * @param clientStateId Value passed on when opening a website action; nothing is opened when null.
         */
        fun handleAction(
                content: PromoContent?,
                actionClass: ActionClass,
                fragment: DialogFragment,
                clientStateId: Int?
        ) {
            // Without content, just dismiss.
            if (content == null) {
                // Without content there is nothing to log or look up, so the fragment is dismissed
                // and no event is recorded.
                fragment.dismiss()
                return
            }
            // The action is logged before it is handled, so a Website action with a null
            // clientStateId is still recorded even though nothing opens.
            logActionEvent(actionClass, content)
            val actionType = when (actionClass) {
                // A missing action type falls back to Dismiss, so the button always has some
                // effect.
                ActionClass.Primary -> content.primaryButtonActionType
                        ?: PromoContent.ActionType.Dismiss
                ActionClass.Secondary -> content.secondaryButtonActionType
                        ?: PromoContent.ActionType.Dismiss
            }
            // Only Website and Dismiss act. Any other action type leaves the fragment as it is.
            when (actionType) {
                PromoContent.ActionType.Website -> {
                    // With a null clientStateId no URL is opened and the fragment is not
                    // dismissed.
                    if (clientStateId != null) {
                        val actionUrl = when (actionClass) {
                            ActionClass.Primary -> content.primaryButtonAction ?: ""
                            ActionClass.Secondary -> content.secondaryButtonAction ?: ""
                        }
                        val uri = Uri.parse(actionUrl)
                        openUrlFromFragment(fragment, uri, clientStateId.toString())
                    }
                }
                PromoContent.ActionType.Dismiss -> {
                    fragment.dismiss()
                }
                else -> {
                }
            }
        }

        /** Logs an action event to firebase. */
        fun logActionEvent(
                actionClass: ActionClass,
                content: PromoContent?
        ) {
            // A null content logs the content id as the string "null", because toString on null
            // yields "null".
            val upsellActionEvent = AnalyticsEvents.createViewPromotionEvent(
                    VivokidApp.getAppContext(),
                    content?.contentId.toString(),
                    actionClass.value
            )
            AnalyticsManager.logCustomEvent(upsellActionEvent.toFirebaseEvent())
        }

        /** Logs a failure event to firebase. */
        fun logViewFailure(
                content: PromoContent?,
                description: ViewPromotionFailureDescription
        ) {
            // A null content likewise logs the id as "null".
            val upsellFailureEvent = AnalyticsEvents.createViewPromotionFailureEvent(
                    VivokidApp.getAppContext(),
                    content?.contentId.toString(),
                    description.value
            )
            AnalyticsManager.logCustomEvent(upsellFailureEvent.toFirebaseEvent())
        }
    }
}
