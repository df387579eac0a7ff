/*
 * Runs a five-page wizard for creating a challenge, showing one fragment per page in a shared
 * container and tracking the position in `currentPage` next to a segmented progress bar.
 * `goToPage` moves the bar, then either pops back-stack entries when moving backward or adds the
 * target page's fragment when moving forward, and only then records the new page. The choices made
 * on the pages live in `CreateChallengeViewModel`. Those choices, the page number and the
 * participants view model state are written in `onSaveInstanceState` and read back in `onCreate`.
 * Back and home actions pop one page or open a leave dialog, whose OK result arrives in `onResult`
 * and finishes the activity.
 */
package com.garmin.android.apps.vivokid.ui.challenges.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.connections.ConnectionsManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.ChallengeActivityType
import com.garmin.android.apps.vivokid.network.dto.challenge.team.TeamChallengePlayer
import com.garmin.android.apps.vivokid.network.request.challenges.ChallengeInviteRequest
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity
import kotlinx.android.synthetic.main.activity_create_challenge.*
import org.joda.time.LocalDate
import java.util.HashSet

class CreateChallengeActivity : AbstractFragmentActivity(),
    ChallengeParticipantsFragment.InviteParticipantsHost {

    companion object {
        val CHALLENGE_TYPE_TAG: String = ChallengeTypeFragment::class.java.simpleName

        const val CURRENT_PAGE_KEY = "CURRENT_PAGE_KEY"
        const val COMPETITION_TYPE_KEY = "COMPETITION_TYPE_KEY"
        const val CHALLENGE_TYPE_KEY = "CHALLENGE_TYPE_KEY"
        const val CHALLENGE_NAME_KEY = "CHALLENGE_NAME_KEY"
        const val DURATION_KEY = "DURATION_KEY"
        const val START_DATE_KEY = "START_DATE_KEY"
        const val END_DATE_KEY = "END_DATE_KEY"

        fun createIntent(context: Context): Intent = Intent(context, CreateChallengeActivity::class.java)
    }

    override val teamRequestCode = nextId()

    override val leaveRequestCode = nextId()

    override val playersRequestCode = nextId()

    override fun onInviteSent(request: ChallengeInviteRequest) {
    }

    val summaryRequestCode = nextId()

    val viewModel: CreateChallengeViewModel by lazy {
        ViewModelProviders.of(this).get(CreateChallengeViewModel::class.java)
    }

    lateinit var mParticipantsViewModel: ChallengeParticipantsViewModel

    /**
     * Equals the number of `Page` entries, five, and is used to size the progress bar segments.
     */
    val pageCount = Page.values().size
    /**
     * One-based so it can be compared directly with `Page.number` and passed to the progress bar.
     */
    var currentPage = 1

    enum class Page(val number: Int) {
        CompetitionType(1),
        ChallengeType(2),
        Participants(3),
        Duration(4),
        Summary(5)
    }

    /**
     * The increment happens before the call, so `goToPage` sees `currentPage` equal to the target
     * and takes the add branch; for example, going from 2 to 3 adds the Participants fragment.
     */
    fun advancePage() {
        goToPage(++currentPage, true)
    }

    fun navigateToPage(page: Page, animate: Boolean = true) {
        goToPage(page.number, animate)
    }

    fun goToPage(pageNumber: Int, animate: Boolean) {
        if (animate) {
            progress_bar.animateToProgress(pageNumber)
        } else {
            progress_bar.setProgress(pageNumber)
        }

        // Going back pops one entry per page skipped; from page 4 to page 2 the range 2 until 4
        // pops two entries. Going forward adds only the target page's fragment, never the pages in
        // between.
        if (currentPage > pageNumber) {
            (pageNumber until currentPage).forEach { _ ->
                supportFragmentManager.popBackStack()
            }
        } else {
            // A number outside 1..5 adds no fragment but is still stored in `currentPage` below.
            when (pageNumber) {
                Page.CompetitionType.number -> {
                    addFragment(CompetitionTypeFragment(), "CompetitionTypeFragment")
                }
                Page.ChallengeType.number -> {
                    addFragment(ChallengeTypeFragment(), ChallengeTypeFragment.TAG)
                }
                Page.Participants.number -> {
                    // Reading the challenge type here can reset it, and clear the name, if it is
                    // not offered for the current competition type.
                    when (viewModel.competitionType) {
                        CompetitionTypeFragment.CompetitionType.Individual -> {
                            ChallengeParticipantsFragment.ChallengeInfo(
                                CompetitionTypeFragment.CompetitionType.Individual,
                                ChallengeActivityType.fromChallengeType(viewModel.getChallengeType()),
                                HashSet(),
                                HashSet(),
                                HashSet(),
                                null
                            ).let {
                                addFragment(
                                    ChallengeParticipantsFragment.newCreateInstance(it),
                                    ChallengeParticipantsFragment.TAG
                                )
                            }
                        }
                        CompetitionTypeFragment.CompetitionType.Team -> {
                            addFragment(ChallengeTeamsFragment(), ChallengeTeamsFragment.TAG)
                        }
                    }
                }
                Page.Duration.number -> {
                    addFragment(ChallengeDurationFragment(), ChallengeDurationFragment.TAG)
                }
                Page.Summary.number -> {
                    addFragment(ChallengeSummaryFragment(), ChallengeSummaryFragment.TAG)
                }
            }
        }
        // Assigned last so the comparison above still sees the page being left.
        currentPage = pageNumber
    }

    /**
     * `goToPage` and `onBackPressed` pop one back-stack entry per page, so every page is added
     * through this single container.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        replaceFragmentInContainer(
            fragment,
            tag,
            true,
            false,
            R.id.create_challenge_fragment_container,
            true
        )
    }

    /**
     * Only `RESULT_OK` for `leaveRequestCode` closes the wizard; other results for that code are
     * ignored, and other request codes go to the superclass.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            leaveRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        finish()
                    }
                }
            }
            else -> {
                super.onResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_challenge)

        val title = getString(R.string.create_challenge)
        initStandardToolbar(title, R.drawable.ic_cancel)
        supportActionBar?.setHomeButtonEnabled(true)

        // Connections are refreshed only on first creation, not when the activity is restored.
        savedInstanceState ?: ConnectionsManager.refreshConnections()

        // `Bundle.getInt` returns 0 for a missing key, so the fallback to 1 applies only when
        // there is no saved state. Each restored value below falls back to the view model's
        // current value.
        currentPage = savedInstanceState?.getInt(CURRENT_PAGE_KEY) ?: 1
        viewModel.competitionType = (savedInstanceState?.getSerializable(COMPETITION_TYPE_KEY) as? CompetitionTypeFragment.CompetitionType)
            ?: viewModel.competitionType
        // Competition type is restored first because `getChallengeType` in the fallback checks the
        // type against that competition type's list.
        viewModel.setChallengeType((savedInstanceState?.getSerializable(CHALLENGE_TYPE_KEY) as? ChallengeTypeFragment.ChallengeType)
            ?: viewModel.getChallengeType())
        viewModel.challengeName = savedInstanceState?.getString(CHALLENGE_NAME_KEY) ?: viewModel.challengeName
        viewModel.duration = (savedInstanceState?.getSerializable(DURATION_KEY) as? ChallengeDurationFragment.ChallengeDuration) ?: viewModel.duration
        viewModel.startDate = (savedInstanceState?.getSerializable(START_DATE_KEY) as? LocalDate) ?: viewModel.startDate
        viewModel.endDate = (savedInstanceState?.getSerializable(END_DATE_KEY) as? LocalDate) ?: viewModel.endDate

        // The factory receives the saved bundle so that state written by `saveState` in
        // `onSaveInstanceState` is brought back.
        mParticipantsViewModel = ViewModelProviders.of(
            this,
            ChallengeParticipantsViewModel.Factory.fromBundle(savedInstanceState)
        ).get(ChallengeParticipantsViewModel::class.java)

        progress_bar.setNumberOfSegments(pageCount)

        // On restore only the progress bar is set; no fragment is added here.
        if (savedInstanceState == null) {
            goToPage(currentPage, false)
        } else {
            progress_bar.setProgress(currentPage)
        }

        showLoading(false)
    }

    fun showLoading(show: Boolean) {
        setCoinsUpdated(!show)
        loading_view.view?.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        content_layout.visibility = if (show) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * The dialog's answer comes back under `leaveRequestCode` and is handled in `onResult`.
     */
    fun showLeaveDialog() {
        ConfirmationDialogFragment.showRequestDialog(
            supportFragmentManager,
            CHALLENGE_TYPE_TAG,
            leaveRequestCode,
            getString(R.string.leave_without_saving),
            getString(R.string.leaving_now_cancel_challenge),
            getString(R.string.leave),
            getString(R.string.stay)
        )
    }

    override fun onBackPressed() {
        // With more than one entry, one page is popped and the counter steps back with it; with
        // one entry left, leaving needs confirmation.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
            currentPage--
            progress_bar.animateToProgress(currentPage)
        } else {
            showLeaveDialog()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's cancel icon always asks for confirmation, even on later pages.
            android.R.id.home -> {
                showLeaveDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPlayersSelected(players: List<TeamChallengePlayer>) {
    }

    /**
     * Keys match those read in `onCreate`. `getChallengeType` here may replace an unavailable type
     * before it is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CURRENT_PAGE_KEY, currentPage)
        outState.putSerializable(COMPETITION_TYPE_KEY, viewModel.competitionType)
        viewModel.run {
            outState.putSerializable(CHALLENGE_TYPE_KEY, getChallengeType())
            outState.putString(CHALLENGE_NAME_KEY, challengeName)
            outState.putSerializable(DURATION_KEY, duration)
            outState.putSerializable(START_DATE_KEY, startDate)
            outState.putSerializable(END_DATE_KEY, endDate)
        }
        mParticipantsViewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }
}
