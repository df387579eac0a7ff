/*
 * Displays a challenge's leaders as up to three slots, each made of an avatar layout, an avatar
 * and a rank label, with a caption above them. bind handles individual (ad hoc) and team challenge
 * details. For each, it hides the whole view when there is nothing to show, then calls
 * updateVisibility before loading avatars into the visible slots. The first-place column's
 * laid-out width is captured once by a pre-draw listener into a deferred value. Only the completed
 * ad hoc path reads that value, through getAvatarSize, so it suspends until layout has happened.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.FontUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.AdHocChallengePlayer
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeStatus
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.ui.controls.AvatarImage
import com.garmin.android.apps.vivokid.util.enums.DefaultFontType
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChallengeLeaderboardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mLeaderTextView by lazy { findViewById<TextView>(R.id.challenge_leaderboard_leader_text) }
    /**
     * Completed only by the pre-draw listener in init; getAvatarSize awaits it, so callers stay
     * suspended until the first-place column has a positive width.
     */
    private val layoutWidth = CompletableDeferred<Int>()
    private val mTextSize by lazy { resources.getDimension(R.dimen.headlineTextSize) }
    private val mFontType by lazy { FontUtil.loadDefaultFont(DefaultFontType.EXTRABOLD, context) }

    init {
        View.inflate(context, R.layout.view_challenge_leaderboard, this)
        val layout = findViewById<LinearLayout>(R.id.challenge_leaderboard_first_place_avatar_layout)
        // the avatar size depends on the laid-out width of the first place column
        layout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Both branches return true so drawing is never cancelled; the listener stays
                // registered through zero-width passes and is removed on the first pass with a
                // real width.
                return if (layout.width > 0) {
                    layout.viewTreeObserver.removeOnPreDrawListener(this)
                    layoutWidth.complete(layout.width)
                    true
                } else {
                    true
                }
            }
        })
    }

    /**
     * 147dp converted to whole pixels; at density 2.0 this is 294px.
     */
    private fun getLargeAvatarSize() = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 147f, resources.displayMetrics)
            .roundToInt()

    private fun getLargeBorderSize() = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics)
            .roundToInt()

    /**
     * Indices 0 to 2 map to the first, second and third slot; anything else throws, which is why
     * updateVisibility loops over exactly three slots.
     */
    fun rankTextAt(index: Int): TextView = when (index) {
        0 -> findViewById(R.id.challenge_leaderboard_first_place_rank_text)
        1 -> findViewById(R.id.challenge_leaderboard_second_place_rank_text)
        2 -> findViewById(R.id.challenge_leaderboard_third_place_rank_text)
        else -> throw IllegalStateException("Only three avatars can be displayed")
    }

    private fun avatarLayoutAt(index: Int): LinearLayout = when (index) {
        0 -> findViewById(R.id.challenge_leaderboard_first_place_avatar_layout)
        1 -> findViewById(R.id.challenge_leaderboard_second_place_avatar_layout)
        2 -> findViewById(R.id.challenge_leaderboard_third_place_avatar_layout)
        else -> throw IllegalStateException("Only three avatars can be displayed")
    }

    /**
     * Caps the column width at 112dp, then scales it by leader count. Example: width 300px at
     * density 2.0 gives min(300, 224) = 224. Two leaders give 224 * 0.71 = 159. One leader keeps
     * 224. Null or any other count gives 224 * 0.43 = 96.
     */
    suspend fun getAvatarSize(numAvatars: Long?): Int {
        val width = layoutWidth.await()

        var size = min(
                width,
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 112f, resources.displayMetrics
                ).roundToInt()
        )

        if (numAvatars == 2L) {
            size = (size * 0.71f).roundToInt()
        } else if (numAvatars != 1L) {
            size = (size * 0.43f).roundToInt()
        }

        return size
    }

    fun bind(challenge: ChallengeDetails) {
        when (challenge) {
            is AdHocChallengeDetails -> {
                if (challenge.players.isEmpty()) {
                    visibility = View.GONE
                    return
                }

                visibility = View.VISIBLE

                // Null acceptance counts as not accepted, so only explicit true players are
                // considered.
                val participants = challenge.players.filter {
                    it.hasAcceptedChallenge == true
                }

                if (challenge.status != ChallengeStatus.Completed) {
                    // While running, the leader is simply the first accepted player in list order,
                    // with no sorting; with no accepted players the whole view is hidden.
                    val leader = participants.firstOrNull() ?: run { visibility = View.GONE; return }
                    updateVisibility(1, false)
                    avatarAt(0).loadAvatarUser(leader, getLargeAvatarSize(), getLargeBorderSize())
                    mLeaderTextView.text = context.getString(R.string.current_leader)
                } else {
                    // Sorting runs on a background dispatcher and views are touched only after
                    // switching back to Main; getAvatarSize may suspend there until layout is
                    // done.
                    GlobalScope.launch(Dispatchers.Default) {
                        // Players without a ranking sort after every ranked player.
                        val sorted = participants.sortedBy {
                            it.ranking ?: Long.MAX_VALUE
                        }

                        withContext(Dispatchers.Main) {
                            // Only the top two are compared. Rankings [1, 1, 3] give 2 leaders,
                            // [1, 2] give 1, and a three-way tie still shows only 2.
                            val numLeaders =
                                    if (sorted.size > 1 && sorted[0].ranking == sorted[1].ranking) 2 else 1

                            updateVisibility(numLeaders, true)

                            sorted.take(numLeaders).forEachIndexed { index, leader ->
                                setRankText(rankTextAt(index), leader)
                                avatarAt(index).loadAvatarUser(
                                        leader,
                                        getAvatarSize(numLeaders.toLong()),
                                        borderSize(leader.ranking)
                                )
                            }
                        }
                    }
                }
            }

            is TeamChallengeDetails -> {
                // Only the two best-ranked teams are kept, and a team leaderboard needs both of
                // them.
                val rankedTeams: List<Team> = challenge.teams
                        .sortedBy { it.ranking }
                        .take(2) // only two are needed

                // Hidden unless there are two teams and each has at least one player.
                if (rankedTeams.size < 2 || rankedTeams.any { it.players.isEmpty() }) {
                    visibility = View.GONE
                    return
                }

                visibility = View.VISIBLE

                val isComplete = challenge.status == ChallengeStatus.Completed

                // Once complete, the leaders are the teams ranked 1, so there can be zero, one or
                // two of them. While running, exactly one team is chosen.
                val leaders = if (isComplete) {
                    // use the rankings as is
                    rankedTeams.filter {
                        it.ranking == 1L
                    }
                } else {
                    // while the challenge runs, show the first team in sorted order
                    rankedTeams.take(1)
                }

                // Runs before the size check; with zero leaders every slot is hidden and the else
                // branch then hides the whole view.
                updateVisibility(leaders.size, false)

                when {
                    leaders.size == 1 -> {
                        avatarAt(0).loadTeam(
                                leaders.first(), getLargeAvatarSize(), 0,
                                getLargeBorderSize(), mTextSize, mFontType
                        )
                    }
                    // On a tie, the first sorted team goes into the second slot and the other team
                    // into the first.
                    leaders.size == 2 -> {
                        avatarAt(1).loadTeam(
                                leaders.first(), getLargeAvatarSize(), 0,
                                getLargeBorderSize(), mTextSize, mFontType
                        )
                        avatarAt(0).loadTeam(
                                leaders.last(), getLargeAvatarSize(), 0,
                                getLargeBorderSize(), mTextSize, mFontType
                        )
                    }
                    else -> {
                        visibility = View.GONE
                        return
                    }
                }

                // A running challenge shows the current-leader caption, a single completed winner
                // shows the winner text and two completed leaders show the tie text. Because the
                // team path passes false to updateVisibility, this caption stays visible and rank
                // labels stay hidden.
                mLeaderTextView.text = when {
                    !isComplete -> context.getString(R.string.current_leader)
                    leaders.size == 1 -> context.getString(R.string.winner_exclamation)
                    else -> context.getString(R.string.tie_exclamation)
                }
            }

            else -> throw java.lang.IllegalStateException("Challenge must be individual or team")
        }
    }

    /**
     * Rank 1 is drawn at 32sp and every other rank at 28sp, so the winner's number stands out.
     */
    fun setRankText(rankTextView: TextView, player: AdHocChallengePlayer) {
        rankTextView.text = player.ranking.toString()

        rankTextView.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (player.ranking == 1L) {
                    32f
                } else {
                    28f
                }
        )
    }

    private fun avatarAt(index: Int): AvatarImage = when (index) {
        0 -> findViewById(R.id.challenge_leaderboard_first_place_avatar)
        1 -> findViewById(R.id.challenge_leaderboard_second_place_avatar)
        2 -> findViewById(R.id.challenge_leaderboard_third_place_avatar)
        else -> throw IllegalStateException("Only three avatars can be displayed")
    }

    /**
     * Ranks 1 and 2 get a 2dp border; every other rank, including a missing one, gets 1dp.
     */
    private fun borderSize(rank: Long?) = if (rank == 1L || rank == 2L) {
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
        ).roundToInt()
    } else {
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Shows the first numLeaders slots and hides the rest. Rank labels appear only for completed
     * results, and the caption is shown exactly when isComplete is false.
     */
    private fun updateVisibility(numLeaders: Int, isComplete: Boolean) {
        for (i in 0 until 3) {
            avatarLayoutAt(i).visibility = if (i < numLeaders) View.VISIBLE else View.GONE
            rankTextAt(i).visibility = if (i < numLeaders && isComplete) View.VISIBLE else View.GONE
        }
        mLeaderTextView.visibility = if (isComplete) View.GONE else View.VISIBLE
    }

    companion object
}
