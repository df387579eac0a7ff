/*
 * Renders one reusable list row (avatar, title, two description lines, status text, add button,
 * accept/decline buttons, checkbox and spinner) from a layout inflated into this RelativeLayout.
 * Every bind function first calls resetViews to return each child to a baseline. It then shows
 * only the pieces its data needs, so a recycled row never keeps visibility or text from an earlier
 * binding. bindConnection also branches on which Activity the view's context is, so the same data
 * gets different controls on different screens.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePaddingRelative

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.AvatarUser
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallenge
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.UserUtil

import app.ids.ViewIds
import app.cache.db.KidCache
import app.challenges.widgets.TriStateHandler
import app.stats.pace.ActivityInfo
import app.util2.Family2 as Family
import app.util2.ViewUtils

import org.joda.time.format.DateTimeFormat

class ImageMultiPurposeListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as the root and attachToRoot set to true. The layout's views become
     * children of this RelativeLayout, and every findViewById below searches among them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_image_multi_purpose_list_item, this)
    }

    /**
     * Baseline shared by all bind functions. It hides the optional controls, restores a one-line
     * title at body text size, and shows the root and avatar at full opacity. This undoes anything
     * an earlier bind changed, such as bindChallenge's two-line title or its hidden root.
     */
    fun resetViews() {
        findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_buttons).visibility = View.GONE
        findViewById<FrameLayout>(ViewIds.image_multi_purpose_list_item_add_button).visibility = View.GONE
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_status_text).visibility = View.GONE
        findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).visibility = View.GONE

        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).maxLines = 1
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.bodyTextSize))

        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).visibility = View.GONE
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).setTextColor(ContextCompat.getColor(context, R.color.gray_text_color))
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_lower_description).visibility = View.GONE

        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_status_text).visibility = View.GONE
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_connected).visibility = View.GONE

        // Brings back the root that bindChallenge hides when a challenge has no usable
        // participant.
        findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_root).visibility = View.VISIBLE
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).alpha = 1.0f
        // Runs after the gray color set above, so after a reset the upper description is black.
        // bindStat sets gray again for its stat text.
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).setTextColor(ContextCompat.getColor(context, R.color.black_text_color))

        findViewById<ProgressBar>(ViewIds.image_multi_purpose_list_item_spinner).visibility = View.GONE
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).visibility = View.VISIBLE

        // The first parameter keeps its default value
        ViewUtils.expandTouchArea(
                parentView = findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view),
                views = *arrayOf(findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox))
        )
    }

    /**
     * Lets callers flip the checkbox, for example from a content click, without holding a
     * reference to the child view.
     */
    fun toggleCheckbox() {
        findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).toggle()
    }

    /*** Listener Helpers */
    fun setAddButtonClickListener(listener: (View) -> Unit) {
        // Listeners are set directly on child views, and resetViews does not clear them. A
        // recycled row keeps whichever listener was last set until it is replaced.
        findViewById<FrameLayout>(ViewIds.image_multi_purpose_list_item_add_button).setOnClickListener(listener)
    }

    fun setCheckboxStateChangeListener(listener: TriStateHandler) {
        findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).setOnStateChangeListener(listener)
    }

    fun setContentClickListener(listener: (View) -> Unit) {
        findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view).setOnClickListener(listener)
    }

    /**
     * Order matters here. Android's View.setOnClickListener makes a view clickable again, so
     * passing false only sticks if it comes after setContentClickListener.
     */
    fun setContentClickable(clickable: Boolean) {
        findViewById<ViewGroup>(ViewIds.image_multi_purpose_list_item_content_view).isClickable = clickable
    }

    fun setPrimaryButtonClickListener(listener: (View) -> Unit) {
        findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_primary_button)
            .setOnClickListener(listener)
    }

    fun setSecondaryButtonClickListener(listener: (View) -> Unit) {
        findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_secondary_button)
            .setOnClickListener(listener)
    }

    /*** Binding Functions */
    fun bindTitleAndAvatar(title: String, avatar: ConnectionAvatar) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = title
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadConnectionAvatar(avatar)
    }

    /**
     * Draws avatarText as initials instead of loading an image. The border and text are medium
     * blue on a white background.
     */
    fun bindTitleAndInitials(title: String, avatarText: String) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = title
        val backgroundColor = ContextCompat.getColor(context, R.color.old_white)
        val backgroundBorderColor = ContextCompat.getColor(context, R.color.old_medium_blue)
        val textColor = ContextCompat.getColor(context, R.color.old_medium_blue)
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).showTextWithColors(
            avatarText, backgroundBorderColor, backgroundColor, textColor
        )
    }

    /**
     * The avatar takes priority over iconId, which is used only when avatar is null. If both are
     * null, no image load is made here. resetViews restores the image view's visibility and alpha
     * but not its content.
     */
    fun bindTitleAndDetails(
            title: String,
            avatar: ConnectionAvatar?,
            iconId: Int?,
            size: Int?,
            topDescription: String?,
            bottomDescription: String?
    ) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = title

        if (avatar != null) {
            // A null size falls back to AvatarImage's default pixel size on the avatar path. The
            // icon path passes size through unchanged, null included.
            findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadConnectionAvatar(
                    avatar, imageSize = size ?: AvatarImage.getDefaultSizePx(resources.displayMetrics)
            )
        } else if (iconId != null) {
            findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadImageById(iconId, imageSize = size)
        }

        // Each description line becomes visible only when its text is non-null. An empty string
        // still shows an empty line.
        topDescription?.let {
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).text = topDescription
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).visibility = View.VISIBLE
        }
        bottomDescription?.let {
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_lower_description).text = bottomDescription
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_lower_description).visibility = View.VISIBLE
        }
    }

    /**
     * In ConnectionListActivity, a known not-connected status shows Accept and Decline, and
     * CONNECTED_OVERRIDE shows the connected label. Both return early, skipping location, members,
     * checkbox, padding and divider. A null status makes isConnected() yield null rather than
     * false, so it falls through to the general layout below.
     */
    fun bindConnection(connection: DisplayConnection) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = connection.displayName
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadConnectionAvatar(connection.avatar)

        if (context is ConnectionListActivity) {
            if (connection.connectionStatus?.isConnected() == false) {
                findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_buttons).visibility = View.VISIBLE
                findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_primary_button).text = resources.getString(R.string.accept)
                findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_secondary_button).text = resources.getString(R.string.decline)
                return
            } else if (connection.connectionStatus == ConnectionStatus.CONNECTED_OVERRIDE) {
                findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_connected).visibility = View.VISIBLE
                return
            }
        }

        // Otherwise defer to the default view parameters
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_status_text).visibility = View.INVISIBLE

        // A blank or whitespace-only location is treated like null and leaves the upper line
        // hidden.
        connection.location?.let {
            if (it.isNotBlank()) {
                findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).text = connection.location
                findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).visibility = View.VISIBLE
            }
        }
        // The count is passed to number_members as a string, so 3 fills the placeholder with "3".
        // A zero or negative count keeps the lower line hidden.
        if (connection.memberCount > 0) {
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_lower_description).text = context.getString(
                    R.string.number_members,
                    connection.memberCount.toString()
            )
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_lower_description).visibility = View.VISIBLE
        }
        // The add or status controls are computed only on these three screens. The cases are
        // checked in order. A pending invite shows the request-sent label. An existing connection,
        // or the current user's own entry (connectId equal to the profile id), shows nothing. A
        // pro connection shows nothing unless Family.isConnectPro. Anything else shows the add
        // button.
        if (context is AbstractAddConnectionsActivity || context is MutualConnectionsActivity || context is IndividualConnectionProfileActivity) {
            val currentUserProfileId = UserUtil.userProfile?.profileId ?: ""
            when {
                connection.connectionStatus?.isInvitePending() == true -> {
                    findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_status_text).text = resources.getString(R.string.request_sent_label)
                    findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_status_text).visibility = View.VISIBLE
                }
                connection.connectionStatus?.isConnected() == true || connection.connectId == currentUserProfileId.toLong() -> {
                    // Do nothing
                }
                !Family.isConnectPro && connection.isPro -> {
                    // Do nothing
                }
                else -> findViewById<FrameLayout>(ViewIds.image_multi_purpose_list_item_add_button).visibility = View.VISIBLE
            }
        }
        // A null checkedState means the row is not selectable. Otherwise the checkbox shows that
        // state and is enabled only when checkEnabled is true.
        if (connection.checkedState == null) {
            findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).visibility = View.GONE
        } else {
            findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).visibility = View.VISIBLE
            findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).state = connection.checkedState
            findViewById<TriStateCheckbox>(ViewIds.image_multi_purpose_list_item_checkbox).isEnabled = connection.checkEnabled
        }
        // Nested rows get a fixed 64dp start inset, converted with the display density (for
        // example, 128px at density 2.0). Other rows use the standard side margin. Only the start
        // padding changes; top, end and bottom are read back and passed unchanged.
        val padding = if (connection.isNested) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics)
        } else {
            resources.getDimension(R.dimen.standardSideMargin)
        }
        findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view).updatePaddingRelative(
            start = padding.toInt(),
            top = findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view).paddingTop,
            end = findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view).paddingEnd,
            bottom = findViewById<ConstraintLayout>(ViewIds.image_multi_purpose_list_item_content_view).paddingBottom
        )
        // resetViews does not touch the separator, so this line is the only place in this file
        // that sets its visibility.
        findViewById<View>(ViewIds.image_multi_purpose_list_item_connection_separator).visibility = if (connection.showDivider) View.VISIBLE else View.GONE
    }

    /**
     * Allows the title to wrap to two lines. A single participant is shown by the cached kid's
     * name and avatar, and the whole row is hidden if KidCache has no such kid. With two or more
     * participants, only the first two are compared. No participants hides the row. The start date
     * is filled in afterwards in every case, including when the row was hidden.
     */
    fun bindChallenge(challenge: ToeChallenge) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).maxLines = 2
        if (challenge.participants?.isNotEmpty() == true) {
            if (challenge.participants?.count() == 1) {
                val participant = challenge.participants?.single()
                // A null connectId is looked up as 0L.
                val participantKid = KidCache.getInstance().findKidByConnectId(participant?.connectId ?: 0L)
                if (participantKid == null) {
                    findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_root).visibility = View.GONE
                    return
                }
                findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = participantKid.name
                findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadKidItem(participantKid)
            } else {
                // Ranks are compared with null read as 0, and the smaller rank goes first in the
                // two_vs title. For example, ranks 2 and 1 put participants[1] first. Equal ranks
                // also put participants[1] first, because the test is a strict less-than.
                val topParticipant = if (challenge.participants[0].rank ?: 0 < challenge.participants[1].rank ?: 0) challenge.participants[0] else challenge.participants[1]
                // The bottom participant is whichever of the first two was not chosen as the top.
                val bottomParticipant = if (topParticipant == challenge.participants[0]) challenge.participants[1] else challenge.participants[0]
                val topParticipantKid = KidCache.getInstance().findKidByConnectId(topParticipant.connectId ?: 0L)
                val bottomParticipantKid = KidCache.getInstance().findKidByConnectId(bottomParticipant.connectId ?: 0L)
                // Each name comes from the cached kid when one is found, otherwise from the
                // participant record itself.
                findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = context.getString(
                    R.string.two_vs,
                    topParticipantKid?.name ?: topParticipant.name,
                    bottomParticipantKid?.name ?: bottomParticipant.name
                )
                if (topParticipantKid != null) {
                    findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadKidItem(topParticipantKid)
                } else {
                    // With no cached kid, the avatar shows the first character of the top
                    // participant's name, or empty text when the name is null.
                    findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).showText(topParticipant.name?.substring(0..0) ?: "")
                }
            }
        } else {
            findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_root).visibility = View.GONE
        }
        // Joda style "MS" formats a medium-length date with a short time, following the default
        // locale.
        challenge.startDateTime?.let { startDateTime ->
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).text = startDateTime.toString(DateTimeFormat.forStyle("MS"))
            findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).visibility = View.VISIBLE
        }
    }

    /**
     * Buttons appear only when showButtons is true. In that case showSpinner swaps both buttons
     * for the progress spinner. When showButtons is false, the spinner stays hidden from
     * resetViews whatever showSpinner says.
     */
    fun bindUser(name: String, avatar: AvatarUser, showButtons: Boolean, showSpinner: Boolean) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = name
        findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadAvatarUser(avatar)

        if (showButtons) {
            findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_primary_button).text = resources.getString(R.string.accept)
            findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_secondary_button).text = resources.getString(R.string.decline)
            findViewById<LinearLayout>(ViewIds.image_multi_purpose_list_item_buttons).visibility = View.VISIBLE
            findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_primary_button).visibility =
                if (showSpinner) View.GONE else View.VISIBLE
            findViewById<StyledButton>(ViewIds.image_multi_purpose_list_item_secondary_button).visibility =
                if (showSpinner) View.GONE else View.VISIBLE
            findViewById<ProgressBar>(ViewIds.image_multi_purpose_list_item_spinner).visibility = if (showSpinner) View.VISIBLE else View.GONE
        }
    }

    /**
     * Repeats resetViews' body text size for the title and recolors the upper line gray, replacing
     * the black left by the reset. The avatar loads activityInfo.minimum through loadImageById. It
     * is hidden entirely when activityInfo or that value is null.
     */
    fun bindStat(title: String, stat: String, activityInfo: ActivityInfo?) {
        resetViews()
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).text = title
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_title).setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.bodyTextSize))
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).text = stat
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).visibility = View.VISIBLE
        findViewById<StyledTextView>(ViewIds.image_multi_purpose_list_item_upper_description).setTextColor(ContextCompat.getColor(context, R.color.gray_text_color))
        val icon = activityInfo?.minimum
        if (icon != null) {
            findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).loadImageById(icon)
            findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).visibility = View.VISIBLE
        } else {
            findViewById<AvatarImage>(ViewIds.image_multi_purpose_list_item_display_image).visibility = View.GONE
        }
    }
}
