/*
 * Shows the signed-in user's account screen. It fills a header with name, email and guardian
 * nickname, saves nickname edits, and offers sign-out and, for non-admins, leaving the family.
 * onCreate fetches the profile asynchronously and wires the listeners. A nickname edit goes
 * through saveNickname to viewModel.editPersonalInfo, and onResume registers the observers that
 * react to the view model's results and loading flag. Confirmation dialogs report back through
 * onResult, keyed by the two request codes. pendingNickname carries a nickname from the save call
 * to the result observer, which commits or drops it.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.managers.VivokidSettingManager
import app.ui.dialog.DialogResultListener
import app.util2.Family2 as Family
import app.util2.FutureResult
import app.util2.FutureUtil
import app.util2.ViewUtils
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.callback.AbstractUICallback
import com.garmin.android.apps.vivokid.network.dto.family.Role
import com.garmin.android.apps.vivokid.network.manager.UserProfileDataManager
import com.garmin.android.apps.vivokid.network.response.UserProfileDto
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.LoadingFragment
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledEditText
import com.garmin.android.apps.vivokid.ui.controls.styled.StyledTextView
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import com.garmin.proto.generated.FamilyManagement.EditPersonalInfoResponse
import com.garmin.proto.generated.FamilyManagement.LeaveFamilyResponse
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture
import app.util.CommonUtils
import java.util.regex.Pattern

class AccountManagementActivity : AbstractBottomBarActivity(), DialogResultListener {
    companion object {
        private val TAG: String = AccountManagementActivity::class.java.simpleName
        fun newIntent(context: Context) = Intent(context, AccountManagementActivity::class.java)
    }

    /**
     * Both codes come from nextId(), and onResult compares against them to tell a sign-out
     * confirmation from a leave-family confirmation.
     */
    private val signOutRequestCode = nextId()
    private val leaveFamilyRequestCode = nextId()
    /**
     * Matches 1 to 15 characters, none of them a line terminator. For example, "Mom" matches,
     * while a 16-character name fails and is never sent to the server.
     */
    private val nameRegex = "^.{1,15}$"

    /**
     * Assigned at the start of onCreate; because it is lateinit, any read before that throws.
     */
    private lateinit var profileFuture: ListenableFuture<UserProfileDto>
    /**
     * Created on first access and scoped to this activity through ViewModelProviders, so the
     * instance outlives configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this)[AccountManagementViewModel::class.java] }
    /**
     * Set only by saveNickname once a request is actually sent. The editor listener reads it to
     * redisplay the name, and the edit-result observer copies it into Family.currentGuardianName
     * on OK, then resets it to null after every result.
     */
    private var pendingNickname: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_account_management)
        // Uses the stored token and secret. The callback runs on the directExecutor, that is, on
        // whichever thread completes the future.
        profileFuture = UserProfileDataManager.getUserProfile(UserUtil.userToken, UserUtil.userTokenSecret)
        FluentFuture.from(profileFuture).addCallback(object: AbstractUICallback<UserProfileDto>(this) {
            override fun doOnFailure(t: Throwable) {
                // A failed fetch is only logged, so the header keeps the gcUserFullName that
                // updateHeader wrote.
                Log.e(AccountManagementActivity::class.java.simpleName, "Failed to update user full name: ${t.message}")
            }

            override fun doOnSuccess(result: UserProfileDto) {
                (findViewById<View>(R.id.admin_name) as StyledTextView?)?.text = result.fullName
                // A successful fetch replaces the name that updateHeader put in admin_name and
                // caches the profile on UserUtil.
                UserUtil.userProfile = result
            }
        }, MoreExecutors.directExecutor())

        setSelectedTab(BottomBarView.Tab.MORE)
        val nicknameView = findViewById<StyledEditText>(R.id.nickname_input)
        // The same focus_dummy handoff runs again at the end of every editor action, so the field
        // looks unfocused except while it is being edited.
        ViewUtils.clearFocusCompat(nicknameView, findViewById(R.id.focus_dummy))

        findViewById<StyledTextView>(R.id.sign_out_button).setOnClickListener {
            val message = getString(R.string.sign_out_alert_warning_info,
                    getString(R.string.app_name), getString(R.string.company_name))

            // The user's choice comes back through onResult with signOutRequestCode.
            ConfirmationDialogFragment.showRequestDialogWithNegative(
                    supportFragmentManager,
                    TAG,
                    signOutRequestCode,
                    getString(R.string.sign_out_title),
                    message,
                    getString(R.string.sign_out),
                    getString(R.string.cancel))
        }

        // Admins never see the leave-family row. Every other role sees it, though
        // showLeaveFamilyDialog proceeds only for Guardian.
        if (UserUtil.userRole == Role.Admin) {
            val leaveFamilyRow = findViewById<View>(R.id.leave_family_row) as LinearLayout
            leaveFamilyRow.visibility = View.GONE
        } else {
            val leaveFamilyRow = findViewById<View>(R.id.leave_family_row) as LinearLayout
            leaveFamilyRow.visibility = View.VISIBLE

            val leaveFamilyButton = findViewById<StyledTextView>(R.id.leave_family_button)
            leaveFamilyButton.setOnClickListener { showLeaveFamilyDialog() }
        }

        // Gray text marks the field as being edited; blue marks it as idle.
        findViewById<StyledEditText>(R.id.nickname_input).setOnFocusChangeListener { _, focused ->
            if (focused) {
                (findViewById<View>(R.id.nickname_input) as StyledEditText?)?.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color))
            } else {
                (findViewById<View>(R.id.nickname_input) as StyledEditText?)?.setTextColor(ContextCompat.getColor(this, R.color.blue_text_color))
            }
        }

        // Saves the trimmed nickname when it changed and is valid, otherwise just hides the keyboard
        findViewById<StyledEditText>(R.id.nickname_input).setOnEditorActionListener { v, _, _ ->
            val nickname = pendingNickname ?: Family.currentGuardianName
            // The trimmed text is what gets compared, validated and saved, so "  Mom " counts as
            // equal to a current name of "Mom".
            val newName = v.text.toString().trim()
            val pattern = Pattern.compile(nameRegex)
            val matcher = pattern.matcher(newName)
            // Empty input shows this error, then takes the hide-keyboard branch below and is never
            // saved.
            if (newName.isEmpty()) {
                ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.something_went_wrong_short),
                        getString(R.string.name_empty_error),
                        getString(R.string.lbl_ok))
            }

            // An unchanged or empty name only hides the keyboard. A changed name is saved only if
            // it matches nameRegex; one that fails the pattern is silently dropped.
            if (nickname == newName || newName.isEmpty()) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } else if (matcher.matches()) {
                saveNickname(newName)
            }

            (findViewById<View>(R.id.nickname_input) as StyledEditText?)?.setText(pendingNickname ?: nickname)

            val input = findViewById<StyledEditText>(R.id.nickname_input)
            ViewUtils.clearFocusCompat(input, findViewById(R.id.focus_dummy))

            // Returning false leaves the editor action unconsumed, so the default handling for it
            // still runs.
            false
        }

        updateHeader()
    }

    override fun onResume() {
        super.onResume()

        // Observers are registered on every resume through CommonUtils.reObserve. Each handled
        // result is cleared in the view model, and the null that follows is skipped by
        // result?.let.
        CommonUtils.reObserve(viewModel.editPersonalInfoResult, this, Observer { result: FutureResult<EditPersonalInfoResponse?>? ->
            result?.let {
                viewModel.setLoading(false, null)
                val response = it.result
                val exception = it.error
                // Clearing here keeps a result already handled from being processed a second time
                // when the observer is attached again on a later resume.
                viewModel.clearEditPersonalInfoResult()

                if (exception == null && response != null) {
                    when (response.statusCode) {
                        EditPersonalInfoResponse.StatusCode.OK -> {
                            // Only an OK status commits the pending name locally. RESULT_OK tells
                            // the calling screen that something changed.
                            Family.currentGuardianName = pendingNickname
                            setResult(RESULT_OK)
                        }
                        EditPersonalInfoResponse.StatusCode.INVALID_NAME -> {
                            ConfirmationDialogFragment.showMessageWithPositive(
                                    supportFragmentManager,
                                    getString(R.string.save_error_description),
                                    getString(R.string.error_name_not_valid),
                                    getString(R.string.lbl_ok))
                        }
                        EditPersonalInfoResponse.StatusCode.NOT_MEMBER_OF_FAMILY -> {
                            showFamilyNotFound()
                        }
                        else -> {
                            ConfirmationDialogFragment.showMessageWithPositive(
                                    supportFragmentManager,
                                    getString(R.string.save_error_description),
                                    getString(R.string.we_encountered_an_error),
                                    getString(R.string.lbl_ok))
                        }
                    }

                    // Every status, including errors, reloads the header. After a failure
                    // Family.currentGuardianName still holds the old name, so the field returns to
                    // it, provided that name is not blank.
                    reloadHeader()
                } else {
                    ConfirmationDialogFragment.showMessageWithPositive(
                            supportFragmentManager,
                            getString(R.string.save_error_description),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.lbl_ok))
                    reloadHeader()
                }

                // Cleared after every outcome, so a later edit cannot commit a stale pending name.
                pendingNickname = null
            }
        })

        CommonUtils.reObserve(viewModel.leaveFamilyResult, this, Observer { result: FutureResult<LeaveFamilyResponse?>? ->
            result?.let {
                viewModel.setLoading(false, null)
                val response = it.result
                val exception = it.error
                viewModel.clearLeaveFamilyResult()

                if (exception == null && response != null) {
                    when (response.statusCode) {
                        // A successful leave signs the user out and opens the welcome screen with
                        // a clear-task intent. The return skips reloadHeader, since this activity
                        // is finishing.
                        LeaveFamilyResponse.StatusCode.OK -> {
                            VivokidSettingManager.performSignOut(TAG)
                            startActivity(UserWelcomeActivity.getClearTaskIntent(this@AccountManagementActivity))
                            finish()
                            return@Observer
                        }
                        LeaveFamilyResponse.StatusCode.REQUIRES_NOT_ADMIN -> {
                            ConfirmationDialogFragment.showMessageWithPositive(
                                    supportFragmentManager,
                                    getString(R.string.leave_family_error_title),
                                    getString(R.string.error_requires_not_admin),
                                    getString(R.string.lbl_ok))
                        }
                        else -> {
                            ConfirmationDialogFragment.showMessageWithPositive(
                                    supportFragmentManager,
                                    getString(R.string.leave_family_error_title),
                                    getString(R.string.we_encountered_an_error),
                                    getString(R.string.lbl_ok))
                        }
                    }

                    reloadHeader()
                } else {
                    // Unlike the nickname path, a transport failure here does not reload the
                    // header.
                    ConfirmationDialogFragment.showMessageWithPositive(
                            supportFragmentManager,
                            getString(R.string.leave_family_error_title),
                            getString(R.string.we_encountered_an_error),
                            getString(R.string.lbl_ok))
                }
            }
        })

        CommonUtils.reObserve(viewModel.loading, this, Observer { isLoading: Boolean? ->
            val msgId = viewModel.loadingMessage
            // A null loading value counts as false. The message is the view model's string
            // resource if it set one, otherwise R.string.loading.
            showLoading(isLoading ?: false, msgId?.let { getString(it) } ?: getString(R.string.loading))
        })
    }

    /**
     * Called with the request code of the confirmation dialog that closed. Codes this screen does
     * not own are passed up to the superclass.
     */
    override fun onResult(requestCode: Int, resultCode: Int, bundle: Bundle?) {
        if (requestCode == signOutRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A confirmed sign-out runs performSignOut and opens the welcome screen, but does
                // not call finish() here.
                VivokidSettingManager.performSignOut(TAG)
                startActivity(UserWelcomeActivity.getClearTaskIntent(this))
            }
        } else if (requestCode == leaveFamilyRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Connectivity is checked before leaving the family, so offline users see a
                // message and no request starts.
                if (!FutureUtil.isNetworkConnected(this)) {
                    ConfirmationDialogFragment.showMessageWithPositive(
                            supportFragmentManager,
                            getString(R.string.txt_no_internet_connection),
                            getString(R.string.cannot_complete_request_message),
                            getString(R.string.lbl_ok))
                } else {
                    viewModel.leaveFamily()
                }
            }
        } else {
            super.onResult(requestCode, resultCode, bundle)
        }
    }

    /**
     * Switches between the loading fragment's view and the scrolling content, always showing
     * exactly one of them, unless the loading fragment or its view cannot be found.
     */
    private fun showLoading(show: Boolean, message: String) {
        val fragment = supportFragmentManager.findFragmentById(R.id.loading_view)
        val loadingFrag = fragment as? LoadingFragment
        loadingFrag?.setLoadingText(message)

        // Only Fragment.view is needed here, so visibility is toggled even if the fragment is not
        // a LoadingFragment.
        val widget = supportFragmentManager.findFragmentById(R.id.loading_view)
        widget?.view?.visibility = if (show) View.VISIBLE else View.GONE

        val scrollView = findViewById<ScrollView>(R.id.content_view)
        scrollView?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Reads name, email, nickname and role from the shared UserUtil and Family state.
     */
    private fun updateHeader() {
        (findViewById<View>(R.id.admin_name) as StyledTextView?)?.text = UserUtil.gcUserFullName
        (findViewById<View>(R.id.admin_email) as StyledTextView?)?.text = UserUtil.userEmail

        val nickname = Family.currentGuardianName
        // A null or blank stored nickname leaves the field's current text as it is.
        if (!nickname.isNullOrBlank()) {
            (findViewById<View>(R.id.nickname_input) as StyledEditText?)?.setText(nickname)
        }

        // The toolbar title reflects the role: administrator for Admin, guardian for every other
        // role.
        if (UserUtil.userRole == Role.Admin) {
            initStandardToolbar(getString(R.string.administrator), R.drawable.ic_back_android)
        } else {
            initStandardToolbar(getString(R.string.guardian), R.drawable.ic_back_android)
        }
    }

    private fun showLeaveFamilyDialog() {
        // Throws for any role other than Guardian, even though the button is wired for all
        // non-Admin roles.
        if (UserUtil.userRole != Role.Guardian) {
            throw IllegalStateException("Attempting to leave family as an admin. This should not be allowed.")
        }

        ConfirmationDialogFragment.showRequestDialogWithNegative(
                supportFragmentManager,
                TAG,
                leaveFamilyRequestCode,
                getString(R.string.settings_leave_family_confirm_title),
                getString(R.string.leave_family_confirm_info),
                getString(R.string.leave),
                getString(R.string.cancel))
    }

    /**
     * Only delegates to updateHeader, so both result observers refresh the header the same way
     * onCreate first fills it.
     */
    private fun reloadHeader() {
        updateHeader()
    }

    private fun saveNickname(value: String) {
        // When offline, this returns before pendingNickname is set, so no request starts and the
        // editor listener restores the old name.
        if (!FutureUtil.isNetworkConnected(this)) {
            ConfirmationDialogFragment.showMessageWithPositive(
                    supportFragmentManager,
                    getString(R.string.txt_no_internet_connection),
                    getString(R.string.cannot_complete_request_message),
                    getString(R.string.lbl_ok))
            return
        }

        // Must be set before the request starts, because the result observer reads it to commit
        // the new name.
        pendingNickname = value
        viewModel.editPersonalInfo(value)
    }
}
