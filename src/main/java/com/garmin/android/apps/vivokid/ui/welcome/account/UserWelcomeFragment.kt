/*
 * Builds the welcome screen that lets a parent sign in or create an account, and passes each
 * choice to the host UserWelcomeActivity. Whether SignInManager can sign in on its own decides the
 * button label, which buttons show, the message text, and whether a stored-credential sign-in
 * starts straight away. Each resume opens the China privacy welcome while the server country is
 * China and that policy is not yet shown. On internal and beta builds, tapping the sign-in image
 * five times opens a developer menu for picking the server environment or emailing logs.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garmin.android.apps.vivokid.R
import app.user.data.UserDataManager
import com.garmin.android.apps.vivokid.ui.consent.ChinaPrivacyWelcomeActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractToolbarActivity
import app.signin.SignInManager
import app.util2.AppInfo
import app.util2.LogEmailer
import com.garmin.android.apps.vivokid.util.ServerUtil
import app.util.CommonUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class UserWelcomeFragment : Fragment() {

    /**
     * Set in onAttach, so it must not be read before the fragment is attached; every sign-in
     * choice is sent to it.
     */
    private lateinit var mUserWelcomeActivity: UserWelcomeActivity
    /**
     * Counts taps on the sign-in image toward the hidden menu; it is reset whenever the view is
     * built and each time the menu opens.
     */
    private var clickCount = 0

    /**
     * Sends the app logs and shows an error message if that fails.
     */
    private fun emailLogs() {
        // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the work is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            supervisorScope {
                try {
                    // When the fragment is no longer attached, context is null, so nothing is sent
                    // and no error is shown.
                    context?.let { LogEmailer.emailLogs(it) }
                }
                catch (e: Exception) {
                    CommonUtils.showSnackbar(
                        context,
                        view,
                        "Failed to send logs: ${e.message}",
                        R.color.red_light_3
                    ).show()
                }
            }
        }
    }

    /**
     * Lists every ServerEnvironment constant by name and checks the current one by its ordinal,
     * which matches its index in values(). For example, if the current ordinal is 1, tapping index
     * 1 only closes the dialog and tapping index 2 stores that environment.
     */
    private fun showServerDialog() {
        val context = context ?: return

        val serverEnvironments = ServerUtil.ServerEnvironment.values()
        val selectedPosition = ServerUtil.getServerEnvironment().ordinal

        AlertDialog.Builder(context)
                .setTitle(R.string.lbl_server)
                .setSingleChoiceItems(
                        serverEnvironments.map { it.name }.toTypedArray(),
                        selectedPosition
                ) { dialog, which ->
                    if (which != selectedPosition) {
                        ServerUtil.storeServerEnvironment(serverEnvironments[which])
                    }
                    dialog.dismiss()
                }
                .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host is some other activity, because the sign-in callbacks depend on
        // it.
        mUserWelcomeActivity = context as? UserWelcomeActivity
            ?: throw IllegalStateException("Context must be an instance of UserWelcomeActivity")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance survives configuration changes, and onAttach points
        // mUserWelcomeActivity at the new activity each time.
        setRetainInstance(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_welcome, container, false)
    }

    override fun onResume() {
        super.onResume()

        // If the Server country is China, then show the Chinese Privacy Compliance Welcome popup
        if (ServerUtil.getServerCountry() == Locale.CHINA.country) {
            // The check runs on every resume, so the popup keeps opening until isPolicyShown
            // returns true.
            if (!ChinaPrivacyWelcomeActivity.isPolicyShown()) {
                mUserWelcomeActivity.openChinaPrivacyWelcome()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the title on the toolbar
        val toolbarActivity = (activity as? AbstractToolbarActivity)
            ?: throw IllegalStateException("Activity must be instance of AbstractToolbarActivity")

        toolbarActivity.initSetupToolbar(
                getString(R.string.welcome_title),
                null)

        setupSignInViews(view)

        // The hidden developer menu is wired up only on internal or beta builds; other builds get
        // no listener on the image.
        if (AppInfo.isInternalBuild() || AppInfo.isBetaBuild()) {
            clickCount = 0;
            view.findViewById<ImageView>(R.id.sign_in_image_view).setOnClickListener {
                clickCount++
                if (clickCount >= 5) {
                    clickCount = 0
                    context?.let {
                        val options = DevOptions.values()
                        AlertDialog.Builder(it)
                            .setTitle(R.string.lbl_developer_options)
                            .setItems(
                                options.map { it.name }.toTypedArray()
                            ) { _, which ->
                                when (options[which]) {
                                    DevOptions.ServerEnvironment -> showServerDialog()
                                    DevOptions.EmailLogs -> emailLogs()
                                }
                            }.show().apply {
                                // The menu can then be closed only by picking an option or by
                                // pressing back.
                                setCanceledOnTouchOutside(false)
                            }
                    }
                }
            }
        }
    }

    private fun setupSignInViews(view: View) {
        // Suppresses auto sign-in only when none was possible at setup, then moves the host on to
        // the sign-in step.
        fun onSelectSignIn(hasSSOCookie: Boolean) {
            if (!hasSSOCookie) {
                // If the current user should not be automatically logged in,
                // suppress future auto-logins
                SignInManager.setSuppressed(true)
            }

            mUserWelcomeActivity.onSelectSignInOption(UserWelcomeActivity.SignInOption.SignIn)
        }

        // Read once per setup; the listeners below capture this value, so the views keep it until
        // setupSignInViews runs again.
        val hasSSOCookie = SignInManager.canAutoSignIn()

        view.findViewById<Button>(R.id.sign_in_button).apply {
            text = getString(if (hasSSOCookie) R.string.lbl_continue else R.string.sign_in_with_connect)
            setOnClickListener { onSelectSignIn(hasSSOCookie) }
        }

        view.findViewById<Button>(R.id.create_account_button).apply {
            setOnClickListener {
                mUserWelcomeActivity.onSelectSignInOption(UserWelcomeActivity.SignInOption.CreateAccount)
            }

            visibility = if (hasSSOCookie) View.GONE else View.VISIBLE
        }

        view.findViewById<Button>(R.id.sign_into_a_different_account).apply {
            visibility = if (hasSSOCookie) View.VISIBLE else View.GONE

            setOnClickListener {
                SignInManager.apply {
                    // Clears the session with auto sign-in suppressed, along with the cached
                    // country and the marketing opt-in state.
                    setSuppressed(true)

                    clearSession()
                }

                UserDataManager.clearCountryCache()
                MarketingActivity.clearOptInState()
                // Rebuilding the views reads canAutoSignIn again and reapplies the labels, texts
                // and visibility.
                setupSignInViews(view)
            }
        }

        view.findViewById<TextView>(R.id.sign_in_message_text_view).apply {
            val displayName = SignInManager.getUserName()

            // The checks run in order. Without auto sign-in, the connect-account text is shown.
            // With it, the text names the user when a name is stored and falls back to the generic
            // prompt when it is null.
            text = when {
                !hasSSOCookie -> getString(R.string.parents_sign_in_connect_account)
                displayName == null -> getString(R.string.sign_in_to_your_garmin)
                else -> getString(R.string.sign_in_as, displayName)
            }
        }

        view.findViewById<View>(R.id.user_welcome_advanced_settings_button).apply {
            setOnClickListener { SelectCountryActivity.start(context) }
            visibility = if (hasSSOCookie) View.GONE else View.VISIBLE
        }

        // Because setupSignInViews runs on each view creation and after each account switch, a
        // stored-credential sign-in starts every time auto sign-in is possible.
        if (hasSSOCookie) {
            // An automatic sign-in is possible, so sign in with the stored credentials
            SignInManager.signInWithStoredCredentials()
        }
    }

    /**
     * The constant names appear as the menu labels, and their order sets the order of the menu
     * items.
     */
    private enum class DevOptions {
        ServerEnvironment,
        EmailLogs
    }
}
