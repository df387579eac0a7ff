/*
 * Reads the device's contact email addresses and searches them for users and families to connect
 * with, asking for contacts access first when needed. onCreate reads the connection type from the
 * intent, sets up the views and starts a search only when access is already granted and no result
 * is held yet. The connect button asks for READ_CONTACTS with request code 3; the answer either
 * starts a search or, when no rationale can be shown, opens a dialog that leads to the system
 * settings. Results reach the activity through observers registered in onResume and are handed to
 * the base class's add-connections view model. setLoading then picks between the list, the empty
 * layout and the access prompt, using hasContactsPermission and those search results.
 */
package com.garmin.android.apps.vivokid.ui.more.family.connections

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DialogResultListener
import app.family.connection.handlers.ConnectionListAdapter
import app.family.connection.handlers.DisplayConnectionListener
import app.util2.FutureResult
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledButton
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import app.util.addItemDefaults
import app.util.observeLiveData
import app.util.showSnackbar

class SocialConnectionsActivity : AbstractAddConnectionsActivity(), DisplayConnectionListener, DialogResultListener {
    private lateinit var mViewModel: SocialConnectionsViewModel
    private lateinit var mAdapter: ConnectionListAdapter
    private lateinit var mConnectionType: SocialConnectionType
    private var hasContactsPermission = false
    /**
     * Request code that onResult compares against, so the settings dialog's answer is told apart
     * from other dialog results, which go on to super.
     */
    private val dialogRequestCode = nextId()

    enum class SocialConnectionType {
        Contacts
    }

    companion object IntentFactory {
        /**
         * Set once, when the companion object is first used, so onCreateOptionsMenu and
         * onOptionsItemSelected compare against the same id.
         */
        val disconnectItemId: Int = View.generateViewId()

        /**
         * The enum is stored as a Serializable extra under "socialTypeKey", which is the key
         * onCreate reads back.
         */
        fun createIntent(context: Context, type: SocialConnectionType): Intent {
            val intent = Intent(context, SocialConnectionsActivity::class.java)
            intent.putExtra("socialTypeKey", type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_connections)

        // If an intent lacks this extra, the cast throws, so the activity must be started with an
        // intent built by createIntent.
        mConnectionType = intent.getSerializableExtra("socialTypeKey") as SocialConnectionType
        mViewModel = ViewModelProviders.of(this).get(SocialConnectionsViewModel::class.java)

        val titleTextKey: Int
        val titleTextId: Int
        val logoDrawableId: Int
        // Each when on mConnectionType lists every constant; a new constant needs its own branch
        // here, or the three vals are not definitely assigned.
        when (mConnectionType) {
            SocialConnectionType.Contacts -> {
                titleTextKey = R.string.your_contacts
                titleTextId = R.string.find_your_contacts
                logoDrawableId = R.drawable.ic_addressbook
            }
        }

        initStandardToolbar(getString(titleTextKey), R.drawable.ic_back_android)
        findViewById<StyledTextView>(R.id.social_connections_title)
                .apply { setText(titleTextId) }
        findViewById<ImageView>(R.id.social_connections_logo)
                .apply { setImageResource(logoDrawableId) }

        // The !! throws if the layout has no loading_view fragment; setLoading relies on the same
        // fragment.
        supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.visibility =
                View.GONE

        mAdapter = ConnectionListAdapter(this)
        findViewById<RecyclerView>(R.id.social_connections_list)
                .apply {
                    adapter = mAdapter
                    layoutManager = mAdapter.createLayoutManager()
                }

        mViewModel = ViewModelProviders.of(this).get(SocialConnectionsViewModel::class.java)
        // check for permissions

        refreshContactsState()

        // Runs after refreshContactsState, so the title, button, list and empty layout match the
        // permission state that was just read.
        setLoading(false)

        // The view model survives configuration changes, so a non-null result means a search
        // already ran and is not repeated.
        if (hasContactsPermission && mViewModel.results.value == null) {
            when (mConnectionType) {
                SocialConnectionType.Contacts -> mViewModel.searchEmails(loadEmailAddresses())
            }
        }
        when (mConnectionType) {
            SocialConnectionType.Contacts -> findViewById<StyledButton>(R.id.connect_to_contacts_button)
                    .setOnClickListener {
                        // The request code 3 must match the check in onRequestPermissionsResult,
                        // or the grant is never acted on.
                        ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_CONTACTS),
                                3
                        )
                    }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (hasContactsPermission && mConnectionType != SocialConnectionType.Contacts && menu != null) {
            // create disconnect menu item
            menu.addItemDefaults(this, disconnectItemId, 0, getString(R.string.disconnect))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Choosing disconnect reads the permission again and redraws the views; clearing results
        // happens inside refreshContactsState only when access is gone.
        return if (item.itemId == disconnectItemId) {
            refreshContactsState()
            setLoading(false)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            // grantResults can be empty when the request is interrupted, so that case falls
            // through to the denied branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                refreshContactsState()
                // hasContactsPermission is refreshed first, so the later setLoading(false) shows
                // the list or the "none found" text instead of the prompt.
                val emails = loadEmailAddresses()
                mViewModel.searchEmails(emails)
            } else {
                // without a rationale to show, offer a dialog that leads to the app settings
                if (!(permissions.isNotEmpty()
                                && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])
                                )
                ) {
                    // Shown when the rationale check is false, as after a "don't ask again"
                    // denial; the negative button leads to settings through onResult.
                    ConfirmationDialogFragment.showRequestDialogWithNegative(
                            supportFragmentManager, SocialConnectionsActivity::class.java.simpleName,
                            dialogRequestCode, getString(R.string.permission_needed),
                            getString(R.string.go_to_settings_to, getString(R.string.app_name)),
                            getString(R.string.lbl_ok), getString(R.string.settings_title))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Results go to the shared add-connections view model. A not-family-member error is cleared
        // after handling so that a redelivery of the same value does not trigger it again.
        observeLiveData(mViewModel.results, this, Observer<FutureResult<SocialConnectionsViewModel.ConnectionsResults>> {
            // After clearResults the value is null, so it?.error is null and the null value
            // reaches applyResults through the else branch.
            when (it?.error) {
                is NotFamilyMemberException -> {
                    showFamilyNotFound()
                    it?.error = null
                }
                else -> mAbstractAddConnectionsViewModel.applyResults(it)
            }
        })

        observeLiveData(mViewModel.loading, this, Observer<Boolean> {
            // A null loading value counts as not loading.
            setLoading(it ?: false)
        })
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        if (requestCode == dialogRequestCode) {
            if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
                // BUTTON_NEGATIVE is the settings choice of the dialog built in
                // onRequestPermissionsResult; a positive answer just closes it.
                startActivityForResult(Intent(Settings.ACTION_APPLICATION_SETTINGS), 0)
            }
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Interaction is turned off for the whole time the loading view is shown.
        setInteractionEnabled(!loading)

        supportFragmentManager.findFragmentById(R.id.loading_view)!!.view?.visibility =
                if (loading) View.VISIBLE else View.GONE

        // While loading, the list and the empty layout are hidden, so only the loading view is
        // visible.
        if (loading) {
            findViewById<RelativeLayout>(R.id.social_empty_layout).apply { visibility = View.GONE }
            findViewById<RecyclerView>(R.id.social_connections_list).apply { visibility = View.GONE }
        } else {
            // The title and the invitation text appear only without access; with access, the
            // description changes to the "none of your contacts" text, shown within the empty
            // layout.
            findViewById<StyledTextView>(R.id.social_connections_title).apply {
                visibility = if (hasContactsPermission) View.GONE else View.VISIBLE
            }
            findViewById<StyledTextView>(R.id.social_connections_description).apply {
                text = if (!hasContactsPermission) {
                    when (mConnectionType) {
                        SocialConnectionType.Contacts -> getString(R.string.connect_with_your_contacts, getString(R.string.app_name))
                    }
                } else {
                    when (mConnectionType) {
                        SocialConnectionType.Contacts -> getString(R.string.none_of_your_contacts)
                    }
                }
            }
            findViewById<StyledButton>(R.id.connect_to_contacts_button).apply {
                // The connect button is visible only for the Contacts type while access is
                // missing.
                visibility = if (mConnectionType != SocialConnectionType.Contacts || hasContactsPermission)
                    View.GONE
                else
                    View.VISIBLE
            }

            // True only with access and at least one individual or family; for example, 0
            // individuals and 2 families make it true, so the list shows and the empty layout
            // hides.
            val hasConnections = hasContactsPermission &&
                    (((mAbstractAddConnectionsViewModel.getSearchResults().value?.result?.searchedIndividuals?.individuals?.size) ?: 0) > 0 ||
                            ((mAbstractAddConnectionsViewModel.getSearchResults().value?.result?.searchedFamilies?.families?.size) ?: 0) > 0)

            findViewById<RecyclerView>(R.id.social_connections_list).apply {
                visibility = if (hasConnections)
                    View.VISIBLE
                else
                    View.GONE
            }

            findViewById<RelativeLayout>(R.id.social_empty_layout).apply {
                visibility = if (hasConnections)
                    View.GONE
                else
                    View.VISIBLE
            }
        }
    }

    override fun showErrorSnackbar() {
        showSnackbar(
                this@SocialConnectionsActivity,
                findViewById<ConstraintLayout>(R.id.root_layout),
                getString(R.string.we_encountered_an_error), R.color.old_red).show()
    }

    /**
     * Both lists go to the adapter even when null; loading ends once at least one list is present,
     * even if it is empty.
     */
    override fun showEmptyState(notFamilyMember: Boolean) {
        val individuals = mAbstractAddConnectionsViewModel.getSearchResults().value?.result?.searchedIndividuals
        val families = mAbstractAddConnectionsViewModel.getSearchResults().value?.result?.searchedFamilies
        mAdapter.showSearchResults(families, individuals, notFamilyMember)
        if (individuals?.individuals != null || families?.families != null) {
            // Posting false reaches the loading observer from onResume, which calls
            // setLoading(false) to choose the list or the empty layout.
            mViewModel.hideLoading()
        }
    }

    /**
     * Queries email rows with non-empty addresses, sorted so contacts whose display name has no
     * '@' come first, then by name, then by address ignoring case; returns them in that order
     * without case-insensitive duplicates.
     */
    private fun loadEmailAddresses(): Array<String> {
        val emails = mutableListOf<String>()
        val checked = hashSetOf<String>()
        val cr = contentResolver
        val PROJECTION = arrayOf(
                ContactsContract.CommonDataKinds.Email.ADDRESS
        )
        val cur = cr.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION,
                ContactsContract.CommonDataKinds.Email.ADDRESS + " NOT LIKE ''", null,
                "CASE WHEN "
                        + ContactsContract.Contacts.DISPLAY_NAME
                        + " NOT LIKE '%@%' THEN 1 ELSE 2 END, "
                        + ContactsContract.Contacts.DISPLAY_NAME
                        + ", " + ContactsContract.CommonDataKinds.Email.ADDRESS
                        + " COLLATE NOCASE")

        // With no cursor an empty array is returned, and callers still pass it to searchEmails.
        if (cur == null) {
            Log.e(SocialConnectionsActivity::class.java.simpleName,
                    "Couldn't get email list for connections, cursor is null")
            return arrayOf()
        }

        if (cur.moveToFirst()) {
            do {
                // Column 0 is the address, the only column in PROJECTION.
                val emlAddr: String = cur.getString(0)
                // addresses are deduplicated case-insensitively, keeping the first spelling
                if (checked.add(emlAddr.toLowerCase())) {
                    emails.add(emlAddr)
                }
            } while (cur.moveToNext())
        }
        cur.close()
        return emails.toTypedArray()
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again with the new flag, and results are
     * cleared once access is gone, so contacts found earlier are not shown.
     */
    private fun refreshContactsState() {
        when (mConnectionType) {
            SocialConnectionType.Contacts -> {
                hasContactsPermission = ContextCompat.checkSelfPermission(this@SocialConnectionsActivity, Manifest.permission.READ_CONTACTS) ==
                        PackageManager.PERMISSION_GRANTED
                invalidateOptionsMenu()
                if (!hasContactsPermission) {
                    mViewModel.clearResults()
                }
            }
        }
    }
}
