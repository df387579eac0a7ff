/*
 * Hosts the family-creation form and submits it. onCreate adds CreateFamilyFragment once.
 * createFamily then sends the name and location together with the consent version and locale,
 * which are read lazily from the launch intent. The request runs on the main dispatcher under a
 * job that onStop cancels and replaces, so a request in flight is dropped when the screen stops.
 * On success the shared family id, family name and local role are set before the hub and the
 * created screen open. A 409 sends the user to the hub instead, and any other failure steps back
 * and shows an error dialog.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.MinimumExecutionCall
import com.garmin.android.apps.vivokid.network.api.gcs.FamilyApi
import com.garmin.android.apps.vivokid.network.dto.family.Role
import app.util2.Family2 as Family
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.hub.KidHubActivity
import com.garmin.android.apps.vivokid.ui.util.AbstractFragmentActivity
import com.garmin.android.apps.vivokid.util.UserUtil
import com.google.common.primitives.UnsignedInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

class CreateFamilyActivity : AbstractFragmentActivity(), CoroutineScope {

    /**
     * A var because onStop swaps in a fresh Job; coroutineContext reads it on every access, so
     * launches after a stop get the new job.
     */
    private var job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Evaluated on first use, inside createFamily's try block, so a missing extra ends as the
     * generic save error rather than a crash; callers should launch through createIntent.
     */
    private val consentVersion : String by lazy {
        intent.getStringExtra(EXTRA_CONSENT_VERSION) ?: throw IllegalStateException("Version missing.")
    }

    private val consentLocale : String by lazy {
        intent.getStringExtra(EXTRA_CONSENT_LOCALE) ?: throw IllegalStateException("Locale missing.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a configuration change the fragment manager restores the fragment under this tag,
        // so a new one is added only when none exists.
        if (supportFragmentManager.findFragmentByTag(CreateFamilyFragment.simpleName) == null) {
            val arguments = Bundle()
            val fragment = CreateFamilyFragment()
            fragment.arguments = arguments
            replaceFragment(fragment, CreateFamilyFragment.simpleName, false)
        }
    }

    fun createFamily(name: String, location: String) {
        showLoadingMessage(true, getString(R.string.saving))
        launch {
            // Started before the request so the loading message stays up at least
            // MinimumExecutionCall.STANDARD_EXECUTION. It is a child of the launch, not of the
            // inner coroutineScope, so each branch awaits it explicitly.
            val minExecution = async { delay(MinimumExecutionCall.STANDARD_EXECUTION) }
            coroutineScope {
                try {
                    val createFamilyResponse = FamilyApi.createFamily(name,
                        location, consentVersion, consentLocale).await()

                    // A null body is turned into an exception so it takes the same error path as a
                    // network failure.
                    if (createFamilyResponse != null) {
                        // UnsignedInteger.valueOf throws for an id outside the unsigned 32-bit
                        // range, which the catch below turns into a save error.
                        Family.familyId = UnsignedInteger.valueOf(createFamilyResponse.family.id)
                        Family.familyName = createFamilyResponse.family.name

                        // Update local user role
                        UserUtil.userRole = Role.Admin

                        minExecution.await()
                        val hubIntent = KidHubActivity.createIntent(this@CreateFamilyActivity)
                        // The hub starts first and without animation, then FamilyCreatedActivity
                        // starts on top of it, so the created screen is what appears and the hub
                        // lies beneath it.
                        hubIntent.flags = hubIntent.flags or Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(hubIntent)
                        FamilyCreatedActivity.start(this@CreateFamilyActivity)
                        finish()
                    } else {
                        throw IllegalArgumentException("No response when creating family.")
                    }
                } catch (e : Exception) {
                    // Awaited here too, so an error shows no sooner than a success would.
                    minExecution.await()
                    // 409: the user already belongs to a family
                    if (e is HttpException && e.code() == 409) {
                        Toast.makeText(this@CreateFamilyActivity, getString(R.string.error_already_a_family_member), Toast.LENGTH_SHORT).show()
                        startActivity(KidHubActivity.createIntent(this@CreateFamilyActivity))
                        finish()
                    }
                    else{
                        showSaveError()
                    }
                }
            }
        }
    }

    private fun showSaveError(errorMessage: String = getString(R.string.save_error_description)) {
        // Steps back first, then shows the dialog with errorMessage, which defaults to the generic
        // save description.
        onBackPressed()
        ConfirmationDialogFragment.showSomethingWentWrong(this.supportFragmentManager, this, errorMessage)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val currentFragment = currentFragment
        // The visible fragment gets the first chance; the activity's own handling runs only when
        // there is no fragment or it returns false.
        return currentFragment?.onOptionsItemSelected(item) ?: false || super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Flag 0 pops every back-stack entry above the one named after CreateFamilyFragment and
        // keeps that entry, each time the activity becomes visible.
        supportFragmentManager.popBackStack(CreateFamilyFragment.simpleName, 0)
    }

    override fun onStop() {
        // The job is replaced before the old one is cancelled, so the pending request and its
        // navigation stop while later launches still run.
        val job = this.job
        this.job = Job()
        job.cancel()
        super.onStop()
    }



    companion object LAUNCHER {

        /**
         * Sets both extras that the lazy consent properties require.
         */
        fun createIntent(context: Context, consentVersion: String, consentLocale: String): Intent {
            val intent = Intent(context, CreateFamilyActivity::class.java)
            intent.putExtra(EXTRA_CONSENT_VERSION, consentVersion)
            intent.putExtra(EXTRA_CONSENT_LOCALE, consentLocale)
            return intent
        }

        const val EXTRA_CONSENT_VERSION = "consentVersion"
        const val EXTRA_CONSENT_LOCALE = "consentLocale"
    }
}
