/*
 * Shows a one- or two-button message dialog and reports which button was tapped to whatever hosts
 * it. The companion show() packs the title, message, button labels and request code into the
 * fragment arguments. onCreate copies them back into fields, and initView fills the inflated
 * layout from those fields. Either button dismisses the dialog. When the request code is non-zero,
 * the dialog then passes BUTTON_POSITIVE or BUTTON_NEGATIVE to the parent fragment if it
 * implements DialogResultListener, or otherwise to the activity if that does.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.dialog.DialogResultListener
import app.util.setVisible
import com.garmin.android.apps.vivokid.R

class InfoDialogFragment : BaseDialogFragment() {

    /**
     * These fields are filled only from the arguments in onCreate; if there are no arguments they
     * keep their defaults, so the request code stays 0 and no result is reported.
     */
    private var requestCode = 0
    private var title: String? = null
    private var message: String? = null
    private var primaryButtonText: String? = null
    private var secondaryButtonText: String? = null

    override fun createContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_info, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            requestCode = it.getInt(REQUEST_CODE_KEY)
            title = it.getString(TITLE_KEY)
            message = it.getString(MESSAGE_KEY)
            primaryButtonText = it.getString(MPRIMARY_BUTTON_TEXT_KEY)
            secondaryButtonText = it.getString(MSECONDARY_BUTTON_TEXT_KEY)
        }
    }

    override fun initView(view: View) {
        val titleText = view.findViewById<TextView>(R.id.dialog_info_title)
        val messageText = view.findViewById<TextView>(R.id.dialog_info_message)
        val primaryButton = view.findViewById<Button>(R.id.dialog_info_primary_button)
        val secondaryButton = view.findViewById<Button>(R.id.dialog_info_secondary_button)

        titleText.text = title
        messageText.text = message

        // A null label falls back to the lbl_ok string, so the primary button always shows some
        // text.
        primaryButtonText?.let {
            primaryButton.text = it
        } ?: run {
            primaryButton.text = getString(R.string.lbl_ok)
        }

        primaryButton.setOnClickListener {
            dismiss()
            // The host is looked up at click time rather than cached, so the result goes to the
            // parent fragment or activity the dialog has at that moment.
            getHostCallback(this@InfoDialogFragment)?.let {
                // A request code of 0 means no result is reported
                if (requestCode != 0) {
                    it.onResult(requestCode, DialogInterface.BUTTON_POSITIVE, null)
                }
            }
        }

        secondaryButton.text = secondaryButtonText
        // Passing null to show() for the secondary label hides this button and leaves a
        // single-button dialog.
        secondaryButton.setVisible(secondaryButtonText != null)
        secondaryButton.setOnClickListener {
            dismiss()
            getHostCallback(this@InfoDialogFragment)?.let {
                if (requestCode != 0) {
                    it.onResult(requestCode, DialogInterface.BUTTON_NEGATIVE, null)
                }
            }
        }
    }

    companion object {
        private val TAG = InfoDialogFragment::class.java.simpleName

        private const val REQUEST_CODE_KEY = "requestCodeKey"
        private const val TITLE_KEY = "titleKey"
        private const val MESSAGE_KEY = "messageKey"
        private const val MPRIMARY_BUTTON_TEXT_KEY = "mPrimaryButtonTextKey"
        private const val MSECONDARY_BUTTON_TEXT_KEY = "mSecondaryButtonTextKey"

        /**
         * The values travel as fragment arguments rather than constructor parameters, so they come
         * back with the fragment if the system recreates it.
         */
        fun show(
            fm: FragmentManager,
            title: String,
            message: String,
            primaryButtonText: String?,
            secondaryButtonText: String?,
            requestCode: Int
        ) {
            val dialog = InfoDialogFragment()
            val arguments = Bundle()

            arguments.putInt(REQUEST_CODE_KEY, requestCode)
            arguments.putString(TITLE_KEY, title)
            arguments.putString(MESSAGE_KEY, message)
            arguments.putString(MPRIMARY_BUTTON_TEXT_KEY, primaryButtonText)
            arguments.putString(MSECONDARY_BUTTON_TEXT_KEY, secondaryButtonText)
            dialog.arguments = arguments

            dialog.show(fm, TAG)
        }

        /**
         * A parent fragment that implements DialogResultListener wins over the activity; null
         * means nobody receives the result.
         */
        private fun getHostCallback(fragment: InfoDialogFragment): DialogResultListener? {
            return if (fragment.parentFragment != null && fragment.parentFragment is DialogResultListener) {
                fragment.parentFragment as DialogResultListener
            } else if (fragment.activity is DialogResultListener) {
                fragment.activity as DialogResultListener
            } else {
                null
            }
        }
    }
}
