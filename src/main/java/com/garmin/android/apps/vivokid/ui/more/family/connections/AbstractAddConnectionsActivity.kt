/*
 * Base for add-connection search screens: it shows search results state, sends connection invites
 * and collects status changes made in opened profiles. onCreate must run first, since it assigns
 * the ViewModel that every other callback uses and restores the two update maps. onResume observes
 * the ViewModel's search results and requesting flag to drive the error, empty and loading states.
 * Tapping invite opens a confirmation dialog whose bundle carries the ids; on RESULT_OK, onResult
 * calls requestConnection or inviteFamily. Selecting a row opens a profile for result; the status
 * maps it returns are merged, pushed to the ViewModel, saved with instance state and handed to the
 * caller on back.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.family.connection.handlers.DisplayConnectionListener as ConnectionActionListener
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.connections.ConnectionStatus
import com.garmin.android.apps.vivokid.ui.controls.TriStateCheckbox
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import app.util.CommonUtils

/**
 * Abstract base class that launches family or individual profiles from the search results
 * and shows invite dialogs to request connections to other families or individuals.
 */
abstract class AbstractAddConnectionsActivity : AbstractBannerActivity(), ConnectionActionListener {

    companion object {
        private val TAG = AbstractAddConnectionsActivity::class.java.simpleName
    }

    /**
     * Each code comes from nextId; two codes mark profile activity results and two mark dialog
     * results, so one request type is not taken for another.
     */
    private val familyProfileRequestCode = nextId()
    private val individualProfileRequestCode = nextId()
    private val familyDialogRequestCode = nextId()
    private val individualDialogRequestCode = nextId()
    /**
     * Individual updates are keyed by Long ids and family updates by Int ids. Each map stays null
     * until a profile returns a map or saved state restores one.
     */
    private var individualConnectionUpdates: HashMap<Long, ConnectionStatus>? = null
    private var familyConnectionUpdates: HashMap<Int, ConnectionStatus>? = null
    /**
     * Subclass hooks that the observers and onResult call to show loading and empty states.
     */
    abstract fun setLoading(loading: Boolean)
    abstract fun showEmptyState(empty: Boolean)


    /**
     * Expects the layout to contain a FrameLayout with id root_layout to anchor the snackbar.
     */
    open fun showErrorSnackbar() {
        val snackbar = CommonUtils.showSnackbar(
            this,
            findViewById<FrameLayout>(R.id.root_layout),
            getString(R.string.we_encountered_an_error),
            R.color.old_red
        )
        snackbar.show()
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAbstractAddConnectionsViewModel: AbstractAddConnectionsViewModel

    /**
     * Called when the check box of a row is pressed.
     *
     * @param connection The [DisplayConnection] associated with this row.
     * @param oldState The previous [TriStateCheckbox.TriState] of the check box.
     * @return Whether [CommonUtils.canToggleConnection] allows the change.
     */
    override fun onItemCheckChanged(connection: DisplayConnection, oldState: TriStateCheckbox.TriState): Boolean {
        return CommonUtils.canToggleConnection(connection, oldState)
    }

    /**
     * Not supported on this list.
     */
    override fun onItemRemove(connection: DisplayConnection) {
        return
    }

    /**
     * The invite button of a search result row was clicked. Display
     * a dialog to request a connection.
     *
     * @param connection The [DisplayConnection] associated with this row.
     */
    override fun onItemInvite(connection: DisplayConnection) {
        val requestData = Bundle()
        // The branch picks the bundle contents and request code: an individual carries its guid
        // and connectId, a family only its connectId. onResult uses the request code to choose
        // which ViewModel call to make.
        if (connection.isIndividual) {
            requestData.putString("inviteeIndividualDisplayNameKey", connection.guid)
            requestData.putLong("inviteeIndividualIdKey", connection.connectId)
            ConfirmationDialogFragment.showRequestDialogWithData(
                supportFragmentManager,
                TAG,
                individualDialogRequestCode,
                getString(R.string.data_privacy),
                getString(R.string.individual_connection_data_disclaimer),
                getString(R.string.lbl_ok),
                getString(R.string.cancel),
                requestData)
        } else {
            requestData.putLong("inviteeFamilyIdKey", connection.connectId)
            ConfirmationDialogFragment.showRequestDialogWithData(
                supportFragmentManager,
                TAG,
                familyDialogRequestCode,
                getString(R.string.data_privacy),
                getString(R.string.family_connection_data_disclaimer),
                getString(R.string.lbl_ok),
                getString(R.string.cancel),
                requestData)
        }
    }

    /**
     * Updates the connection statuses with the changes returned from a connection profile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than the two profile codes get no handling here beyond the super
        // call.
        when (requestCode) {
            // Update result associated with individual list
            individualProfileRequestCode -> {
                // The as? cast yields null when the extra is missing or of another type. Each
                // profile result is merged into the stored map, so updates from profiles opened
                // earlier are kept.
                val returnCollection = data?.getSerializableExtra("IndividualConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Long, ConnectionStatus>
                returnCollection?.let { individualConnectionUpdates = (individualConnectionUpdates ?: HashMap()).apply { putAll(it) } }
                // An empty map is skipped; each entry updates one status in the ViewModel, so
                // visible rows reflect changes made in the profile.
                returnCollection?.takeIf { it.isNotEmpty() }?.forEach {
                    mAbstractAddConnectionsViewModel.updateIndividualStatus(it.key, it.value)
                }
            }
            familyProfileRequestCode -> {
                // Same merge and update pattern as the individual branch, but with Int keys.
                val returnCollection = data?.getSerializableExtra("FamilyConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Int, ConnectionStatus>
                returnCollection?.let { familyConnectionUpdates = (familyConnectionUpdates ?: HashMap()).apply { putAll(it) } }
                returnCollection?.takeIf { it.isNotEmpty() }?.forEach {
                    mAbstractAddConnectionsViewModel.updateFamilyStatus(it.key, it.value)
                }
            }
        }
    }

    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("AddConnectionsActivity_individualConnectionUpdatesKey", individualConnectionUpdates)
        resultIntent.putExtra("FamilyConnectionProfileActivity_connectionUpdatesKey", familyConnectionUpdates)
        // Always returns RESULT_OK, even when no profile changed anything; in that case both
        // extras are null.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this activity and outlives configuration changes, so search
        // results persist; the update maps are restored from the bundle instead.
        val viewModelProvider = ViewModelProviders.of(this)
        mAbstractAddConnectionsViewModel = viewModelProvider[AbstractAddConnectionsViewModel::class.java]
        individualConnectionUpdates =
            savedInstanceState?.getSerializable("AddConnectionsActivity_individualConnectionUpdatesKey") as? HashMap<Long, ConnectionStatus>
        familyConnectionUpdates =
            savedInstanceState?.getSerializable("FamilyConnectionProfileActivity_connectionUpdatesKey") as? HashMap<Int, ConnectionStatus>
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached through reObserve on every resume. An error shows either the
        // family-not-found view or a snackbar, and then clearError is called. With no error, the
        // empty state appears only when the result is null; a non-null result hides it even if its
        // lists are empty.
        CommonUtils.reObserve(mAbstractAddConnectionsViewModel.getSearchResults(), this, Observer {
            val result = it
            if (result?.error != null) {
                if (result.error is NotFamilyMemberException) {
                    showFamilyNotFound()
                } else {
                    showErrorSnackbar()
                }
                mAbstractAddConnectionsViewModel.clearError()
            } else {
                showEmptyState(result == null)
            }
        })

        CommonUtils.reObserve(mAbstractAddConnectionsViewModel.getRequesting(), this, Observer {
            // A null requesting value is treated as not loading.
            setLoading(it ?: false)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys match the ones onCreate reads, so merged updates survive process death and
        // recreation.
        outState.putSerializable("AddConnectionsActivity_individualConnectionUpdatesKey", individualConnectionUpdates)
        outState.putSerializable("FamilyConnectionProfileActivity_connectionUpdatesKey", familyConnectionUpdates)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            individualDialogRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null bundle ends handling silently, without starting a request.
                        val bundle = data ?: return
                        // A missing display name throws. A missing id would read as 0, because
                        // Bundle.getLong defaults to 0.
                        val displayName = bundle.getString("inviteeIndividualDisplayNameKey") ?: throw IllegalArgumentException("DisplayName must not be null.")
                        val id = bundle.getLong("inviteeIndividualIdKey")
                        setLoading(true)
                        mAbstractAddConnectionsViewModel.requestConnection(displayName, id)
                    }
                }
            }
            familyDialogRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val bundle = data ?: return
                        // The family id is stored as a long in onItemInvite
                        val id = bundle.getLong("inviteeFamilyIdKey").toInt()
                        setLoading(true)
                        mAbstractAddConnectionsViewModel.inviteFamily(id)
                    }
                }
            }
            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Handle selection changes on a row by navigating to the corresponding individual or family profile.
     *
     * @param connection     The connection associated with this row.
     */
    override fun onItemSelected(connection: DisplayConnection) {
        if (connection.isIndividual) {
            // Looks up the first individual in the current search results whose displayName equals
            // the row's guid. If there are no results or no match, nothing is launched.
            mAbstractAddConnectionsViewModel.getSearchResults().value?.result?.searchedIndividuals?.individuals?.firstOrNull { it.displayName == connection.guid }?.let { individual ->
                val intent = IndividualConnectionProfileActivity.createIntent(this, individual)
                startActivityForResult(intent, individualProfileRequestCode)
            }
        } else {
            // The connectId is converted to Int, which matches the Int keys of
            // familyConnectionUpdates.
            val intent = FamilyConnectionProfileActivity.createIntent(this, connection.connectId.toInt())
            startActivityForResult(intent, familyProfileRequestCode)
        }
    }
}
