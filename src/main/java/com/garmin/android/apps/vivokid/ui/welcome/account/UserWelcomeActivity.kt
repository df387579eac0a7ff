/*
 * Hosts the welcome flow's fragments. On first creation it shows UserWelcomeFragment, and choosing
 * sign in or create account replaces it with TermsOfUseFragment, which carries the chosen option.
 * The companion builds a plain intent and a clear-task intent for this screen; the clear-task one
 * also clears the sign-in session. Menu items go first to the fragment in the container. Every
 * resume asks ServerStatusManager to show its maintenance banner.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.signin.SignInManager
import app.util2.FutureUtil
import app.util2.Logger2
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.manager.serverStatus.ServerStatusManager
import com.garmin.android.apps.vivokid.ui.consent.ChinaPrivacyWelcomeActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity

class UserWelcomeActivity : AbstractFragmentActivity() {
    @JvmField
    val initialRequestCode = nextId()

    enum class UserFamilyStatus {
        HasFamily,
        DoesNotHaveFamily,
    }

    enum class SignInOption {
        SignIn,
        CreateAccount
    }

    companion object {
        private const val tag = "UserWelcomeActivity"

        fun getWelcomeIntent(context: Context): Intent {
            return Intent(context, UserWelcomeActivity::class.java)
        }

        @JvmStatic
        fun getClearTaskIntent(context: Context): Intent {
            val intent = getWelcomeIntent(context)
            SignInManager.clearSession()
            return intent
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun onSelectSignInOption(option: SignInOption) {
        Logger2.debug(tag, "onSelectSignInOption:$option")
        // With no network the option is dropped; only a banner is shown and the fragments stay as
        // they are.
        if (!FutureUtil.isNetworkConnected(this)) {
            showErrorBanner(getString(R.string.txt_no_internet_connection))
            return
        }

        val termsOfUse = TermsOfUseFragment()

        val args = Bundle()
        // The chosen option travels as a Serializable argument, which enums support.
        args.putSerializable("SIGN_IN_OPTION_KEY", option)
        termsOfUse.arguments = args

        replaceFragment(
                termsOfUse, TermsOfUseFragment.termsOfUseFragmentTag, true
        )

    }

    fun openChinaPrivacyWelcome() {
        Logger2.debug(tag, "Start china privacy welcome activity")
        startActivity(ChinaPrivacyWelcomeActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated activity gets its fragment restored by the fragment manager, and this tag
        // check keeps a second welcome fragment from being added on top.
        if (supportFragmentManager.findFragmentByTag("UserWelcomeFragment") == null) {
            replaceFragment(UserWelcomeFragment(), "UserWelcomeFragment", false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The container fragment gets the item first. The activity's own handling runs only if
        // that fragment does not return true, and a missing fragment counts as not handled.
        return supportFragmentManager.findFragmentById(R.id.fragment_container_view)
                    ?.onOptionsItemSelected(item) == true ||
                super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        ServerStatusManager.showMaintenanceBanner()
    }
}
