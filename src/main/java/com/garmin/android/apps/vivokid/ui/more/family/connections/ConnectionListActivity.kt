/*
 * Shows the user's family connections and keeps that list in step with a ConnectionListViewModel.
 * onCreate binds the view model, the adapter, pull-to-refresh and the empty view.
 * onResumeFragments then observes the view model's results, progress and failure data, and
 * updateList feeds results into the adapter and switches between the list and the empty view.
 * Profile and add-connection screens send back maps of changed statuses through onActivityResult,
 * which passes them to the view model. Confirmation dialogs report through onResult, where they
 * either retry loading or accept a connection. mViewModel and mAdapter must be assigned in
 * onCreate before any observer fires.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.ui.dialog.DialogResultListener
import app.family.connection.handlers.DisplayConnectionListener as ConnectionActionListener
import app.family.connection.handlers.ConnectionListAdapter
import app.util2.FutureResult

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.manager.PushNotificationManager
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException

import app.util.CommonUtils
import app.util.reObserve
import app.util.showSnackbar

import kotlinx.android.synthetic.main.activity_connection_list.*

class ConnectionListActivity : AbstractBottomBarActivity(), ConnectionActionListener, DialogResultListener {

    companion object {
        /**
         * Used as the fragment tag whenever a confirmation dialog is shown from this screen.
         */
        val TAG: String = ConnectionListActivity::class.java.simpleName

        fun createIntent(context: Context): Intent {
            return Intent(context, ConnectionListActivity::class.java)
        }
    }

    // Each request code comes from nextId and is matched in onActivityResult or onResult to route
    // the result back to the step that started it.
    private val refreshRequestCode = nextId()
    private val individualProfileRequestCode = nextId()
    private val familyProfileRequestCode = nextId()
    private val addConnectionsRequestCode = nextId()
    private val privacyDialogRequestCode = nextId()

    // hasConnectionData checks isInitialized on this field, so it returns false instead of
    // throwing when it runs before onCreate assigns it.
    lateinit var mViewModel : ConnectionListViewModel
    private lateinit var mAdapter : ConnectionListAdapter

    // Does nothing if the future or its result is null. Otherwise the count returned by
    // updateConnections picks the view: 0 shows the empty view and hides the list, while any other
    // count, such as 3, does the reverse.
    private fun updateList(futureResults : FutureResult<ConnectionListViewModel.ConnectionsResults?>?) {
        val results = futureResults?.result ?: return

        if (mAdapter.updateConnections(results) == 0) {
            findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            findViewById<View>(R.id.list).visibility = View.GONE
        }
        else {
            findViewById<View>(R.id.empty_view).visibility = View.GONE
            findViewById<View>(R.id.list).visibility = View.VISIBLE
        }
        // Makes onCreateOptionsMenu run again, so the add item appears or disappears as
        // hasConnectionData changes.
        invalidateOptionsMenu()
        // Once the list has been refreshed, pending connection-invite notifications are cleared.
        PushNotificationManager.clearActiveNotifications(this, listOf("FAMILY_CONNECTION_INVITE"))
    }

    // True when at least one of the two lists in the current result is non-empty, and a missing
    // list counts as empty. For example, no individual connections and one family connection gives
    // true.
    private fun hasConnectionData(): Boolean {
        if (!::mViewModel.isInitialized) { return false }

        val results = mViewModel.results.value?.result
        return (results?.individualConnections?.isNotEmpty() ?: false)
                || (results?.familyConnections?.isNotEmpty() ?: false)
    }

    // The connection travels in the dialog's data bundle under privacyDialogConnectionKey and
    // returns in onResult, where OK accepts it. The disclaimer text depends on isIndividual.
    fun showPrivacyDialog(connection : DisplayConnection) {
        ConfirmationDialogFragment.showRequestDialogWithData(supportFragmentManager, TAG, privacyDialogRequestCode,
                getString(R.string.data_privacy),
                if (connection.isIndividual) getString(R.string.individual_connection_data_disclaimer)
                else getString(R.string.family_connection_data_disclaimer),
                getString(R.string.lbl_ok),
                getString(R.string.cancel), Bundle().apply { putParcelable("privacyDialogConnectionKey", connection) })
    }

    private fun openAddConnections() {
        startActivityForResult(AddConnectionsActivity.createIntent(this), addConnectionsRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored. Family status maps are keyed by Int and
        // individual ones by Long, and each map is applied only if its extra is present.
        when (requestCode) {
            individualProfileRequestCode,
            familyProfileRequestCode -> {
                if (resultCode != Activity.RESULT_OK) { return }
                (data?.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Int, ConnectionStatus>)?.let { updates ->
                    mViewModel.updateFamilyStatuses(updates)
                }
                (data?.getSerializableExtra("IndividualConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Long, ConnectionStatus>)?.let { updates ->
                    mViewModel.updateIndividualStatuses(updates)
                }
            }
            addConnectionsRequestCode -> {
                // Here, unlike the profile branch, a map is also skipped when it is empty.
                if (resultCode != Activity.RESULT_OK) { return }
                (data?.getSerializableExtra("AddConnectionsActivity_individualConnectionUpdatesKey") as? HashMap<Long, ConnectionStatus>)?.let { updates ->
                    if (updates.isNotEmpty()) {
                        mViewModel.updateIndividualStatuses(updates)
                    }
                }
                (data?.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Int, ConnectionStatus>)?.let { updates ->
                    if (updates.isNotEmpty()) {
                        mViewModel.updateFamilyStatuses(updates)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the synthetic view references below are used.
        setContentView(R.layout.activity_connection_list)
        initStandardToolbar(getString(R.string.connections), R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)
        mViewModel = ViewModelProviders.of(this).get(ConnectionListViewModel::class.java)
        // Pulling to refresh asks the view model to fetch the connections again.
        swipe_refresh.setOnRefreshListener { mViewModel.loadConnections() }
        // Returning true means the child can still scroll up, so the swipe does not start a
        // refresh. With no data the callback always returns false, so refresh stays available from
        // the empty view.
        swipe_refresh.setOnChildScrollUpCallback { _, _ -> hasConnectionData() && list.canScrollVertically(-1) }

        // setup adapter
        mAdapter = ConnectionListAdapter(this)
        list.adapter = mAdapter
        list.layoutManager = mAdapter.createLayoutManager()

        // setup empty view
        empty_people_button.setOnClickListener { openAddConnections() }
        // The header text is formatted with the app name.
        empty_header.text = getString(R.string.vivofit_jr_is_more_fun, getString(R.string.app_name))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (hasConnectionData()) {
            menuInflater.inflate(R.menu.menu_add, menu)
        }
        // Returns true even when no item was inflated, so the menu stays enabled and can be filled
        // on a later invalidateOptionsMenu.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_add -> {
                // Opens the same screen as openAddConnections under the same request code, so both
                // paths return through one branch of onActivityResult.
                startActivityForResult(AddConnectionsActivity.createIntent(this@ConnectionListActivity), addConnectionsRequestCode)
                true
            } else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    // reObserve is called again on every resume. A NotFamilyMemberException leads to
    // showFamilyNotFound, and any other error shows a retry dialog tied to refreshRequestCode.
    // After the error is cleared, the same emission still goes on to updateList.
    override fun onResumeFragments() {
        super.onResumeFragments()
        mViewModel.results.reObserve(this, Observer {
            if (it?.error != null) {
                if (it.error is NotFamilyMemberException) {
                    showFamilyNotFound()
                }
                else {
                    ConfirmationDialogFragment.showRequestDialog(supportFragmentManager, TAG, refreshRequestCode,
                            getString(R.string.pairing_network_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.try_again),
                            getString(R.string.cancel))
                }
                mViewModel.clearError()
            }
            updateList(it)
            // The refresh spinner stays on while the observed value is null.
            swipe_refresh.isRefreshing = it == null
        })
        mViewModel.actionInProgress.reObserve(this, Observer {
            showLoading(it == true)
        })
        // The failure flag is cleared before the snackbar is shown, so a later emission of true
        // shows the snackbar again.
        mViewModel.actionFailed.reObserve(this, Observer {
            if (it == true) {
                mViewModel.clearActionFailed()
                showSnackbar(root_layout, getString(R.string.we_encountered_an_error), R.color.old_red).show()
            }
        })

        // set the initial state when nothing has been emitted yet
        if (mViewModel.actionInProgress.value == null) showLoading(false)
        // Loads only when no result exists yet, so resuming with data already held does not fetch
        // again.
        if (mViewModel.results.value == null) mViewModel.loadConnections()
    }

    // Shows either the loading view or the swipe-refresh container, never both at once.
    private fun showLoading(loading : Boolean) {
        loading_view.view?.visibility = if (loading) View.VISIBLE else View.GONE
        swipe_refresh.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            // OK from the error dialog retries the load, and cancelling leaves the screen as it
            // is.
            refreshRequestCode -> { if (resultCode == Activity.RESULT_OK) mViewModel.loadConnections() }
            privacyDialogRequestCode -> {
                val connection = data?.getParcelable<DisplayConnection>("privacyDialogConnectionKey")
                // A connection is accepted only when the dialog returned OK and the connection
                // could be read from the bundle.
                if (resultCode == Activity.RESULT_OK && connection != null) {
                    mViewModel.acceptConnection(connection.connectId)
                }
            } else -> { super.onResult(requestCode, resultCode, data) }
        }
    }

    override fun onItemSelected(connection: DisplayConnection) {
        if (connection.isIndividual) {
            // Looks up the matching entry in the current results. If nothing matches, or no
            // results exist yet, no screen is opened.
            mViewModel.results.value?.result?.individualConnections?.firstOrNull { it.displayName == connection.guid }?.run {
                startActivityForResult(IndividualConnectionProfileActivity.createIntent(this@ConnectionListActivity, this),
                        individualProfileRequestCode)
            }
        }
        else {
            // Family profiles are opened by connectId converted to Int.
            startActivityForResult(FamilyConnectionProfileActivity.createIntent(this@ConnectionListActivity, connection.connectId.toInt()),
                    familyProfileRequestCode)
        }
    }
    override fun onItemCheckChanged(connection: DisplayConnection, oldState : TriStateCheckbox.TriState): Boolean {
        // Reports the change as handled only when canToggleConnection allows it.
        return CommonUtils.canToggleConnection(connection, oldState)
    }
    override fun onItemInvite(connection: DisplayConnection) { }
    override fun onItemRemove(connection: DisplayConnection) { }
    // Asks the view model to decline the connection by its connectId.
    fun removeConnection(connection: DisplayConnection) { mViewModel.declineConnection(connection.connectId) }
}
