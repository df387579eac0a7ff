package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import app.family.connection.handlers.ConnectionListAdapter
import app.family.connection.handlers.Refreshable
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.more.MoreActivity
import com.garmin.android.apps.vivokid.ui.more.family.FamilyManagementActivity
import kotlinx.android.synthetic.main.activity_add_connections.*
import app.util.reObserve

/**
 * Add Connections screen.
 * <p>
 * Allows the user to search individuals and families.
 */
class AddConnectionsActivity : AbstractAddConnectionsActivity(), Refreshable {

    /**
     * Null means no search is active, so showEmptyState shows suggestions instead of results. It
     * is saved in onSaveInstanceState and restored in onCreate.
     */
    var searchedText: String? = null
    lateinit var resultsAdapter: ConnectionListAdapter
    /**
     * Queries shorter than this are never sent to the view model. For example, submitting "ab"
     * shows the too-short message instead of results.
     */
    val minQueryLength = 3 // Search requires text of at least 3 chars

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_connections)
        initStandardToolbar(getString(R.string.add_connections), R.drawable.ic_cancel)

        searchedText = savedInstanceState?.getString(SEARCHED_TEXT)

        // Results list
        resultsAdapter = ConnectionListAdapter(this)
        results_list.adapter = resultsAdapter
        results_list.layoutManager = resultsAdapter.createLayoutManager()

        // Hide the loading view on creation
        setLoading(false)
        // Empty results page by default
        showEmptyState(false)

        // Search bar
        search_bar.setQuery(searchedText, false)
        // The restored query only shows if the search bar is expanded, so restoring text also
        // reopens the bar.
        if (searchedText != null) {
            search_bar.isIconified = false
        }
        // Perform the search when a new query is submitted
        search_bar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchedText = query
                // Only submit new queries that have enough keywords
                if (query.length >= minQueryLength) {
                    // Clear old query download (if any)
                    resetResults()
                    // resetResults runs first so that results from the previous query are cleared
                    // from the view model and adapter before the new search starts.
                    mAbstractAddConnectionsViewModel.search(query)
                    return true
                }
                // searchedText already holds the short query, so this shows the too-short message.
                // Returning false leaves the submit to SearchView's default handling.
                showEmptyState(true)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone never triggers a search. Only a submit does.
                return true
            }
        })

        // Keep the focus on search view when the user clicks in the area
        search_bar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (!search_bar.isFocused) {
                    search_bar.isIconified = false
                    search_bar.requestFocus()
                }
                // Returning true consumes the touch, so SearchView's own touch handling never
                // runs. Expansion and focus are done by hand above.
                return true
            }
        })

        // Clear the search when the search view is closed
        search_bar.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Don't change anything if search bar was already empty
                if (searchedText != null) {
                    searchedText = null
                    resetResults()
                }
                // Returning false lets SearchView run its default close behaviour after the
                // results are reset.
                return false
            }

        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every toolbar item, including the cancel icon, acts as back.
        onBackPressed()
        return true
    }

    override fun onPause() {
        // Hide the search progress bar when leaving the activity.
        search_view_loading.visibility = View.GONE
        // Clear focus from the search bar to ensure its keyboard pops down
        // when leaving the activity.
        search_bar.clearFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Show the search progress bar while a search is running.
        mAbstractAddConnectionsViewModel.getSearching().reObserve(this, Observer {
            search_view_loading.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Make sure to keep track of searched text in activity restarts.
        outState.putString(SEARCHED_TEXT, searchedText)
        super.onSaveInstanceState(outState)
    }

    override fun setLoading(enabled: Boolean) {
        // setCoinsUpdated always receives the opposite of the loading flag.
        setCoinsUpdated(!enabled)
        loading_view?.visibility = if (enabled) View.VISIBLE else View.GONE
        content_layout.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun showEmptyState(clearStaleResults: Boolean) {
        // Not showing suggestions before the results, update the visibility to "search results"
        var searchResults = mAbstractAddConnectionsViewModel.getSearchResults().value?.result

        val searchedIndividuals = searchResults?.searchedIndividuals
        val searchedFamilies = searchResults?.searchedFamilies

        // Determine whether to show the result list or the empty view
        results_list.visibility = View.VISIBLE
        empty_results_view.visibility = View.GONE
        // A null query shows suggestions. A non-null query shows results, or the too-short
        // message.
        searchedText?.let {
            // Showing search results
            if (it.length >= minQueryLength) {
                // Until a result arrives, the list stays visible and the empty view stays hidden,
                // as set above.
                if (searchedIndividuals != null || searchedFamilies != null) {
                    // Searched to at least minimum number of chars, only show results / empty view if
                    // a search result has been returned.
                    val emptySearchResults = (searchedIndividuals == null || searchedIndividuals.individuals?.isEmpty() == true) &&
                            (searchedFamilies == null || searchedFamilies.isEmpty())
                    // Show either the empty results text, or the list view.
                    results_list.visibility = if (emptySearchResults) View.INVISIBLE else View.VISIBLE
                    empty_results_view.visibility = if (emptySearchResults) View.VISIBLE else View.GONE

                    resultsAdapter.showSearchResults(searchedFamilies, searchedIndividuals, clearStaleResults)
                }
            } else {
                // Less than minimum number of chars searched, so reset the results
                resetResults()
                // INVISIBLE rather than GONE keeps the list's layout space while the message is
                // shown.
                results_list.visibility = View.INVISIBLE
                empty_results_view.visibility = View.VISIBLE
                empty_results_view.text = getString(R.string.search_keyword_too_short)
            }
        } ?: run {
            // Showing suggestions
            val suggestions = searchResults?.suggestedFamilies
            if (suggestions == null) {
                mAbstractAddConnectionsViewModel.loadSuggestions()
            } else {
                resultsAdapter.showSuggestions(suggestions)
            }
        }
    }

    fun resetResults() {
        this.search_bar.clearFocus()
        mAbstractAddConnectionsViewModel.clearResults()
        resultsAdapter.clearAll()
    }

    /**
     * Refreshing does not reload this screen. It opens the contacts connections screen.
     */
    override fun refresh() {
        // Open the contact connections screen.
        startActivity(SocialConnectionsActivity.createIntent(this, SocialConnectionsActivity.SocialConnectionType.Contacts))
    }

    companion object {
        private const val SEARCHED_TEXT = "searchedTextBundleKey"

        fun createIntent(context: Context): Intent = Intent(context, AddConnectionsActivity::class.java)

        // Back stack: hub -> more -> family management -> connection list -> add connections
        fun createTaskStack(context: Context): TaskStackBuilder {
            val hubIntent = KidHubActivity.createIntent(context)
            val moreIntent = MoreActivity.createIntent(context, false)
            val familyManagementIntent = FamilyManagementActivity.createIntent(context)
            val connectionListIntent = ConnectionListActivity.createIntent(context)
            val addConnectionsIntent = createIntent(context)
            val builder: TaskStackBuilder = TaskStackBuilder.create(context)
            // The order of the intents is the back order, so Back from this screen returns to the
            // connection list, then family management, then more, then the hub.
            builder.addNextIntent(hubIntent).addNextIntent(moreIntent).addNextIntent(familyManagementIntent)
                    .addNextIntent(connectionListIntent).addNextIntent(addConnectionsIntent)
            return builder
        }
    }
}
