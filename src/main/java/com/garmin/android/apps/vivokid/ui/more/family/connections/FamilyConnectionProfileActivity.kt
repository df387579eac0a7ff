/*
 * Shows one family's connection profile: its name and location, its guardian and kid members, its
 * mutual and other connections, and the status controls. The family id comes from the launching
 * intent, and onResume fetches details through FamilyApi whenever none are held; callbacks built
 * with this activity receive the results. Details, status and request id survive recreation
 * through the saved-instance bundle, so a restored screen binds without refetching. onPause
 * cancels the four request futures, and onNewIntent clears state so the next onResume loads the
 * new family. Returning from a child screen, familyUpdates is replayed to move connections between
 * the mutual and other lists.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionDetailsResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.GuardianConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.android.synthetic.main.activity_family_connection_profile.*
import app.util.showSnackbar
import app.util.cancelAllFutures
import app.util.withDefaultTimeout
import app.family.connection.handlers.ConnectionDetailsCallback
import app.family.connection.handlers.DeclineConnectionCallback
import app.family.connection.handlers.FamilyConnectionOperationCallback
import app.family.connection.handlers.FamilyConnectionProfileCallback
import app.family.connection.handlers.FamilyConnectionsAdapter
import app.family.connection.handlers.FamilyDataPrivacyClickListener
import app.family.connection.handlers.FamilyPrivacyLinkClickListener
import app.family.connection.handlers.FamilyProfileReconnectClickListener
import app.family.connection.handlers.FamilyProfileRefreshClickListener
import app.family.connection.handlers.FamilyProfileRetryClickListener
import app.family.connection.handlers.GuardianConnectionComparator
import app.family.connection.handlers.KidConnectionComparator

/**
 * Keys for the intent extra and the saved-instance bundle; onCreate reads back exactly what
 * onSaveInstanceState writes.
 */
private const val FAMILY_ID_KEY = "familyIdKey"
private const val DETAILS_KEY = "detailsKey"
private const val CONNECTION_STATUS_KEY = "connectionStatusKey"
private const val FAMILY_CONNECTION_REQUEST_ID_KEY = "familyConnectionRequestIdKey"

class FamilyConnectionProfileActivity :
        ConnectionProfileBaseActivity(),
        FamilyConnectionsAdapter.ConnectionClickListener {
    /**
     * Request codes matched in onResult; both come from nextId() and stay fixed for this instance.
     */
    @JvmField val inviteRequestCode = nextId()
    @JvmField val acceptRequestCode = nextId()

    /**
     * Stays -1 until onCreate reads the required extra; onNewIntent also falls back to -1 when the
     * extra is missing.
     */
    @JvmField var familyId = -1
    /**
     * Kept so onPause can cancel it; each of these futures is replaced when a new request of that
     * kind starts.
     */
    var detailsFuture: ListenableFuture<FamilyConnectionDetailsResponse>? = null
    var inviteFuture: ListenableFuture<FamilyConnectionOperationResponse>? = null
    var acceptFuture: ListenableFuture<Unit>? = null
    var declineFuture: ListenableFuture<Unit>? = null
    var adapter: FamilyConnectionsAdapter<FamilyConnectionProfileActivity>? = null
    /**
     * Null means not loaded yet: onResume treats null as the signal to fetch, and bindDetails does
     * nothing while it is null.
     */
    @JvmField var details: FamilyConnectionDetailsResponse? = null
    @JvmField var connectionStatus = ConnectionStatus.NOT_CONNECTED
    /**
     * Id sent when accepting or declining; in this class it is only restored from saved state and
     * is otherwise -1.
     */
    @JvmField var connectionRequestId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            //this will throw if we don't have this extra which we require
            if (!it.hasExtra(FAMILY_ID_KEY)) {
                throw IllegalArgumentException("familyId must be supplied")
            }

            // The -1 default is never used here, because a missing extra has already thrown above.
            familyId = it.getIntExtra(FAMILY_ID_KEY, -1)
        }

        setContentView(R.layout.activity_family_connection_profile)
        initStandardToolbar(getString(R.string.family_profile), R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        adapter = FamilyConnectionsAdapter(this)
        members_list.adapter = adapter
        members_list.layoutManager = adapter?.createLayoutManager()

        basic_profile_info.inviteClickListener = FamilyDataPrivacyClickListener(this)
        basic_profile_info.acceptClickListener = FamilyPrivacyLinkClickListener(this)
        basic_profile_info.declineClickListener = FamilyProfileRetryClickListener(this)
        basic_profile_info.cancelClickListener = FamilyProfileReconnectClickListener(this)
        remove_connection_button.setOnClickListener(FamilyProfileRefreshClickListener(this))

        // A recreated activity restores what it had; if details came back, they are bound now and
        // onResume skips the network call.
        savedInstanceState?.let {
            details = it.getParcelable(DETAILS_KEY)
            connectionStatus = it.getSerializable(CONNECTION_STATUS_KEY) as? ConnectionStatus
                    ?: ConnectionStatus.NOT_CONNECTED
            connectionRequestId = it.getInt(FAMILY_CONNECTION_REQUEST_ID_KEY, -1)
        }

        details?.let {
            bindDetails()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replaces the stored intent so later getIntent calls see the new family. Clearing details
        // below makes the onResume that follows onNewIntent fetch the new family instead of
        // showing the old one.
        setIntent(intent)
        //reset the scroll position
        scroll_view.scrollTo(0, 0)

        //reset the state
        familyId = intent?.getIntExtra(FAMILY_ID_KEY, -1) ?: -1
        connectionStatus = ConnectionStatus.NOT_CONNECTED
        connectionRequestId = -1
        details = null
    }

    /**
     * Cancelling here keeps callbacks from arriving while the screen is paused; any request still
     * needed is started again by onResume, since details stays null.
     */
    override fun onPause() {
        //cancel any in flight futures
        cancelAllFutures(
                detailsFuture,
                inviteFuture,
                acceptFuture,
                declineFuture
        )

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (details == null) {
            showLoading(true)
            // The future is kept in detailsFuture so onPause can cancel it. With the direct
            // executor, the callback runs on whichever thread completes the future.
            detailsFuture = FamilyApi.getFamilyConnectionDetails(familyId).withDefaultTimeout()
            FluentFuture.from(detailsFuture!!).addCallback(ConnectionDetailsCallback(this, this), MoreExecutors.directExecutor())
        } else {
            showLoading(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // For this to work, details must be Parcelable and the status Serializable.
        outState.putParcelable(DETAILS_KEY, details)
        outState.putSerializable(CONNECTION_STATUS_KEY, connectionStatus)
        outState.putInt(FAMILY_CONNECTION_REQUEST_ID_KEY, connectionRequestId)
        super.onSaveInstanceState(outState)
    }

    /**
     * With showDialog, the content is hidden and an error dialog tagged with LOG_TAG is shown
     * using finishRequestCode; otherwise a red snackbar appears over the content that is still
     * visible.
     */
    fun showError(showDialog: Boolean = false) {
        showLoading(false)
        if (showDialog) {
            scroll_view.visibility = View.GONE
            ConfirmationDialogFragment.showErrorWithRequestCode(supportFragmentManager, this, LOG_TAG, finishRequestCode)
        } else {
            showSnackbar(root_layout, getString(R.string.we_encountered_an_error), R.color.old_red).show()
        }
    }

    fun bindDetails() {
        // Returns without touching the UI when details or their connectionInfo are missing, which
        // also leaves the loading state as it was.
        val currentDetails = details ?: return
        val connectionInfo = currentDetails.connectionInfo ?: return

        adapter?.let {
            // Kid members are listed only when the current status counts as connected.
            it.showKidConnections = connectionStatus.isConnected()
            it.notifyDataSetChanged()
        }
        adapter?.let {
            // Null member lists become empty ones, so the adapter always receives lists;
            // sortedWith returns new lists and leaves the response unchanged.
            val guardians = connectionInfo.guardians ?: emptyList()
            val kids = connectionInfo.kids ?: emptyList()
            it.guardianConnections = guardians.sortedWith(GuardianConnectionComparator())
            it.kidConnections = kids.sortedWith(KidConnectionComparator())
            it.notifyDataSetChanged()
        }

        profile_name_text.text = connectionInfo.familyInfo?.name
        profile_location_text.text = connectionInfo.familyInfo?.location
        // Reading back the TextView text covers a null location as well as a blank one; either
        // case hides the row.
        if (profile_location_text.text.isNullOrBlank()) {
            profile_location_text.visibility = View.GONE
        } else {
            profile_location_text.visibility = View.VISIBLE
        }

        basic_profile_info.bindStatus(connectionStatus, false)

        // Only the three connected states show the remove button; in every other state the spacer
        // is shown instead.
        when (connectionStatus) {
            ConnectionStatus.CONNECTED,
            ConnectionStatus.CONNECTED_OVERRIDE,
            ConnectionStatus.ALREADY_CONNECTED -> {
                remove_connection_button.visibility = View.VISIBLE
                bottom_spacer.visibility = View.GONE
            }
            else -> {
                remove_connection_button.visibility = View.GONE
                bottom_spacer.visibility = View.VISIBLE
            }
        }

        val mutualConnections = currentDetails.mutualConnections ?: ArrayList()
        val otherConnections = currentDetails.otherConnections ?: ArrayList()

        // The row shows only if at least one of the two lists has entries; null lists count as
        // empty.
        if (mutualConnections.isEmpty() && otherConnections.isEmpty()) {
            connections_row.visibility = View.GONE
        } else {
            connections_stack.setFamilyConnections(mutualConnections, otherConnections)
            connections_row.visibility = View.VISIBLE
            connections_row.setOnClickListener {
                // Reads details when clicked rather than the captured currentDetails, so it
                // reflects updates applied in onActivityResult; an empty name is passed if none is
                // known.
                val name = details?.connectionInfo?.familyInfo?.name ?: ""
                // Uses the base class requestCode, the same code onActivityResult checks before
                // replaying familyUpdates.
                startActivityForResult(
                        MutualConnectionsActivity.createFamilyIntent(
                                this,
                                name,
                                familyId,
                                individualUpdates,
                                familyUpdates
                        ),
                        requestCode
                )
            }
        }

        showLoading(false)
    }

    fun showLoading(loading: Boolean) {
        // Interaction is disabled for as long as loading is shown, and the scroll content is
        // hidden during that time.
        setInteractionEnabled(!loading)
        loading_view.view?.visibility = if (loading) View.VISIBLE else View.GONE
        scroll_view.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun onConnectionClick(guardian: GuardianConnection) {
        // Wraps the guardian in an IndividualConnection and passes both update maps along; the
        // result returns under requestCode, which onActivityResult handles.
        startActivityForResult(
                IndividualConnectionProfileActivity.createIntent(
                        this,
                        IndividualConnection(guardian),
                        individualUpdates,
                        familyUpdates,
                        true
                ),
                requestCode
        )
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        //support the various requestCodes we might establish
        when (requestCode) {
            inviteRequestCode -> {
                // Acts only on RESULT_OK; any other result leaves the screen as it is.
                if (resultCode == Activity.RESULT_OK) {
                    //fire off request
                    showLoading(true)
                    // The invite API takes a list of family ids; here the list holds just this
                    // one.
                    inviteFuture = FamilyApi.inviteFamilyConnection(listOf(familyId)).withDefaultTimeout()
                    FluentFuture.from(inviteFuture!!).addCallback(FamilyConnectionOperationCallback(this, this), MoreExecutors.directExecutor())
                }
            }

            acceptRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    //fire off request
                    showLoading(true)
                    // Accepts by connectionRequestId rather than by familyId.
                    acceptFuture = FamilyApi.acceptFamilyConnection(connectionRequestId).withDefaultTimeout()
                    FluentFuture.from(acceptFuture!!).addCallback(FamilyConnectionProfileCallback(this, this), MoreExecutors.directExecutor())
                }
            }

            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Declines by connectionRequestId and shows loading until DeclineConnectionCallback handles
     * the result; the future is kept so onPause can cancel it.
     */
    fun declineConnection() {
        showLoading(true)
        declineFuture = FamilyApi.declineFamilyConnection(connectionRequestId).withDefaultTimeout()
        FluentFuture.from(declineFuture!!).addCallback(DeclineConnectionCallback(this, this), MoreExecutors.directExecutor())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //extend the work we do in super here.
        var foundDetails = details

        // Only results from screens started with requestCode, the mutual-connections list and
        // guardian profiles, trigger the replay.
        if (requestCode == this.requestCode) {
            val keys = familyUpdates.keys
            for (key in keys) {
                val status = familyUpdates[key]

                if (foundDetails != null) {
                    // toMutableList makes new lists, so moving entries never changes the lists
                    // still held by details; a null list stays null.
                    var mutualConnections = foundDetails?.mutualConnections?.toMutableList()
                    var otherConnections = foundDetails?.otherConnections?.toMutableList()

                    // A connected status moves the entry from other to mutual; any other status
                    // moves it from mutual to other. For example, key 7 marked connected, with
                    // other [5, 7] and mutual [3], gives mutual [3, 7] and other [5].
                    val newConnections = if (status!!.isConnected()) { Pair(otherConnections, mutualConnections) } else { Pair(mutualConnections, otherConnections) }

                    val sourceConnections = newConnections.first
                    val destConnections = newConnections.second

                    val sourceIndex = if (sourceConnections == null) {
                        -1
                    } else {
                        sourceConnections.indexOfFirst { it.id == key }
                    }

                    // If the id is not in the source list, or either list is null, nothing moves.
                    if (sourceConnections != null && sourceIndex != -1 && destConnections != null) {
                        destConnections.add(sourceConnections.removeAt(sourceIndex))
                    }

                    // Rebuilt on each pass, so the next key starts from the lists as already
                    // changed.
                    foundDetails = foundDetails?.copy(mutualConnections = mutualConnections, otherConnections = otherConnections)
                }
            }

            // A copy whose lists match the old ones compares equal by value. So the stack is
            // redrawn and details replaced only when an entry moved and both lists exist.
            if (foundDetails != details && foundDetails?.mutualConnections != null && foundDetails?.otherConnections != null) {
                //Set the connections and store the details.
                connections_stack.setFamilyConnections(foundDetails!!.mutualConnections!!, foundDetails.otherConnections!!)
                details = foundDetails
            }
        }
    }

    companion object {
        /**
         * Used as the tag for the error dialog in showError.
         */
        @JvmField val LOG_TAG: String = FamilyConnectionProfileActivity::class.java.simpleName

        /**
         * Builds the base intent carrying both update maps, then adds the family id that onCreate
         * requires; each map defaults to a new empty HashMap.
         */
        fun createIntent(context: Context, familyId: Int, individualUpdates: HashMap<Long, ConnectionStatus> = HashMap(), familyUpdates: HashMap<Int, ConnectionStatus> = HashMap()): Intent {
            val intent = ConnectionProfileBaseActivity.createIntent(context, FamilyConnectionProfileActivity::class.java, individualUpdates, familyUpdates)
            intent.putExtra(FAMILY_ID_KEY, familyId)
            return intent
        }
    }
}
