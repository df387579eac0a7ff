/*
 * Renders one leaderboard row (name, avatar, rank, sync status and a score) for a team, a
 * daily-steps participant, a challenge player or a family, inflating its layout once in init and
 * toggling child visibility on each bind. Every bind method first calls resetViews to put all
 * optional children back to a known state, then shows only what its data needs, with bindValue
 * formatting the score. Family rows fill subviewList with nested instances of this same view, one
 * per member. setExpandable then makes the row toggle that list on tap. Because adapters reuse
 * rows, the reset-first order keeps state from an earlier bind from leaking into the next one.
 */
package app.challenges.widgets

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.cache.db.KidCache
import app.challenges.leaderboard.DailyStepsParticipant
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.ChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import com.garmin.android.apps.vivokid.ui.challenges.LeaderboardParticipant
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import java.text.NumberFormat
import kotlin.math.roundToInt

class ChallengeParticipantView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val nameView: TextView
    private val avatarView: AvatarImage
    private val positionView: TextView
    private val syncStatusView: TextView
    private val valueView: TextView
    private val shopLinkView: View
    private val privacyLockView: View
    private val mainSeparatorView: View
    private val leadingSeparatorView: View
    private val subviewSeparatorView: View
    private val subviewList: LinearLayout
    /**
     * Computed once on first access, converting 40 dp to pixels and rounding; for example, density
     * 2.75 gives 110 px.
     */
    private val imageSizeLazy = lazy { (40 * resources.displayMetrics.density).roundToInt() }
    private val imageSize: Int by imageSizeLazy

    /**
     * Walks the ContextWrapper chain through baseContext until a FragmentActivity is found. The
     * sequence ends as soon as a context is not a ContextWrapper, so this yields null when no
     * activity is in the chain.
     */
    val activity: FragmentActivity? get() = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.find { it is FragmentActivity } as? FragmentActivity

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.old_white))

        // Attaching to root puts the inflated children directly inside this LinearLayout, so the
        // findViewById calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.view_challenge_participant, this, true)
        nameView = findViewById(R.id.challenge_participant_name)
        avatarView = findViewById(R.id.challenge_participant_image)
        positionView = findViewById(R.id.challenge_participant_position)
        syncStatusView = findViewById(R.id.challenge_participant_sync_status)
        valueView = findViewById(R.id.challenge_participant_value)
        shopLinkView = findViewById(R.id.challenge_participant_shop_link)
        privacyLockView = findViewById(R.id.challenge_participant_privacy_lock)
        mainSeparatorView = findViewById(R.id.challenge_participant_separator)
        leadingSeparatorView = findViewById(R.id.challenge_participant_leading_separator)
        subviewSeparatorView = findViewById(R.id.challenge_participant_subview_separator)
        subviewList = findViewById(R.id.challenge_participant_subview_list)

        shopLinkView.setOnClickListener { activity?.let { } }

        privacyLockView.setOnClickListener { activity?.let { } }
    }

    fun bindTeam(team: Team) {
        // Passing true hides the nested list but leaves any existing click listener in place.
        resetViews(true)
        nameView.text = team.name
        avatarView.loadTeam(team, imageSize)
        positionView.text = team.ranking?.toString() ?: "--"
        syncStatusView.visibility = View.GONE
        bindValue(team.score)
    }

    /**
     * Resets with clicks removed. Privacy takes precedence over a missing device, and only
     * participants with a device get a position and a value; private or deviceless ones keep "--"
     * and show no score.
     */
    fun bindParticipant(participant: DailyStepsParticipant) {
        resetViews()
        nameView.text = participant.name
        avatarView.loadAvatarUser(participant, imageSize)
        positionView.text = "--"
        if (participant.isPrivate) {
            privacyLockView.visibility = View.VISIBLE
        } else if (!participant.hasDevice) {
            syncStatusView.text = context.getString(R.string.no_device)
            syncStatusView.visibility = View.VISIBLE
            // The shop link appears only for a guardian without a device, and never in kid mode.
            if (participant.isGuardian && !CommonUtils.isKidMode()) shopLinkView.visibility = View.VISIBLE
        } else {
            // A null leaderboardPosition leaves the "--" set above.
            participant.leaderboardPosition?.let { pos -> positionView.text = pos.toString() }
            if (participant.canDisplaySyncTime) {
                syncStatusView.text = CommonUtils.formatDateRelative(context, participant.lastSyncDate)
                syncStatusView.visibility = View.VISIBLE
            }
            bindValue(participant.steps?.toDouble())
        }
    }

    fun bindPlayer(player: ChallengePlayer, showPosition: Boolean) {
        resetViews(true)
        nameView.text = player.fullName
        avatarView.loadAvatarUser(player, imageSize)
        // When showPosition is false the position column is hidden, instead of showing "--".
        if (showPosition) positionView.text = player.ranking?.toString() ?: "--" else positionView.visibility = View.GONE
        syncStatusView.text = CommonUtils.formatDateTimeShort(context, player.lastSyncTime)
        syncStatusView.visibility = View.VISIBLE
        bindValue(player.totalNumber)
    }

    /**
     * Clears clicks and earlier children through resetViews(false), and shows the leading
     * separator only on the first row. Members are sorted with ParticipantComparator, and each one
     * gets a freshly built child row. The row becomes expandable only when there is at least one
     * member.
     */
    fun bindFamily(familySteps: FamilySteps, position: Int?, isFirst: Boolean, collapseListener: () -> Unit) {
        resetViews(false)
        leadingSeparatorView.isVisible = isFirst
        nameView.text = familySteps.name
        // Families have no avatar image, so initials are drawn from the name, using an empty
        // string when the name is null.
        avatarView.drawInitials(familySteps.name.orEmpty(), imageSize)
        positionView.text = position?.toString() ?: "--"
        bindValue(familySteps.averageSteps?.toDouble())

        val members = familySteps.participants
        if (!members.isNullOrEmpty()) {
            for (member in members.sortedWith(LeaderboardParticipant.ParticipantComparator())) {
                // Inside apply, resetViews, the child views and imageSize all belong to the new
                // child view, not to this row.
                val childView = ChallengeParticipantView(context).apply {
                    resetViews(false)
                    // A name from the local kid cache, looked up by connect id, takes precedence
                    // over member.displayName.
                    val localKid = KidCache.getInstance().findKidByConnectId(member.id)
                    nameView.text = localKid?.name ?: member.displayName
                    avatarView.loadAvatarUser(member, imageSize)
                    positionView.visibility = View.GONE
                    // Cases are checked in order: privacy, then no device, then positive steps;
                    // any other case, such as null or 0 steps, shows a single "-".
                    when {
                        member.privacyEnabled -> {
                            privacyLockView.visibility = View.VISIBLE
                        }
                        member.hasNoDevice -> {
                            syncStatusView.text = context.getString(R.string.no_device)
                            syncStatusView.visibility = View.VISIBLE
                        }
                        (member.steps ?: 0) > 0 -> {
                            valueView.text = NumberFormat.getIntegerInstance().format(member.steps)
                            valueView.visibility = View.VISIBLE
                        }
                        else -> {
                            valueView.text = "-"
                            valueView.visibility = View.VISIBLE
                        }
                    }
                    // Child rows swap the main separator for the subview separator.
                    mainSeparatorView.visibility = View.GONE
                    subviewSeparatorView.visibility = View.VISIBLE
                }
                subviewList.addView(childView)
            }
            // The list starts collapsed because resetViews hid it; retainClickable keeps the new
            // listener.
            setExpandable(true, collapseListener, true)
        }
    }

    /**
     * With expandable true the current click listener survives; with false the row stops being
     * clickable.
     */
    fun resetViews(expandable: Boolean = false) {
        positionView.visibility = View.VISIBLE
        valueView.visibility = View.GONE
        syncStatusView.visibility = View.GONE
        shopLinkView.visibility = View.GONE
        privacyLockView.visibility = View.GONE
        mainSeparatorView.visibility = View.VISIBLE
        leadingSeparatorView.visibility = View.GONE
        subviewSeparatorView.visibility = View.GONE
        subviewList.removeAllViews()
        setExpandable(false, null, expandable)
    }

    /**
     * Each tap flips subviewList between VISIBLE and GONE. Only when a tap hides the list is
     * collapseListener posted to subviewList's queue, so it runs after the click has finished. In
     * the non-expandable branch the list is always hidden, and the click listener is removed
     * unless retainClickable is true.
     */
    fun setExpandable(expandable: Boolean, collapseListener: (() -> Unit)?, retainClickable: Boolean = false) {
        if (expandable) {
            setOnClickListener {
                subviewList.visibility = if (subviewList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                if (collapseListener != null) {
                    if (subviewList.visibility == View.GONE) {
                        subviewList.post(collapseListener)
                    }
                }
            }
        } else {
            subviewList.visibility = View.GONE
            if (!retainClickable) {
                setOnClickListener(null)
                isClickable = false
            }
        }
    }

    private fun bindValue(value: Double?) {
        // Null, zero or negative values show "--". Otherwise the value is formatted as a rounded,
        // locale-grouped integer; for example, 12345.6 becomes "12,346" in a US locale.
        valueView.text = if ((value ?: 0.0) > 0) NumberFormat.getIntegerInstance().format(value) else "--"
        valueView.visibility = View.VISIBLE
    }
}
