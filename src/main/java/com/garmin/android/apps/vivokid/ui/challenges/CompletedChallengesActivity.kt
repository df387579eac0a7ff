/*
 * Shows completed challenges from CompletedChallengesViewModel and keeps the list, the empty
 * layout and a full-screen loading fragment in step with its LiveData. A null value marks a load
 * in flight, and each non-null response goes to showChallenges. Pull-to-refresh reloads from the
 * start, an adapter change loads the next page, a tapped challenge opens the details screen for
 * its type, and the add button finishes with RESULT_OK.
 */
package com.garmin.android.apps.vivokid.ui.challenges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ids.ViewIds
import app.challenges.compare.ChallengeCallback
import app.challenges.compare.ChallengeListAdapter
import app.util2.Logger2
import app.util2.ServerResponse
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallenge
import com.garmin.android.apps.vivokid.network.dto.challenge.VivokidChallengePlayerInvite
import com.garmin.android.apps.vivokid.network.dto.challenge.standard.SocialChallengeType
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsActivity
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import app.util.reObserve
import app.util.showSnackbar

class CompletedChallengesActivity : AbstractBottomBarActivity(), ChallengeCallback {
  companion object {
    fun createIntent(context: Context): Intent {
      return Intent(context, CompletedChallengesActivity::class.java)
    }
  }

  lateinit var mViewModel: CompletedChallengesViewModel
  lateinit var mAdapter: ChallengeListAdapter

  /**
   * Reached through ChallengeCallback; reload is false, so the next page is appended to the list
   * already held rather than replacing it.
   */
  override fun onChallengesChanged() {
    mViewModel.loadChallenges(false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_completed_challenges)

    val title = getString(R.string.completed_challenges)
    initStandardToolbar(title, R.drawable.ic_back_android)
    setSelectedTab(BottomBarView.Tab.CHALLENGES)

    mViewModel = ViewModelProviders.of(this).get(CompletedChallengesViewModel::class.java)

    // Pull-to-refresh passes reload true, so the view model drops the held list and fetches again
    // from offset 0.
    findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).setOnRefreshListener {
      mViewModel.loadChallenges(true)
    }

    findViewById<StyledTextView>(ViewIds.add_challenge_button).setOnClickListener {
      // Finishes with RESULT_OK instead of opening another screen; the launching activity decides
      // what to do with that result.
      setResult(Activity.RESULT_OK)
      finish()
    }

    mAdapter = ChallengeListAdapter(this, this)

    findViewById<RecyclerView>(ViewIds.challenge_list).apply {
      adapter = mAdapter
      layoutManager = mAdapter.createLayoutManager()
    }
  }

  override fun onResume() {
    super.onResume()

    // The view model posts null at the start of every load, so a null value here means a request
    // is still in flight.
    mViewModel.getChallenges().reObserve(this, Observer {
      // The flag is stored on the response object itself, so when LiveData hands the same error to
      // a new observer on a later resume, the snackbar is not shown again.
      if (it?.error != null && it.hasDisplayedError.not()) {
        it.hasDisplayedError = true
        showSnackbar(this, findViewById<FrameLayout>(ViewIds.root_layout), getString(R.string.we_encountered_an_error), R.color.old_red).show()
      }

      // Only show the pull-to-refresh spinner while loading if the full-screen loading view is not visible
      findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).isRefreshing = it == null && supportFragmentManager.findFragmentById(ViewIds.loading_view)!!.view?.visibility != View.VISIBLE
      showChallenges(it)
    })

    // Only when nothing has been loaded yet is the full-screen loader shown and the first page
    // requested; later resumes keep the value already held.
    if (mViewModel.getChallenges().value == null) {
      showLoading(true)
      mViewModel.loadChallenges(false)
    }
  }

  override fun onPlayerInvite(invite: VivokidChallengePlayerInvite) {
    // Invites are not handled on this screen
  }

  override fun onChallenge(challenge: VivokidChallenge) {
    // Only Individual and Team have detail screens; any other type is logged and the tap does
    // nothing.
    when(challenge.socialChallengeType) {
      SocialChallengeType.Individual -> {
        startActivity(ChallengeDetailsActivity.createIntent(this, challenge))
      }

      SocialChallengeType.Team -> {
        startActivity(TeamChallengeDetailsActivity.createIntent(this, challenge))
      }

      else -> {
        Logger2.debug(CompletedChallengesActivity::class.java.simpleName, "Challenge should be individual or Team")
      }
    }
  }

  fun showLoading(show: Boolean) {
    setCoinsUpdated(show.not())

    if (show) {
      supportFragmentManager.findFragmentById(ViewIds.loading_view)!!.view?.visibility = View.VISIBLE
      findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).visibility = View.GONE
      findViewById<LinearLayout>(ViewIds.empty_layout).visibility = View.GONE
    } else {
      supportFragmentManager.findFragmentById(ViewIds.loading_view)!!.view?.visibility = View.GONE
    }
  }

  fun showChallenges(completedChallengesResult: ServerResponse<CompletedChallengesViewModel.CompletedChallengesResult>?) {
    // A load is still running, so the screen is left as it is.
    if (completedChallengesResult == null) {
      return
    }

    showLoading(false)

    val challenges = completedChallengesResult.result?.challenges
    // An error response carries no result, so it also lands here and shows the empty layout
    // beneath the error snackbar.
    if (challenges.isNullOrEmpty()) {
      findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).visibility = View.GONE
      findViewById<LinearLayout>(ViewIds.empty_layout).visibility = View.VISIBLE
    }
    else {
      findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh).visibility = View.VISIBLE
      findViewById<LinearLayout>(ViewIds.empty_layout).visibility = View.GONE
    }

    // After an error the adapter is not updated and keeps the rows it had.
    completedChallengesResult.result?.let { mAdapter.updateCompletedChallenges(it) }
  }
}
