/*
 * Lets the user pick a challenge type and name the challenge, as one page of the
 * challenge-creation flow. Its state lives in the activity-scoped CreateChallengeViewModel
 * obtained in onAttach. ChallengeTypeAdapter reports taps through applyChallengeType, which stores
 * the type. Until the user has typed a name, applyChallengeType also writes a default name into
 * both the view model and the name field. A text watcher clips and trims typed names and enables
 * Next only for a non-empty name. hasUserChangedName survives recreation through the saved-state
 * bundle, and views come from a per-fragment cache that onDestroyView empties.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.challenges.create.adapters.ChallengeTypeAdapter
import app.ui.widgets.SimpleTextWatcher
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextInputEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import java.text.NumberFormat
import app.util.CommonUtils

class ChallengeTypeFragment : Fragment() {

    companion object {
        val TAG = ChallengeTypeFragment::class.java.simpleName
    }

    /**
     * Each value maps to its own display name, description and win-condition strings, but
     * StepsAverage has texts only for Team competitions.
     */
    enum class ChallengeType {
        Steps, StepsAverage, ActiveMinutes, DailyGoal;

        fun getDisplayName(context: Context): String = context.getString(
            when (this) {
                Steps -> R.string.steps
                StepsAverage -> R.string.steps_average
                ActiveMinutes -> R.string.active_minutes
                DailyGoal -> R.string.daily_goal
            }
        )

        /**
         * Returns the rules-screen block for this type under the given competition type; calling
         * it on StepsAverage with Individual throws IllegalStateException, so StepsAverage may
         * only be offered for teams.
         */
        fun getDescriptionBlock(context: Context, competitionType: CompetitionTypeFragment.CompetitionType): DescriptionBlock {
            return when (competitionType) {
                CompetitionTypeFragment.CompetitionType.Individual -> {
                    when (this) {
                        Steps -> DescriptionBlock(
                            context.getString(R.string.steps_challenge_description),
                            context.getString(R.string.steps_challenge)
                        )
                        ActiveMinutes -> DescriptionBlock(
                            context.getString(R.string.active_minutes_challenge_description),
                            context.getString(R.string.active_minutes_challenge)
                        )
                        DailyGoal -> DescriptionBlock(
                            context.getString(R.string.goal_challenge_description),
                            context.getString(R.string.daily_goal_challenge)
                        )
                        StepsAverage -> throw IllegalStateException("Steps Average isn't a supported individual challenge type.")
                    }
                }
                CompetitionTypeFragment.CompetitionType.Team -> {
                    when (this) {
                        Steps -> DescriptionBlock(
                            context.getString(R.string.each_team_members_steps),
                            context.getString(R.string.steps_challenge)
                        )
                        StepsAverage -> DescriptionBlock(
                            context.getString(R.string.each_team_members_steps_average),
                            context.getString(R.string.steps_average_challenge)
                        )
                        ActiveMinutes -> DescriptionBlock(
                            context.getString(R.string.team_member_active_minutes_total_kids_only),
                            context.getString(R.string.active_minutes_challenge)
                        )
                        // The fixed 5 is formatted with the locale's integer format before it goes
                        // into the format string, so its digits follow the user's locale.
                        DailyGoal -> DescriptionBlock(
                            context.getString(
                                R.string.team_member_goal_points_kids_only,
                                NumberFormat.getIntegerInstance().format(5L)
                            ),
                            context.getString(R.string.daily_goal_challenge)
                        )
                    }
                }
            }
        }

        /**
         * Uses the same Individual/Team split as getDescriptionBlock, including the throw for an
         * individual StepsAverage; the outer getString resolves whichever resource id the inner
         * when picks.
         */
        fun getCompetitionText(context: Context, competitionType: CompetitionTypeFragment.CompetitionType): String = context.getString(
            when (competitionType) {
                CompetitionTypeFragment.CompetitionType.Individual -> {
                    when (this) {
                        Steps -> R.string.most_steps_wins
                        ActiveMinutes -> R.string.most_active_minutes_wins
                        DailyGoal -> R.string.reach_your_daily_goal
                        StepsAverage -> throw IllegalStateException("Steps Average isn't a supported individual challenge type.")
                    }
                }
                CompetitionTypeFragment.CompetitionType.Team -> {
                    when (this) {
                        Steps -> R.string.most_steps_wins_team
                        StepsAverage -> R.string.team_with_the_highest_steps
                        ActiveMinutes -> R.string.team_with_most_active
                        DailyGoal -> R.string.team_most_points_wins
                    }
                }
            }
        )
    }

    /**
     * Created on first access in onActivityCreated, after onAttach has set viewModel. It snapshots
     * the competition type, the available types and the current selection at that moment, and
     * routes each pick back to applyChallengeType.
     */
    private val adapter by lazy {
        ChallengeTypeAdapter(
            context!!,
            viewModel.competitionType,
            viewModel.getAvailableChallengeTypes(),
            viewModel.getChallengeType(),
            { challengeType -> applyChallengeType(challengeType) }
        )
    }

    /**
     * Once true, applyChallengeType stops overwriting the name, so a typed name is kept when the
     * user switches type.
     */
    private var hasUserChangedName = false
    /**
     * Holds views by id for the current view hierarchy only; onDestroyView empties it.
     */
    private var viewCache: java.util.HashMap<Int,View>? = null
    private lateinit var viewModel: CreateChallengeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so every fragment that asks the same activity for this class
        // gets the same instance and sees the same choices.
        viewModel = ViewModelProviders.of(activity!!)[CreateChallengeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_challenge_type, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored before applyChallengeType runs, so a recreated fragment does not replace a name
        // the user already typed.
        hasUserChangedName = savedInstanceState?.getBoolean("HasUserChangedChallengeNameKey") ?: false

        // Runs before the text watcher below is registered, so the setText it may do is not
        // counted as a user edit.
        applyChallengeType(viewModel.getChallengeType())

        (findCachedView(ViewIds.challenge_type_next_button) as StyledButton).isEnabled = viewModel.challengeName.isNotEmpty()
        // Built once here, so the rules screen reflects the competition type at this point. It
        // holds one block per available type, followed by a block that carries only the sync
        // reminder text.
        val descriptionBlocks = ArrayList(viewModel.getAvailableChallengeTypes().map { it.getDescriptionBlock(context!!, viewModel.competitionType) } +
                DescriptionBlock(null, null, null, null, context?.getString(R.string.challenge_sync_reminder)))
        (findCachedView(ViewIds.challenge_type_rules_link) as StyledTextView).setOnClickListener {
            context?.let {ctx ->
                ctx.startActivity(DescriptionActivity.createIntent(ctx, ctx.getString(R.string.rules), blocks = descriptionBlocks))
            }
        }

        (findCachedView(ViewIds.challenge_type_list) as RecyclerView).apply {
            layoutManager = this@ChallengeTypeFragment.adapter.createLayoutManager()
            adapter = this@ChallengeTypeFragment.adapter
        }

        (findCachedView(ViewIds.challenge_type_next_button) as StyledButton).setOnClickListener {
            (activity as? CreateChallengeActivity)?.advancePage()
        }

        (findCachedView(ViewIds.challenge_type_challenge_name) as StyledTextInputEditText).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text counts as an empty name.
                var updatedName = s?.toString() ?: ""
                // Names over 200 bytes, as counted by CommonUtils.byteCount, are clipped and
                // written back. The setText call re-enters this watcher, and on that second pass
                // the text is within the limit.
                if (CommonUtils.byteCount(updatedName) > 200) {
                    updatedName = CommonUtils.clipToBytes(updatedName, 200)
                    (findCachedView(ViewIds.challenge_type_challenge_name) as StyledTextInputEditText).setText(updatedName)
                }
                // Only the view model gets the trimmed name while the field keeps what was typed;
                // a name of only spaces becomes empty and disables Next.
                updatedName = updatedName.trim()
                // Skipping equal names keeps the setText calls from applyChallengeType from
                // marking the name as user-changed, because the view model already holds that
                // name, as long as trimming leaves it unchanged.
                if (viewModel.challengeName != updatedName) {
                    hasUserChangedName = true
                    viewModel.challengeName = updatedName
                    (findCachedView(ViewIds.challenge_type_next_button) as StyledButton).isEnabled = viewModel.challengeName.isNotEmpty()
                }
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onActivityCreated reads back.
        outState.putBoolean("HasUserChangedChallengeNameKey", hasUserChangedName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called for the initial selection and for every tap in the adapter.
     */
    fun applyChallengeType(challengeType: ChallengeType) {
        val challengeName = when (challengeType) {
            ChallengeType.Steps -> getString(R.string.steps_challenge)
            ChallengeType.ActiveMinutes -> getString(R.string.active_minutes_challenge)
            ChallengeType.DailyGoal -> getString(R.string.daily_goal_challenge)
            ChallengeType.StepsAverage -> getString(R.string.steps_average_challenge)
        }

        viewModel.setChallengeType(challengeType)
        if (!hasUserChangedName) {
            // Set before setText so that the text watcher, once registered, compares against the
            // new default and leaves hasUserChangedName false.
            viewModel.challengeName = challengeName
            (findCachedView(ViewIds.challenge_type_challenge_name) as StyledTextInputEditText).setText(challengeName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing lets findCachedView look
        // them up again in the next one.
        clearViewCache()
    }

    // Looks a view up once and keeps it until clearViewCache() is called.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = java.util.HashMap()
        }
        return viewCache!!.getOrPut(id) {
            // This return exits findCachedView itself with null when there is no view or no match,
            // so nothing is stored and a later call tries again.
            view?.findViewById(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

}
