/*
 * Shows two selectable cells, individual and team, and records the tapped one as the competition
 * type in the activity-scoped CreateChallengeViewModel. onViewCreated fills each cell's name and
 * description and wires up the taps. onActivityCreated then draws the check mark from the view
 * model, and selectCompetitionType redraws it after each change. The Next button asks
 * CreateChallengeActivity to advance the page, and views come from a per-fragment cache that
 * onDestroyView empties.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.ids.ViewIds
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView

class CompetitionTypeFragment : Fragment() {

    companion object {}

    enum class CompetitionType {
        Individual, Team;

        fun getDisplayName(context: Context): String = context.getString(
            when (this) {
                Individual -> R.string.individual
                Team -> R.string.team
            }
        )
    }

    /**
     * Resolved on first use and scoped to the activity; using it before the fragment is attached
     * throws IllegalStateException.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity ?: throw IllegalStateException("Can't get ViewModel before fragment is attached."))
            .get(CreateChallengeViewModel::class.java)
    }

    private var viewCache: java.util.HashMap<Int,View>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_competition_type, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so both cells have already been looked up and cached.
        updateSelectionChecks()
    }

    /**
     * Hides both check marks first, then shows only the one that matches the view model, so
     * exactly one is visible.
     */
    private fun updateSelectionChecks() {
        val individualSelector = findCachedView(ViewIds.competition_type_individual)!!
        val individualCheck = individualSelector.findViewById<ImageView>(ViewIds.cell_selected_check)
        individualCheck.visibility = View.INVISIBLE

        val teamSelector = findCachedView(ViewIds.competition_type_team)!!
        val teamCheck = teamSelector.findViewById<ImageView>(ViewIds.cell_selected_check)
        teamCheck.visibility = View.INVISIBLE

        when (viewModel.competitionType) {
            CompetitionType.Individual -> individualCheck.visibility = View.VISIBLE
            CompetitionType.Team -> teamCheck.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both cells use the same child ids, so each lookup searches inside its own cell.
        findCachedView(ViewIds.competition_type_individual)!!.apply {
            findViewById<StyledTextView>(ViewIds.cell_item_name_text).text = CompetitionType.Individual.getDisplayName(context)
            findViewById<StyledTextView>(ViewIds.cell_item_description).apply {
                text = getString(R.string.individuals_compete_against)
                visibility = View.VISIBLE
            }
            setOnClickListener { selectCompetitionType(CompetitionType.Individual) }
        }
        findCachedView(ViewIds.competition_type_team)!!.apply {
            findViewById<StyledTextView>(ViewIds.cell_item_name_text).text = CompetitionType.Team.getDisplayName(context)
            findViewById<StyledTextView>(ViewIds.cell_item_description).apply {
                text = getString(R.string.create_teams_and_compete)
                visibility = View.VISIBLE
            }
            setOnClickListener { selectCompetitionType(CompetitionType.Team) }
        }
        (findCachedView(ViewIds.competition_type_next_button) as StyledButton).setOnClickListener {
            (activity as? CreateChallengeActivity)?.advancePage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy so that a recreated view is looked up fresh.
        clearViewCache()
    }

    private fun selectCompetitionType(type: CompetitionType) {
        // A tap on the type that is already selected changes nothing and skips the redraw.
        if (viewModel.competitionType != type) {
            viewModel.competitionType = type
            updateSelectionChecks()
        }
    }

    // Looks a view up once and keeps it until clearViewCache() is called.
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = java.util.HashMap()
        }
        return viewCache!!.getOrPut(id) {
            // This is a non-local return: with no view or no match the method returns null without
            // caching it.
            view?.findViewById(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

}
