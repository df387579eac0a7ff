/*
 * Shows a person's or a family's connections split into "mutual" and "other" groups, and lets the
 * user open a profile or send a connection invite. There are two modes. Family mode is chosen by a
 * familyConnectionRequestId extra; it fetches a MutualConnectionListResponse in onResume and keeps
 * it across recreation. Individual mode takes two lists that createIndividualIntent parks in
 * IndividualConnectionProfileActivity's static fields, and onCreate reads and clears them once.
 * Invites go through a confirmation dialog, then onResult, then an API future. Each result goes
 * through updateFamilyStatus or updateIndividualStatus, which move the entry between groups and
 * record it in familyUpdates or individualUpdates before refreshConnectionsList redraws.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.api.gc.UserProfileApi
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.ConnectionOperationStatus
import com.garmin.android.apps.vivokid.network.response.connections.family.FamilyConnectionOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.family.MutualConnectionListResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualOperationResponse
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualRequestStatus
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

import app.util.CommonUtils
import app.ids.ViewIds
import app.util2.FutureUtil
import app.family.connection.handlers.ConnectionListAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.family.connection.handlers.MutualConnectionsCallback
import support.fragments.FragmentLookup

class MutualConnectionsActivity : ConnectionProfileBaseActivity(), DisplayConnectionListener {

    private lateinit var connectionsAdapter: ConnectionListAdapter

    // Family Connection Request state
    @JvmField var mutualConnectionsResponse: MutualConnectionListResponse? = null
    private var familyConnectionsFuture: ListenableFuture<MutualConnectionListResponse?>? = null
    private var inviteFamilyFuture: ListenableFuture<FamilyConnectionOperationResponse?>? = null
    private var requestConnectionFuture: ListenableFuture<IndividualOperationResponse?>? = null
    /**
     * Each invite type has its own code so onResult can tell the family dialog's result from the
     * individual one.
     */
    private val inviteFamilyRequestCode = nextId()
    private val inviteIndividualRequestCode = nextId()

    /**
     * -1 is the sentinel for individual mode; isFamilyConnectionRequest compares against it.
     */
    private var familyConnectionRequestId = -1
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * These two lists are only filled in individual mode; family mode leaves them null, so
     * updateIndividualStatus returns false there.
     */
    private var individualMutualConnections: MutableList<IndividualConnection>? = null

    private var individualOtherConnections: MutableList<IndividualConnection>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mutual_connections)

        // Both intent factories put "nameKey", so a missing name means the activity was started
        // some other way and fails fast.
        val name: String = checkNotNull(intent.getStringExtra("nameKey")) { "Name missing." }

        initStandardToolbar(name, R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)
        familyConnectionRequestId = intent.getIntExtra("familyConnectionRequestId", -1)

        connectionsAdapter = ConnectionListAdapter(this)

        // The adapter and layout manager must be set before either mode calls
        // refreshConnectionsList, which fills this adapter.
        val connectionsList = getCachedView(ViewIds.connections_list) as RecyclerView
        connectionsList.adapter = connectionsAdapter
        connectionsList.layoutManager = connectionsAdapter.createLayoutManager()

        if (isFamilyConnectionRequest) {
            // Only the saved-state copy is restored here; when it is null, onResume does the
            // fetch.
            mutualConnectionsResponse =
                if (savedInstanceState != null) savedInstanceState.getParcelable("mutualConnectionsResponse")
                else null
        } else if (IndividualConnectionProfileActivity.connectedConnections == null &&
            IndividualConnectionProfileActivity.pendingConnections == null) {
            // Unexpected error
            finish()
        } else {
            // The static lists are copied into mutable lists and the static fields nulled, so a
            // later launch cannot pick up stale data. If onCreate runs again with both fields
            // null, the branch above calls finish.
            setLoading(false)
            individualMutualConnections = IndividualConnectionProfileActivity.connectedConnections?.toMutableList()
            IndividualConnectionProfileActivity.connectedConnections = null
            individualOtherConnections = IndividualConnectionProfileActivity.pendingConnections?.toMutableList()
            IndividualConnectionProfileActivity.pendingConnections = null
            refreshConnectionsList()
        }
    }

    override fun onPause() {
        // Pending requests are cancelled when the screen leaves the foreground. Because
        // mutualConnectionsResponse stays null after a cancelled fetch, the next onResume fires
        // the fetch again.
        FutureUtil.cancelAllFutures(familyConnectionsFuture, inviteFamilyFuture, requestConnectionFuture)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        if (isFamilyConnectionRequest) {
            if (mutualConnectionsResponse != null) {
                setLoading(false)
                refreshConnectionsList()
            } else {
                setLoading(true)

                // The family list is fetched on every resume until a response has been stored;
                // MutualConnectionsCallback is given this activity twice, as the activity and as
                // the listener.
                familyConnectionsFuture = FutureUtil.withDefaultTimeout(FamilyApi.getFamilyConnections(familyConnectionRequestId))
                FluentFuture.from(familyConnectionsFuture!!).addCallback(
                    MutualConnectionsCallback(this, this),
                    MoreExecutors.directExecutor()
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from profile screens started by onItemSelected with this shared code are
        // handled; other codes are left to super.
        if (requestCode != this.requestCode) {
            return
        }

        var isDirty = false
        if (isFamilyConnectionRequest) {
            for ((key, value) in familyUpdates) {
                // The update call comes before || so it runs for every entry even after isDirty is
                // true. For example, with three entries where only the first changes a list,
                // isDirty ends true and all three still run.
                isDirty = updateFamilyStatus(key, value) || isDirty
            }
        } else {
            for ((key, value) in individualUpdates) {
                // The stored ConnectionStatus is turned back into a request status, so the same
                // move rules as a fresh invite apply to each individual entry.
                isDirty = updateIndividualStatus(
                    key,
                    value.toRequestStatus(),
                    individualMutualConnections,
                    individualOtherConnections
                ) || isDirty
            }
        }

        if (isDirty) {
            refreshConnectionsList()
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            this.inviteFamilyRequestCode -> {
                // A cancelled dialog or a missing bundle leaves the screen as is, with no loading
                // state.
                if (resultCode != Activity.RESULT_OK || data == null) return
                setLoading(true)
                // The id was stored as a Long by onItemInvite and is narrowed to Int here for the
                // API and for familyId matching.
                val memberId = data.getLong("inviteeIdKey")
                inviteFamilyFuture = FutureUtil.withDefaultTimeout(
                    FamilyApi.inviteFamilyConnection(listOf(memberId.toInt()))
                )
                FluentFuture.from(inviteFamilyFuture!!).addCallback(
                    object : AbstractUICallback<FamilyConnectionOperationResponse>(this) {
                        override fun doOnSuccess(response: FamilyConnectionOperationResponse?) {
                            // A missing status is treated the same as FAILED.
                            if (response?.status == null || response.status === ConnectionOperationStatus.FAILED) {
                                showConnectionError()
                                return
                            }

                            // Only the returned connection whose connectedFamilyId equals the
                            // invited id is applied; a null id is compared as 0. If none matches,
                            // nothing is recorded, but loading still ends below.
                            response.familyConnections?.find { familyConnection ->
                                (familyConnection.connectedFamilyId ?: 0) == memberId.toInt()
                            }?.also { familyConnection ->
                                val status = familyConnection.connectionStatus ?: ConnectionStatus.NOT_CONNECTED
                                // Recording the status in familyUpdates comes before the local
                                // move, so the map is updated even when updateFamilyStatus finds
                                // nothing to change.
                                familyUpdates[memberId.toInt()] = status

                                if (updateFamilyStatus(memberId.toInt(), status)) {
                                    refreshConnectionsList()
                                }
                            }
                            setLoading(false)
                        }

                        override fun doOnFailure(ex: Throwable) {
                            // Each failure path goes through showConnectionError or
                            // showFamilyNotFound instead of setLoading(false) directly.
                            if (ex is NotFamilyMemberException) {
                                showFamilyNotFound()
                            } else {
                                showConnectionError()
                            }
                        }
                    },
                    MoreExecutors.directExecutor())
            }

            this.inviteIndividualRequestCode -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                setLoading(true)
                // onItemInvite stores item.guid under this key, so that value is what is sent as
                // the display name.
                val inviteeDisplayName: String = requireNotNull(data.getString("inviteeDisplayNameKey")) {
                    "DisplayName must not be null."
                }
                requestConnectionFuture = FutureUtil.withDefaultTimeout(
                    UserProfileApi.requestConnection(inviteeDisplayName)
                )
                FluentFuture.from(requestConnectionFuture!!).addCallback(
                    object : AbstractUICallback<IndividualOperationResponse>(this) {
                        override fun doOnSuccess(response: IndividualOperationResponse?) {
                            // A missing response or status returns early through
                            // showConnectionError, whose Unit result satisfies the return.
                            val requestStatus = response?.requestStatus ?: return showConnectionError()

                            // Without a requesteeId the lists cannot be matched, so only the
                            // loading state is cleared.
                            response.requesteeId?.let {
                                if (updateIndividualStatus(
                                        requestStatus = requestStatus,
                                        requesteeId = it,
                                        otherConnections = individualOtherConnections,
                                        mutualConnections = individualMutualConnections)
                                ) {
                                    refreshConnectionsList()
                                }
                            }
                            setLoading(false)

                        }

                        override fun doOnFailure(ex: Throwable) {
                            showConnectionError()
                        }
                    },
                    MoreExecutors.directExecutor()
                )
            }

            else -> {
                super.onResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Only family mode saves state; individual mode has nothing here to restore and relies on the
     * static handoff in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (isFamilyConnectionRequest) {
            outState.putParcelable("mutualConnectionsResponse", mutualConnectionsResponse)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onItemSelected(item: DisplayConnection) {
        if (isFamilyConnectionRequest) {
            // Both update maps are passed on, and the same requestCode is used, so
            // onActivityResult can replay whatever the profile screen recorded.
            startActivityForResult(
                FamilyConnectionProfileActivity.createIntent(
                    context = this,
                    familyId = item.connectId.toInt(),
                    individualUpdates = individualUpdates,
                    familyUpdates = familyUpdates
                ),
                requestCode
            )
        } else {
            // The mutual list is searched first, then the other list, both by userId; if neither
            // matches, the tap does nothing.
            val connection = individualMutualConnections?.find { it.userId == item.connectId }
                ?: individualOtherConnections?.find { it.userId == item.connectId }
            connection?.let {
                startActivityForResult(
                    IndividualConnectionProfileActivity.createIntent(
                        context = this,
                        baseConnection = it,
                        individualUpdates = individualUpdates,
                        familyUpdates = familyUpdates
                    ),
                    requestCode
                )
            }
        }
    }

    override fun onItemInvite(item: DisplayConnection) {
        val data = Bundle()

        val requestCode: Int
        val message: String
        if (item.isIndividual) {
            // Individuals are invited by guid through the display-name key, and families by
            // numeric connectId; onResult reads the same keys.
            data.putString("inviteeDisplayNameKey", item.guid)
            requestCode = this.inviteIndividualRequestCode
            message = getString(R.string.individual_connection_data_disclaimer)
        } else {
            data.putLong("inviteeIdKey", item.connectId)
            requestCode = this.inviteFamilyRequestCode
            message = getString(R.string.family_connection_data_disclaimer)
        }

        // The data bundle rides along with the dialog, and the request code chosen above is the
        // one onResult switches on.
        ConfirmationDialogFragment.showRequestDialogWithData(
            supportFragmentManager,
            TAG,
            requestCode,
            getString(R.string.data_privacy),
            message,
            getString(R.string.lbl_ok),
            getString(R.string.cancel),
            data
        )
    }

    override fun onItemCheckChanged(item: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        // Whether a checkbox may toggle is decided entirely by CommonUtils from the item and its
        // previous state.
        return CommonUtils.canToggleConnection(item, oldState)
    }

    override fun onItemRemove(item: DisplayConnection) {
        // NOP
    }

    private val isFamilyConnectionRequest: Boolean
        get() = familyConnectionRequestId != -1

    /**
     * A fatal error hides the list and shows a dialog tied to finishRequestCode; a non-fatal one
     * only shows a snackbar, leaving the list visible.
     */
    fun showConnectionError(isFatal: Boolean = false) {
        setLoading(false)
        if (isFatal) {
            val connectionsList = getCachedView(ViewIds.connections_list) as RecyclerView
            connectionsList.visibility = View.GONE
            ConfirmationDialogFragment.showErrorWithRequestCode(supportFragmentManager, this, TAG, finishRequestCode)
        } else {
            CommonUtils.createSnackbar(
                this,
                getCachedView(ViewIds.root_layout) as FrameLayout,
                getString(R.string.we_encountered_an_error),
                R.color.old_red
            ).show()
        }
    }

    /**
     * The loading view and the list are always shown in opposite states. setCoinsUpdated gets the
     * inverse of isLoading.
     */
    fun setLoading(isLoading: Boolean) {
        setCoinsUpdated(!isLoading)

        val loadingView = FragmentLookup.findView(supportFragmentManager, ViewIds.loading_view, "loading_view")
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        val connectionsList = getCachedView(ViewIds.connections_list) as RecyclerView
        connectionsList.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    fun refreshConnectionsList() {
        // The adapter is fully cleared and refilled with the family groups first, then the
        // individual groups. Each mode fills only one pair, so the other pair is passed as null.
        connectionsAdapter.clearAll()
        connectionsAdapter.addFamilyGroup(mutualConnectionsResponse?.mutualConnections, getString(R.string.mutual_connections))
        connectionsAdapter.addFamilyGroup(mutualConnectionsResponse?.otherConnections, getString(R.string.other_connections))
        connectionsAdapter.addIndividualGroup(individualMutualConnections, getString(R.string.mutual_connections))
        connectionsAdapter.addIndividualGroup(individualOtherConnections, getString(R.string.other_connections))
    }

    private fun updateIndividualStatus(
        requesteeId: Long,
        requestStatus: IndividualRequestStatus,
        mutualConnections: MutableList<IndividualConnection>?,
        otherConnections: MutableList<IndividualConnection>?
    ): Boolean {
        // Returns false when either list is null, which is the case in family mode.
        if (mutualConnections == null || otherConnections == null) {
            return false
        }

        // Accepted requests move into the mutual list, all others move out of it.
        val (sourceList, targetList) =
            if (requestStatus == IndividualRequestStatus.ACCEPTED) otherConnections to mutualConnections
            else mutualConnections to otherConnections

        val index = sourceList.indexOfFirst { it.userId == requesteeId }
        if (index == -1) {
            return false
        }

        // The copy replaces the entry in place first, so the status saved in individualUpdates is
        // the overridden one.
        sourceList[index] = sourceList[index].copy(connectionStatusOverride = requestStatus.asConnectionStatus(requesteeId))
        val connection = sourceList[index]
        connection.userId?.let { individualUpdates[it] = connection.connectionStatus }
        targetList.add(sourceList.removeAt(index))
        return true
    }

    /**
     * Works on copies of both family lists and swaps in a new response only when it differs by
     * equals from the old one, which is what the returned dirty flag reports.
     */
    private fun updateFamilyStatus(familyId: Int, status: ConnectionStatus): Boolean {
        var isDirty = false

        val updatedMutualConnections = mutualConnectionsResponse?.mutualConnections?.toMutableList()
        val updatedOtherConnections = mutualConnectionsResponse?.otherConnections?.toMutableList()

        val mutualIndex = updatedMutualConnections?.indexOfFirst { it.familyId == familyId }
        if (mutualIndex != null && mutualIndex != -1 && updatedMutualConnections != null) {
            // An entry in the mutual list always gets the new status but moves to the other list
            // only when the status is not connected.
            updatedMutualConnections[mutualIndex] = updatedMutualConnections[mutualIndex].copy(connectionStatusOverride = status)

            // Check if it belongs to the other collection.
            if (!status.isConnected() && updatedOtherConnections != null) {
                // The moved entry is appended to the end of the other list.
                updatedOtherConnections.add(updatedMutualConnections.removeAt(mutualIndex))
            }
        } else {
            val otherIndex = updatedOtherConnections?.indexOfFirst { it.familyId == familyId }
            if (otherIndex != null && otherIndex != -1 && updatedOtherConnections != null) {
                // An entry in the other list moves to the mutual list only when the new status is
                // connected.
                updatedOtherConnections[otherIndex] = updatedOtherConnections[otherIndex].copy(connectionStatusOverride = status)

                // Check if it belongs to the other collection.
                if (status.isConnected() && updatedMutualConnections != null) {
                    updatedMutualConnections.add(updatedOtherConnections.removeAt(otherIndex))
                }
            }
        }

        // The constructor takes the other list first, then the mutual list.
        val updatedResponse = MutualConnectionListResponse(updatedOtherConnections, updatedMutualConnections)
        // With no stored response, the rebuilt response holds two nulls and is compared against
        // null.
        if (updatedResponse != mutualConnectionsResponse) {
            mutualConnectionsResponse = updatedResponse
            isDirty = true
        }

        return isDirty
    }

    /**
     * Views are looked up once and kept in a map created on first use. A null lookup is not kept,
     * because getOrPut treats a stored null as absent and calls findViewById again.
     */
    fun getCachedView(viewId: Int): View? {
        // Lazy init
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }

    companion object {
        private val TAG = MutualConnectionsActivity::class.java.simpleName

        fun createFamilyIntent(
            context: Context,
            familyName: String,
            familyConnectionRequestId: Int,
            individualUpdates: HashMap<Long, ConnectionStatus>,
            familyUpdates: HashMap<Int, ConnectionStatus>): Intent {

            // Setting familyConnectionRequestId is what selects family mode in the new activity.
            val intent = createIntent(context, MutualConnectionsActivity::class.java, individualUpdates, familyUpdates)
            intent.putExtra("familyConnectionRequestId", familyConnectionRequestId)
            intent.putExtra("nameKey", familyName)
            return intent
        }

        fun createIndividualIntent(
            context: Context,
            name: String,
            individualUpdates: HashMap<Long, ConnectionStatus>,
            familyUpdates: HashMap<Int, ConnectionStatus>,
            mutualConnections: List<IndividualConnection>,
            otherConnections: List<IndividualConnection>): Intent {

            // The lists go into static fields instead of extras. They must be set by this call
            // before the activity's onCreate runs, which reads and clears them.
            val intent = createIntent(context, MutualConnectionsActivity::class.java, individualUpdates, familyUpdates)
            IndividualConnectionProfileActivity.connectedConnections = mutualConnections
            IndividualConnectionProfileActivity.pendingConnections = otherConnections
            intent.putExtra("nameKey", name)
            return intent
        }
    }
}
