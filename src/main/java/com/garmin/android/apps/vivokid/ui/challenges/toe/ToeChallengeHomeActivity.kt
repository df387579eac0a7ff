/*
 * Shows the toe-to-toe challenges for the whole family or for one chosen kid, using a
 * ToeChallengeHomeViewModel created in onCreate. onResume observes the view model's LiveData. Each
 * value reports any error, sets the swipe-refresh spinner (a null value means a load is in flight)
 * and is passed to renderState. renderState shows either the intro view, used when there are no
 * challenges and no filter, or the filter label with the list or an empty-group message. The
 * filter dialog's listener and the adapter are given this activity. The kids list is filled in
 * onCreate, before renderState or the filter dialog read it.
 */
package com.garmin.android.apps.vivokid.ui.challenges.toe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.cache.db.KidCache
import app.challenge.toe.adapter.ToeChallengeAdapter
import app.challenge.toe.adapter.ToeNumberPickerListener
import app.ui.dialog.NumberPickerDialog
import app.util2.FutureResult
import app.util2.HelpLinks
import app.util2.ProfileImages as KidUtil
import core.kid.KidProfile2 as CymeVio

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallenge
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.DescriptionActivity
import com.garmin.android.apps.vivokid.ui.controls.DescriptionBlock
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.enums.GarminDeviceType
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException

import kotlinx.android.synthetic.main.activity_toe_challenge_home.*

import app.util.addMenuItem
import app.util.reObserve
import app.util.showSnackbar

class ToeChallengeHomeActivity : AbstractBottomBarActivity() {

    companion object {

        /**
         * View.generateViewId gives ids that do not clash with resource ids, and they are created
         * once per process when the companion loads.
         */
        private val learnMoreMenuId = View.generateViewId()
        private val connectIqMenuId = View.generateViewId()

        fun createIntent(context: Context): Intent =
            Intent(context, ToeChallengeHomeActivity::class.java)

    }

    lateinit var viewModel: ToeChallengeHomeViewModel
    private lateinit var adapter: ToeChallengeAdapter
    /**
     * Sorted by name. The filter dialog puts "All" at position 0, so the kid at index i appears at
     * dialog position i + 1.
     */
    lateinit var kids: List<CymeVio>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toe_challenge_home)

        initStandardToolbar(
            getString(R.string.toe_to_toe_challenges),
            R.drawable.ic_back_android
        )

        setSelectedTab(BottomBarView.Tab.CHALLENGES)
        viewModel = ViewModelProviders.of(this).get(ToeChallengeHomeViewModel::class.java)
        kids = KidCache.getInstance().getAllKids().sortedWith(KidUtil.nameComparator())
        // Pull-to-refresh passes true, so the view model drops the pages it has and fetches again
        // from offset zero.
        swipe_refresh.setOnRefreshListener { viewModel.loadChallenges(true) }
        // Returning true blocks the refresh gesture. It is blocked only while challenges exist and
        // the list is not scrolled to its top. With no challenges the hidden list is ignored and
        // pulling always refreshes.
        swipe_refresh.setOnChildScrollUpCallback { _, _ ->
            return@setOnChildScrollUpCallback hasChallenges() && challenge_list.canScrollVertically(-1)
        }

        // Both the intro view and the challenges view start hidden, and renderState picks one when
        // the first result arrives.
        genesis_view.visibility = View.GONE
        instruction_text.text = getString(R.string.challenge_a_friend_then_view_here)
        learn_more_button.setOnClickListener { showHelpScreen() }
        filter.setOnClickListener { showFilterDialog() }
        challenges_view.visibility = View.GONE
        adapter = ToeChallengeAdapter(this)
        challenge_list.adapter = adapter
        challenge_list.layoutManager = adapter.createLayoutManager()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu only appears once there are challenges or a kid filter is set
        if (::viewModel.isInitialized) {
            if (hasChallenges() || viewModel.filterId != null) {
                menu?.addMenuItem(this, learnMoreMenuId, Menu.NONE, getString(R.string.learn_more_title))
                menu?.addMenuItem(this, connectIqMenuId, 1, getString(R.string.get_connect_iq_app))
            }
        }
        // Returning true shows the menu even when no items were added.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow acts like the back button.
            android.R.id.home -> onBackPressed()
            learnMoreMenuId -> showHelpScreen()
            connectIqMenuId -> HelpLinks.openAppPage(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // An error is shown once and then cleared on the stored result, so the same value
        // delivered again does not raise a second snackbar.
        viewModel.challengesLiveData.reObserve(this, Observer {
            it?.error?.let { error ->
                if (error is NotFamilyMemberException) {
                    showFamilyNotFound()
                } else {
                    showSnackbar(
                        swipe_refresh,
                        getString(R.string.we_encountered_an_error),
                        R.color.old_red
                    ).show()
                }
                viewModel.clearError()
            }
            // The view model posts null while a request is pending, so null turns the spinner on.
            // The filter button stays unclickable until a result arrives.
            swipe_refresh.isRefreshing = (it == null)
            filter.isClickable = !swipe_refresh.isRefreshing
            renderState(it)
        })

        // Only loads when nothing is stored yet. If a request is already pending, loadChallenges
        // returns at once.
        if (viewModel.challengesLiveData.value == null) {
            viewModel.loadChallenges(false)
        }
    }

    private fun renderState(futureResult: FutureResult<ToeChallengeHomeViewModel.ToeChallenges>?) {
        // A null (loading) value leaves the current views unchanged.
        futureResult ?: return
        // Menu items depend on hasChallenges and filterId, so the menu is rebuilt on every result.
        invalidateOptionsMenu()

        val state = futureResult.result
        val challenges = state?.challenges
        val hasChallenges = (challenges != null && challenges.isNotEmpty())
        // Example: filter "All" with zero challenges shows the intro view. A kid filter with zero
        // challenges shows "no results" for that kid, so the filter button stays reachable.
        if (!hasChallenges && viewModel.filterId == null) {
            genesis_view.visibility = View.VISIBLE
            challenges_view.visibility = View.GONE
        } else {
            genesis_view.visibility = View.GONE
            val filterText = if (viewModel.filterId == null) {
                getString(R.string.all_kids)
            } else {
                // The filter id must belong to a kid in kids, or first throws
                // NoSuchElementException.
                kids.first { it.kid.id == viewModel.filterId }.name
            }
            filter.text = getString(R.string.viewing_group, filterText)

            if (hasChallenges) {
                empty_challenges_text.visibility = View.GONE
                // canSearch is true only when the last page came back full.
                adapter.submitChallenges(challenges ?: emptyList(), state?.canSearch ?: false)
                challenge_list.visibility = View.VISIBLE
            } else {
                challenge_list.visibility = View.GONE
                empty_challenges_text.text = getString(R.string.no_toe_results_for_group, filterText)
                empty_challenges_text.visibility = View.VISIBLE
            }

            challenges_view.visibility = View.VISIBLE
        }
    }

    private fun hasChallenges(): Boolean {
        // Reads the latest LiveData value, so a pending (null) value or a result without a list
        // counts as false.
        return viewModel.challengesLiveData.value?.result?.challenges?.isNotEmpty() ?: false
    }

    private fun showFilterDialog() {
        val items = ArrayList<String>()
        items.add(getString(R.string.all))
        items.addAll(kids.map { it.name })
        // indexOfFirst gives -1 when no kid matches or the filter is null, so the dialog starts on
        // "All" (0). The kid at index 2 starts at position 3.
        val start = kids.indexOfFirst { it.kid.id == viewModel.filterId } + 1

        // The chosen position is handled by ToeNumberPickerListener, which receives this activity.
        NumberPickerDialog(
            this,
            ToeNumberPickerListener(this),
            items.toTypedArray(),
            start
        ).show()
    }

    private fun showHelpScreen() {
        // Blocks appear in the order added: a title, the body paragraphs, then two link rows whose
        // actions DescriptionActivity carries out.
        val blocks = ArrayList<DescriptionBlock>()
        blocks.add(DescriptionBlock(title = getString(R.string.toe_to_toe_challenges)))
        blocks.add(
            DescriptionBlock(
                body = getString(
                    R.string.kids_can_challenge_on_device,
                    getString(R.string.company_name)
                )
            )
        )
        blocks.add(
            DescriptionBlock(
                body = getString(
                    R.string.when_challenging_friend_both_start,
                    GarminDeviceType.VivofitJr2.displayName
                )
            )
        )
        blocks.add(
            DescriptionBlock(
                body = getString(
                    R.string.most_steps_wins_toe_challenge,
                    getString(R.string.app_name)
                )
            )
        )
        blocks.add(DescriptionBlock(body = getString(R.string.adults_can_compete_toe_iq)))
        blocks.add(
            DescriptionBlock(
                link = getString(R.string.how_to_start_one),
                linkAction = DescriptionActivity.LinkAction.HOW_TO_START_TOE_CHALLENGE
            )
        )
        blocks.add(
            DescriptionBlock(
                link = getString(R.string.get_connect_iq_app),
                linkAction = DescriptionActivity.LinkAction.OPEN_TOE_CHALLENGE_IQ_APP
            )
        )
        startActivity(
            DescriptionActivity.createIntent(
                this,
                getString(R.string.learn_more_title),
                blocks = blocks
            )
        )
    }

    fun openChallenge(challenge: ToeChallenge) {
        startActivity(ToeChallengeDetailsActivity.createIntent(this, challenge))
    }

    /**
     * Passing false appends the next page after the challenges already loaded, unless the filter
     * changed since they were loaded.
     */
    fun refresh() {
        viewModel.loadChallenges(false)
    }
}
