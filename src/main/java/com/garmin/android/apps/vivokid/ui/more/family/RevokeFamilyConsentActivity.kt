/*
 * Lets the user pick consent content to revoke and asks for confirmation before reporting it back
 * through the parent class. createIntent builds the launch intent with the consent key and Revoke
 * mode. Choosing content opens a confirmation dialog that carries the content in its data bundle
 * under "content". When that dialog returns RESULT_OK, onResult reads the content back and passes
 * it to returnConsentResult; results for other request codes go to the parent class.
 */
package com.garmin.android.apps.vivokid.ui.more.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.family.ConsentContent
import com.garmin.android.apps.vivokid.ui.consent.ConsentContentActivity
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment

class RevokeFamilyConsentActivity: ConsentContentActivity() {

    /**
     * Request code that tags the confirmation dialog, so onResult can tell its reply apart from
     * results the parent class handles.
     */
    private val consentDialogRequestCode = nextId()

    companion object {

        /**
         * Returns a new instance of an [Intent] to start a [RevokeFamilyConsentActivity].
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, RevokeFamilyConsentActivity::class.java)
            ConsentContentActivity.putConsentExtras(intent, "DI_CONNECT_VIVOFITJR_FAMILY_PRIVACY",
                ConsentContentActivity.ConsentMode.Revoke, false)

            return intent
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        when (requestCode) {
            consentDialogRequestCode -> {
                // Only RESULT_OK is acted on; any other result code for this dialog is ignored, so
                // nothing is returned.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null bundle and a bundle without a "content" parcelable both lead to
                        // the exception, because the confirmed content must come back in the
                        // bundle set in onConsentContentSelected.
                        val content = when (data) {
                            null                                     -> null
                            else                                     -> data.getParcelable<ConsentContent>(
                                "content")
                        } ?: throw IllegalArgumentException("Content wasn't passed to dialog data bundle.")

                        returnConsentResult(content)
                    }
                }
            }
            else -> super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does not act on the selection at once: the content is stored in the dialog's request data so
     * it comes back in onResult only after confirmation.
     */
    override fun onConsentContentSelected(content: ConsentContent) {
        val requestData = Bundle()
        requestData.putParcelable("content", content)
        val title = getString(R.string.are_you_sure)
        // The app name is formatted into the message string.
        val message = getString(R.string.delete_data_not_account, getString(R.string.app_name))
        val positiveText = getString(R.string.delete)
        val negativeText = getString(R.string.dont_delete_action)
        val className = "RevokeFamilyConsentActivity"
        ConfirmationDialogFragment.showRequestDialogWithData(
            supportFragmentManager,
            className,
            consentDialogRequestCode,
            title,
            message,
            positiveText,
            negativeText,
            requestData)
    }
}
