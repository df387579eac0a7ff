/*
 * Shows and edits the family's details on a screen that looks different for the admin and for a
 * guardian. Header text comes from the shared CurrentFamily state, overlaid by any name or
 * location edit that is still waiting on the server, and updateHeader redraws it after each
 * change. Name and location edits go through the view model, whose result observers (attached in
 * onResume) commit or reject them in handleEditResult. Other actions open child screens with
 * request codes, and onActivityResult routes their results back into header refreshes, family
 * reloads or family deletion. A loading overlay replaces the content while any view model
 * operation runs.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.cache.db.KidCache
import app.family.editors.ConnectionListClickListener
import app.family.editors.EditGuardianClickListener
import app.family.editors.FamilyManagementActionClickListener
import app.family.editors.FamilyManagementDisableClickListener
import app.family.editors.FamilyManagementEnableClickListener
import app.family.editors.FamilyNameEditorListener
import app.family.editors.FamilyNameFocusListener
import app.family.editors.InviteGuardianClickListener
import app.family.editors.LocationEditorListener
import app.family.editors.LocationFocusListener
import app.family.editors.RevokeConsentClickListener
import app.family.editors.VisibilityDisclaimerClickListener
import app.ids.ViewIds
import app.managers.VivokidSettingManager.performSignOut
import app.ui.dialog.DialogResultListener
import app.util2.Family2 as CurrentFamily
import app.util2.FutureUtil
import app.util2.ViewUtils
import app.util.CommonUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.models.account.GuardianBasicInfo
import com.garmin.android.apps.vivokid.network.dto.family.Role
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.pairing.wizard.PairingActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.android.apps.vivokid.util.exceptions.NotFamilyMemberException
import com.garmin.proto.generated.FamilyManagement.EditFamilyInfoResponse
import app.util.reObserve
import java.text.NumberFormat

/**
 * Acts as the DialogResultListener for its own dialogs, and passes itself to the listener classes
 * wired in onCreate, which call back into its internal and public methods.
 */
class FamilyManagementActivity : AbstractBottomBarActivity(), DialogResultListener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, FamilyManagementActivity::class.java)
        }
    }

    private lateinit var loadingFragment: LoadingFragment
    /**
     * A family name sent to the server but not yet confirmed, or null when nothing is waiting; it
     * is kept across recreation and cleared only on an OK edit response.
     */
    internal var updatedFamilyName: String? = null
    /**
     * Same role as updatedFamilyName, for the location field.
     */
    internal var updatedLocation: String? = null
    /**
     * The first family member with the Guardian role, set by each updateHeader call; null when the
     * family has no such member.
     */
    var guardianInfo: GuardianBasicInfo? = null

    /**
     * Created lazily through ViewModelProvider, so the same instance is reused across recreation
     * and the results it holds outlive the activity.
     */
    private val viewModel: FamilyManagementViewModel by lazy {
        ViewModelProvider(this).get(FamilyManagementViewModel::class.java)
    }

    /**
     * Redraws the header from CurrentFamily and the user's role, and is safe to call repeatedly
     * because every branch sets each view's state outright rather than toggling it.
     */
    private fun updateHeader() {
        val admin = CurrentFamily.guardians.find { guardian -> guardian.role == Role.Admin }
        guardianInfo = CurrentFamily.guardians.find { guardian -> guardian.role == Role.Guardian }
        // A pending edit wins over the stored value, so an unconfirmed name or location stays on
        // screen after recreation or after a failed save.
        findViewById<StyledEditText>(ViewIds.family_management_family_name_input).setText(updatedFamilyName ?: CurrentFamily.familyName)
        findViewById<StyledEditText>(ViewIds.family_management_location_input).setText(updatedLocation ?: CurrentFamily.familyLocation)
        findViewById<StyledTextView>(ViewIds.family_management_admin_name).setText(admin?.name)
        findViewById<StyledTextView>(ViewIds.family_management_admin_email).setText(admin?.email)

        // A role other than Admin or Guardian leaves the role-dependent views exactly as the
        // layout or an earlier call left them.
        when (UserUtil.userRole) {
            Role.Admin -> {
                findViewById<StyledEditText>(ViewIds.family_management_family_name_input).setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
                findViewById<StyledEditText>(ViewIds.family_management_family_name_input).isFocusable = true
                findViewById<StyledEditText>(ViewIds.family_management_location_input).setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
                findViewById<StyledEditText>(ViewIds.family_management_location_input).isFocusable = true
                // Focus is moved onto a dummy view so the freshly enabled location field does not
                // take focus when the screen opens.
                ViewUtils.clearFocusCompat(findViewById<StyledEditText>(ViewIds.family_management_location_input), findViewById(ViewIds.family_management_focus_dummy))
                findViewById<StyledTextView>(ViewIds.family_management_admin_label).setText(R.string.administrator_you)
                findViewById<LinearLayout>(ViewIds.family_management_guardian_info).visibility = View.GONE
                // An admin with no guardian gets the invite button and otherwise the edit-guardian
                // button; only one of the two is ever visible for an admin.
                if (guardianInfo == null) {
                    findViewById<StyledTextView>(ViewIds.family_management_invite_guardian_button).visibility = View.VISIBLE
                    findViewById<StyledTextView>(ViewIds.family_management_family_guardian_button).visibility = View.GONE
                } else {
                    findViewById<StyledTextView>(ViewIds.family_management_family_guardian_button).visibility = View.VISIBLE
                    findViewById<StyledTextView>(ViewIds.family_management_invite_guardian_button).visibility = View.GONE
                }
                findViewById<StyledTextView>(ViewIds.delete_family_data_button).visibility = View.VISIBLE
            }
            // A guardian sees the admin and themselves as read-only rows, cannot edit the name or
            // location, and cannot delete family data.
            Role.Guardian -> {
                findViewById<StyledTextView>(ViewIds.family_management_admin_label).setText(R.string.administrator)
                findViewById<StyledEditText>(ViewIds.family_management_family_name_input).setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))
                findViewById<StyledEditText>(ViewIds.family_management_family_name_input).isFocusable = false
                findViewById<StyledEditText>(ViewIds.family_management_location_input).setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))
                findViewById<StyledEditText>(ViewIds.family_management_location_input).isFocusable = false
                findViewById<LinearLayout>(ViewIds.family_management_guardian_info).visibility = View.VISIBLE
                findViewById<StyledTextView>(ViewIds.family_management_family_guardian_button).visibility = View.GONE
                findViewById<StyledTextView>(ViewIds.family_management_invite_guardian_button).visibility = View.GONE
                findViewById<StyledTextView>(ViewIds.family_management_guardian_name).setText(guardianInfo?.name)
                findViewById<StyledTextView>(ViewIds.family_management_guardian_email).setText(guardianInfo?.email)
                findViewById<StyledTextView>(ViewIds.delete_family_data_button).visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Caps a family at eight children, checked against the local kid cache rather than the server.
     */
    fun onAddChild() {
        // With eight cached kids, 8 >= 8 shows the full-family message and no pairing screen
        // opens; with seven, pairing starts.
        if (KidCache.getInstance().getAllKids().size >= 8) {
            // The limit is formatted with the user's locale so the digit style matches the rest of
            // the message.
            val maxKidsMessage = NumberFormat.getIntegerInstance().format(8)
            ConfirmationDialogFragment.showMessage(
                supportFragmentManager,
                getString(R.string.family_is_full),
                    getString(R.string.max_kids_reached_message, maxKidsMessage)
            )
        } else {
            startActivityForResult(PairingActivity.createIntent(this), addChildRequestCode)
        }
    }

    /**
     * Opens account management only when the tapped row belongs to the current user: an admin
     * tapping the admin row (isAdmin true) or a guardian tapping the guardian row (isAdmin false);
     * a guardian tapping the admin row does nothing.
     */
    fun openAccountManagement(isAdmin: Boolean) {
        if ((UserUtil.userRole == Role.Admin && isAdmin)
            || (UserUtil.userRole == Role.Guardian && !isAdmin)
        ) {
            startActivityForResult(AccountManagementActivity.newIntent(this), accountRequestCode)
        }
    }

    /**
     * Each code comes from its own nextId() call, and onActivityResult tells results apart only by
     * comparing against these fields, so the branches rely on the values differing.
     */
    val guardianRequestCode = nextId()
    val leaveFamilyRequestCode = nextId()
    val inviteGuardianRequestCode = nextId()
    val accountRequestCode = nextId()
    val consentRequestCode = nextId()
    val addChildRequestCode = nextId()

    /**
     * Sends the whole family record, so the name sent is the still-pending one if there is one,
     * otherwise the stored name.
     */
    internal fun saveLocation(updated: String) {
        if (!FutureUtil.isNetworkConnected(this)) {
            ConfirmationDialogFragment.showMessageWithPositive(
                supportFragmentManager,
                getString(R.string.txt_no_internet_connection),
                getString(R.string.cannot_complete_request_message),
                getString(R.string.lbl_ok)
            )
        } else {
            // Stored before the request so the header keeps showing the new location while the
            // save runs and after a failure.
            updatedLocation = updated
            viewModel.updateFamily(CurrentFamily.familyId, updatedFamilyName ?: CurrentFamily.familyName, updated)
        }
    }

    internal fun saveFamilyName(updated: String) {
        if (!FutureUtil.isNetworkConnected(this)) {
            ConfirmationDialogFragment.showMessageWithPositive(
                supportFragmentManager,
                getString(R.string.txt_no_internet_connection),
                getString(R.string.cannot_complete_request_message),
                getString(R.string.lbl_ok)
            )
        } else {
            // Unlike saveLocation, which sends the stored name as is, this falls back to an empty
            // string when neither a pending nor a stored location exists.
            val location = updatedLocation ?: CurrentFamily.familyLocation ?: ""
            updatedFamilyName = updated
            viewModel.updateFamily(CurrentFamily.familyId, updated, location)
        }
    }

    /**
     * Each branch acts only on the result codes it expects; any other code for a known request is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == inviteGuardianRequestCode) {
            if (resultCode == RESULT_OK) {
                showInfoBanner(getString(R.string.invitation_sent))
                updateHeader()
            }
        } else if (requestCode == guardianRequestCode) {
            // RESULT_FIRST_USER from the guardian screen sends the user to the kid hub and reloads
            // the family, whose completion later redraws the header through refreshResult.
            if (resultCode == Activity.RESULT_FIRST_USER) {
                startActivity(KidHubActivity.createIntent(this))
                viewModel.refreshFamily()
            } else if (resultCode == RESULT_OK) {
                // The guardian screen may report a resent invite through this extra; a missing
                // extra or missing intent counts as false.
                if (data?.getBooleanExtra("inviteResentBundleKey", false) == true) {
                    showInfoBanner(getString(R.string.invitation_sent))
                }
                updateHeader()
            }
        } else if (requestCode == leaveFamilyRequestCode) {
            if (resultCode == RESULT_OK) {
                updateHeader()
            }
        } else if (requestCode == accountRequestCode) {
            if (resultCode == RESULT_OK) {
                updateHeader()
            }
        } else if (requestCode == consentRequestCode) {
            // Consent revocation returns the consent version and locale, which the delete request
            // carries; a missing extra is sent as an empty string.
            if (resultCode == RESULT_OK && data != null) {
                val version = data.getStringExtra("ConsentContentActivity_version") ?: ""
                val locale = data.getStringExtra("ConsentContentActivity_locale") ?: ""
                viewModel.deleteFamily(CurrentFamily.familyId, version, locale)
            }
        } else if (requestCode == addChildRequestCode) {
            // Any result other than a cancel, including RESULT_FIRST_USER, clears the chores
            // deletion date.
            if (resultCode != Activity.RESULT_CANCELED) {
                CommonUtils.clearChoresDeletionDate()
            }
        }
    }

    /**
     * Restores pending edits before wiring the fields and calling updateHeader, so restored values
     * are what the first draw shows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_family_management)
        initStandardToolbar(getString(R.string.family_management_title), R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        savedInstanceState?.run {
            updatedFamilyName = getString("UPDATED_FAMILY_NAME")
            updatedLocation = getString("UPDATED_LOCATION")
        }

        // The cast throws if no LoadingFragment sits under this id in the layout, since
        // loadingFragment is used unguarded in setLoading.
        loadingFragment = supportFragmentManager.findFragmentById(R.id.family_management_loading_view) as LoadingFragment

        // Focus and editor-action listeners on the two inputs are what lead to saveFamilyName and
        // saveLocation.
        findViewById<StyledEditText>(ViewIds.family_management_family_name_input).onFocusChangeListener = FamilyNameFocusListener(this)
        findViewById<StyledEditText>(ViewIds.family_management_family_name_input).setOnEditorActionListener(FamilyNameEditorListener(this))
        findViewById<StyledEditText>(ViewIds.family_management_location_input).onFocusChangeListener = LocationFocusListener(this)
        findViewById<StyledEditText>(ViewIds.family_management_location_input).setOnEditorActionListener(LocationEditorListener(this))
        findViewById<StyledTextView>(ViewIds.family_management_location_hint_link).setOnClickListener(VisibilityDisclaimerClickListener(this))

        findViewById<StyledTextView>(ViewIds.add_child_row).setOnClickListener(FamilyManagementActionClickListener(this))
        findViewById<StyledTextView>(ViewIds.family_management_connections).setOnClickListener(ConnectionListClickListener(this))

        // Both rows route taps through listeners that hold this activity, and
        // openAccountManagement decides whether the tap is allowed.
        findViewById<LinearLayout>(ViewIds.family_management_admin_info_row).setOnClickListener(FamilyManagementEnableClickListener(this))
        findViewById<LinearLayout>(ViewIds.family_management_guardian_info_row).setOnClickListener(FamilyManagementDisableClickListener(this))

        findViewById<StyledTextView>(ViewIds.family_management_invite_guardian_button).setOnClickListener(InviteGuardianClickListener(this))
        findViewById<StyledTextView>(ViewIds.family_management_family_guardian_button).setOnClickListener(EditGuardianClickListener(this))

        findViewById<StyledTextView>(ViewIds.delete_family_data_button).setOnClickListener(RevokeConsentClickListener(this))

        // Draws from current state at once; the server-backed updates arrive later through the
        // observers attached in onResume.
        updateHeader()
    }

    override fun onResume() {
        super.onResume()

        // Observers are reattached on every resume, so a stored result can be delivered again; the
        // hasHandledResult flag is set before acting so each finished result is processed at most
        // once.
        viewModel.refreshResult.reObserve(this) { resource ->
            if (resource?.isComplete == true && !resource.hasHandledResult) {
                resource.hasHandledResult = true
                updateHeader()

            }
        }

        viewModel.editFamilyResult.reObserve(this) { resource ->
            if (resource?.isComplete == true && !resource.hasHandledResult) {
                resource.hasHandledResult = true
                handleEditResult(resource.result, resource.error)
            }
        }

        // The delete result uses hasDisplayedError instead of hasHandledResult. An error dialog is
        // shown once. Success signs out and replaces the task with the welcome screen.
        viewModel.deleteFamilyResult.reObserve(this) { resource ->
            if (resource != null && resource.isComplete) {
                // A successful delete has no error and signs out at each delivery; only the error
                // path is guarded by a flag.
                val error = resource.error
                if (error != null) {
                    if (!resource.hasDisplayedError) {
                        resource.hasDisplayedError = true
                        if (error is NotFamilyMemberException) {
                            showFamilyNotFound()
                        } else {
                            ConfirmationDialogFragment.showMessageWithPositive(
                                supportFragmentManager,
                                getString(R.string.unable_to_delete),
                                getString(R.string.we_encountered_an_error),
                                getString(R.string.lbl_ok)
                            )
                        }
                    }
                } else if (resource.isComplete) {
                    // Signing out before starting the clear-task intent makes the welcome screen
                    // replace the whole task instead of returning to this family.
                    performSignOut("FamilyManagementActiv")
                    startActivity(UserWelcomeActivity.Companion.getClearTaskIntent(this))
                }
            }
        }

        viewModel.loadingState.reObserve(this) {
            // A null loading state is read as not loading, so the overlay is hidden until the view
            // model says otherwise.
            setLoading(it ?: false)
        }
    }

    /**
     * Saves the pending edits under the keys onCreate reads back, so unconfirmed edits survive
     * rotation and process death.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putString("UPDATED_FAMILY_NAME", updatedFamilyName)
            putSerializable("UPDATED_LOCATION", updatedLocation)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * A thrown error shows the generic save dialog and skips the header redraw; every server
     * response, including a null one, ends with updateHeader.
     */
    private fun handleEditResult(editResponse: EditFamilyInfoResponse?, error: Throwable?) {
        if (error != null) {
            ConfirmationDialogFragment.showMessageWithPositive(
                supportFragmentManager,
                getString(R.string.save_error_description),
                getString(R.string.we_encountered_an_error),
                getString(R.string.lbl_ok)
            )
        } else {
            // A null response has no status code and falls to the generic error branch.
            when (editResponse?.statusCode) {
                // Commits pending values into CurrentFamily and clears them, so the following
                // updateHeader shows the stored values; only the fields that were pending are
                // written.
                EditFamilyInfoResponse.StatusCode.OK -> {
                    // update family
                    updatedFamilyName?.let {
                        CurrentFamily.familyName = it
                        updatedFamilyName = null
                    }
                    updatedLocation?.let {
                        CurrentFamily.setFamilyLocation(it)
                        updatedLocation = null
                    }
                    showInfoBanner(getString(R.string.family_updated))
                }
                // This and the other failure branches keep the pending values, so the header still
                // shows what the user typed and a later save resends it.
                EditFamilyInfoResponse.StatusCode.INVALID_FAMILY_NAME -> {
                    // show alert regarding bad family name
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.save_error_description),
                        getString(R.string.error_invalid_family_name),
                        getString(R.string.lbl_ok)
                    )
                }
                EditFamilyInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY -> {
                    showFamilyNotFound()
                }
                EditFamilyInfoResponse.StatusCode.REQUIRES_ADMIN -> {
                    // show alert that only admin can edit family information
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.save_error_description),
                        getString(R.string.error_not_a_family_admin),
                        getString(R.string.lbl_ok)
                    )
                }
                else -> {
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.save_error_description),
                        getString(R.string.we_encountered_an_error),
                        getString(R.string.lbl_ok)
                    )
                }
            }
            updateHeader()
        }
    }

    /**
     * Picks the overlay text from whichever operation is unfinished: a family reload first, then a
     * delete, and otherwise a save.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            val refreshResource = viewModel.refreshResult.value
            val deleteResource = viewModel.deleteFamilyResult.value

            when {
                // With a reload in progress and a delete also unfinished, "loading" wins because
                // this branch is tested first.
                refreshResource != null && !refreshResource.isComplete -> {
                    loadingFragment.setLoadingText(getString(R.string.loading))
                }
                deleteResource != null && !deleteResource.isComplete -> {
                    loadingFragment.setLoadingText(getString(R.string.deleting_data))
                }
                else -> loadingFragment.setLoadingText(getString(R.string.saving))
            }
        }
        // The remaining calls run for both states, so hiding the overlay also restores the content
        // view.
        setCoinsUpdated(!isLoading)
        setFingerprintEnabled(isLoading)
        loadingFragment.view?.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Content and overlay are shown exclusively, so the form cannot be edited while a request
        // runs.
        findViewById<ScrollView>(ViewIds.family_management_content_view).visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
