package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.family.connection.handlers.FamilyProfileLaunchListener
import app.family.connection.handlers.IndividualDataPrivacyClickListener
import app.family.connection.handlers.IndividualPrivacyLinkClickListener
import app.family.connection.handlers.IndividualProfileActionClickListener
import app.family.connection.handlers.IndividualProfileCancelClickListener
import app.family.connection.handlers.IndividualProfileClickListener
import app.family.connection.handlers.IndividualProfileRefreshListener
import app.family.connection.handlers.IndividualProfileViewModelFactory
import app.family.connection.handlers.MutualConnectionsClickListener
import app.family.connection.handlers.MutualConnectionsClickListener2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnection
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualConnectionBase
import com.garmin.android.apps.vivokid.network.response.connections.individual.IndividualPublicProfile
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import kotlinx.android.synthetic.main.activity_individual_connection_profile.*
import app.util.showSnackbar

private const val CONNECTION_KEY = "individualConnectionKey"
private const val FROM_CHALLENGE_KEY = "fromChallengeKey"

/**
 * Profile of one individual connection: name, location, connection status with its
 * connect/accept/decline/cancel buttons, the person's family and their connections.
 * Status changes are recorded in the individual and family update maps handed back to the caller.
 */
class IndividualConnectionProfileActivity : ConnectionProfileBaseActivity() {
    @JvmField val acceptRequestCode = nextId()
    @JvmField val removeRequestCode = nextId()

    lateinit var mViewModel: IndividualConnectionProfileViewModel
    var fromChallenge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The connection is required; a launch without it is a programming error.
        val connection = intent.getParcelableExtra<IndividualConnectionBase>(CONNECTION_KEY)
            ?: throw IllegalArgumentException("individual connection must be supplied")
        fromChallenge = intent.getBooleanExtra(FROM_CHALLENGE_KEY, false)

        setContentView(R.layout.activity_individual_connection_profile)
        initStandardToolbar(getString(R.string.profile), R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        mViewModel = ViewModelProvider(this, IndividualProfileViewModelFactory(connection))
            .get(IndividualConnectionProfileViewModel::class.java)
        // A view model made for this screen starts from the status the caller's connection carries.
        if (savedInstanceState == null) mViewModel.connectionStatus = connection.connectionStatus

        basic_profile_info.inviteClickListener = IndividualDataPrivacyClickListener(this)
        basic_profile_info.acceptClickListener = IndividualPrivacyLinkClickListener(this)
        basic_profile_info.declineClickListener = View.OnClickListener { mViewModel.declineConnection() }
        basic_profile_info.cancelClickListener = View.OnClickListener { mViewModel.endConnection() }
        remove_connection_button.setOnClickListener {
            showLoading(true)
            mViewModel.endConnection()
        }
        error_retry_button.setOnClickListener(IndividualProfileClickListener(this))
        family_retry_button.setOnClickListener(IndividualProfileActionClickListener(this))
        family_error_text.setOnClickListener(IndividualProfileCancelClickListener(this))
        connections_row.setOnClickListener(MutualConnectionsClickListener(ConnectionActionHolder(this)))

        val profileHolder = ProfileHolder(this)
        mViewModel.getProfile().observe(this, Observer { result ->
            when {
                result == null -> showLoading(true)
                result.error != null -> showError()
                else -> profileHolder.bindProfile(result.result)
            }
        })
        mViewModel.getFamilyConnection().observe(this, Observer { result ->
            profileHolder.bindFamily(result?.result?.familyInfo?.name, result?.error != null)
        })
        mViewModel.getConnections().observe(this, Observer { result ->
            if (result?.result != null) {
                bindConnections()
            }
        })
        mViewModel.getOperations().observe(this, Observer { result ->
            if (result != null) {
                onOperationFinished(result.error)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (mViewModel.getProfile().value?.result == null) {
            reloadProfile(this)
        }
        if (!fromChallenge && mViewModel.getFamilyConnection().value == null) {
            reloadFamily(this)
        }
    }

    fun showLoading(loading: Boolean) {
        setInteractionEnabled(!loading)
        loading_view.visibility = if (loading) View.VISIBLE else View.GONE
        scroll_view.visibility = if (loading) View.GONE else View.VISIBLE
        error_view.visibility = View.GONE
    }

    fun showError() {
        showLoading(false)
        scroll_view.visibility = View.GONE
        error_view.visibility = View.VISIBLE
    }

    /**
     * Binds the status buttons; the remove button shows only for a connected person.
     */
    fun bindStatus() {
        val status = mViewModel.connectionStatus
        basic_profile_info.bindStatus(status, true)
        remove_connection_button.visibility = if (status.isConnected()) View.VISIBLE else View.GONE
    }

    fun bindConnections() {
        val connected = mViewModel.connectedConnections()
        val others = mViewModel.unconnectedConnections()
        familyConnectionsStore = connected
        individualConnectionsStore = others
        if (connected.isEmpty() && others.isEmpty()) {
            connections_row.visibility = View.GONE
        } else {
            connections_stack.setIndividualConnections(connected, others)
            connections_stack.setOnClickListener(MutualConnectionsClickListener2(this, connected, others))
            connections_row.visibility = View.VISIBLE
        }
    }

    /**
     * Records the new status for the caller, or tells the user the operation failed.
     */
    fun onOperationFinished(error: Throwable?) {
        showLoading(false)
        if (error != null) {
            showSnackbar(root_layout, getString(R.string.we_encountered_an_error), R.color.old_red).show()
            mViewModel.clearValues()
        } else {
            val userId = mViewModel.userId
            if (userId != 0L) {
                individualUpdates[userId] = mViewModel.connectionStatus
            }
        }
        bindStatus()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            acceptRequestCode -> if (resultCode == Activity.RESULT_OK) {
                showLoading(true)
                mViewModel.acceptConnection()
            }
            removeRequestCode -> if (resultCode == Activity.RESULT_OK) {
                showLoading(true)
                mViewModel.requestConnection()
            }
            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen opened from here may have changed this person's status.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            individualUpdates[mViewModel.userId]?.let {
                if (it != mViewModel.connectionStatus) {
                    mViewModel.refreshConnectionStatus()
                }
            }
        }
    }

    /**
     * Binds the profile part of the screen and the links that open the family and the privacy text.
     */
    class ProfileHolder(@JvmField val activity: IndividualConnectionProfileActivity) {

        fun bindProfile(profile: IndividualPublicProfile?) {
            activity.apply {
                profile_name_text.text = profile?.fullName ?: mViewModel.individualConnection.name
                profile_location_text.text = profile?.location
                profile_location_text.visibility = if (profile?.location.isNullOrBlank()) View.GONE else View.VISIBLE
                privacy_link.setOnClickListener(View.OnClickListener(IndividualProfileRefreshListener(this@ProfileHolder)))
                bindStatus()
                showLoading(false)
                mViewModel.fetchConnections()
            }
        }

        fun bindFamily(familyName: String?, failed: Boolean) {
            activity.apply {
                family_row.visibility = if (familyName == null && !failed) View.GONE else View.VISIBLE
                family_name_text.text = familyName
                family_error_text.visibility = if (failed) View.VISIBLE else View.GONE
                family_retry_button.visibility = if (failed) View.VISIBLE else View.GONE
                family_row.setOnClickListener(View.OnClickListener(FamilyProfileLaunchListener(this@ProfileHolder)))
            }
        }
    }

    /**
     * Gives the connection actions (opening the mutual connections) their activity.
     */
    class ConnectionActionHolder(@JvmField val activity: IndividualConnectionProfileActivity)

    companion object {
        const val TAG = "IndividualConnectionProfileActivity"

        /** Lists handed to MutualConnectionsActivity by createIndividualIntent; it reads and clears them. */
        var connectedConnections: List<IndividualConnection>? = null
        var pendingConnections: List<IndividualConnection>? = null

        /** The shown person's connected and not connected connections, kept for the mutual connections screen. */
        var familyConnectionsStore: List<IndividualConnection>? = null
        var individualConnectionsStore: List<IndividualConnection>? = null

        @JvmStatic
        fun getViewModel(activity: IndividualConnectionProfileActivity) = activity.mViewModel

        @JvmStatic
        fun reloadProfile(activity: IndividualConnectionProfileActivity) {
            activity.showLoading(true)
            activity.mViewModel.fetchProfile()
        }

        @JvmStatic
        fun reloadFamily(activity: IndividualConnectionProfileActivity) {
            activity.mViewModel.fetchFamilies()
        }

        @JvmStatic
        fun showPrivacyDialog(activity: IndividualConnectionProfileActivity) {
            ConfirmationDialogFragment.showMessageWithPositive(activity.supportFragmentManager,
                activity.getString(R.string.data_privacy),
                activity.getString(R.string.individual_connection_data_disclaimer),
                activity.getString(R.string.lbl_ok))
        }

        fun createIntent(
            context: Context,
            baseConnection: IndividualConnectionBase,
            individualUpdates: HashMap<Long, ConnectionStatus> = HashMap(),
            familyUpdates: HashMap<Int, ConnectionStatus> = HashMap(),
            fromChallenge: Boolean = false
        ): Intent {
            val intent = ConnectionProfileBaseActivity.createIntent(context, IndividualConnectionProfileActivity::class.java, individualUpdates, familyUpdates)
            intent.putExtra(CONNECTION_KEY, baseConnection)
            intent.putExtra(FROM_CHALLENGE_KEY, fromChallenge)
            return intent
        }
    }
}
