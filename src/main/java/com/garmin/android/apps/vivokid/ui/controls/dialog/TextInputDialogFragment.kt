/*
 * Shows a text-input dialog whose settings travel in the fragment's argument Bundle, so they can
 * be read back whenever the dialog is built again. show packs every option under fixed string
 * keys, and onCreateDialog reads them back under the same keys. It then passes them to InputDialog
 * along with a callback. Confirming or cancelling is reported to a DialogStringListener, tagged
 * with the caller's request code and the button that was pressed.
 */
package com.garmin.android.apps.vivokid.ui.controls.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.util.AbstractDialogFragment
import app.ui.dialog.DialogStringListener
import app.ui.dialog.InputDialog

class TextInputDialogFragment : AbstractDialogFragment() {

    companion object {
        /**
         * The nullable numbers and the flag are stored with putSerializable rather than putInt or
         * putBoolean, so a missing option stays null and is not turned into zero or false; the
         * keys must match those read in onCreateDialog.
         */
        fun show(fm: FragmentManager,
                 requestCode: Int,
                 title: String? = null,
                 body: String? = null,
                 positiveText: String? = null,
                 negativeText: String? = null,
                 inputType: Int? = null,
                 minLength: Int? = null,
                 maxLength: Int? = null,
                 maxBytes: Int? = null,
                 allowedChars: String? = null,
                 initialText: String? = null,
                 singleLine: Boolean? = null
        ) {
            val fragment = TextInputDialogFragment()
            val args = Bundle()
            args.putInt("REQUEST_CODE_KEY", requestCode)
            args.putString("TITLE_KEY", title)
            args.putString("BODY_KEY", body)
            args.putString("POSITIVE_KEY", positiveText)
            args.putString("NEGATIVE_KEY", negativeText)
            args.putSerializable("INPUT_TYPE_KEY", inputType)
            args.putSerializable("MIN_LENGTH_KEY", minLength)
            args.putSerializable("MAX_LENGTH_KEY", maxLength)
            args.putSerializable("MAX_BYTES_KEY", maxBytes)
            args.putString("ALLOWED_CHARS_KEY", allowedChars)
            args.putString("INITIAL_TEXT_KEY", initialText)
            args.putSerializable("IS_SINGLE_LINE_KEY", singleLine)

            fragment.arguments = args
            // A null tag adds the fragment to the FragmentManager without a tag.
            fragment.show(fm,null)
        }

        // The parent fragment takes precedence over the hosting activity as result receiver
        private fun findListener(fragment: TextInputDialogFragment) =
                (fragment.parentFragment as? DialogStringListener) ?: fragment.activity as? DialogStringListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            // getInt gives 0 if the key is absent.
            val requestCode: Int = it.getInt("REQUEST_CODE_KEY")
            val title: String? = it.getString("TITLE_KEY")
            val body: String? = it.getString("BODY_KEY")
            val positive: String? = it.getString("POSITIVE_KEY")
            // A null or empty positive label falls back to the lbl_ok string, so passing "" still
            // shows an OK-style button.
            val positiveText = if(positive.isNullOrEmpty()) {
                getString(R.string.lbl_ok)
            } else {
                positive
            }
            val negativeText: String? = it.getString("NEGATIVE_KEY")
            val inputType: Int? = it.getSerializable("INPUT_TYPE_KEY") as? Int
            val minLength: Int? = it.getSerializable("MIN_LENGTH_KEY") as? Int
            val maxLength: Int? = it.getSerializable("MAX_LENGTH_KEY") as? Int
            val maxBytes: Int? = it.getSerializable("MAX_BYTES_KEY") as? Int
            val allowedChars: String? = it.getString("ALLOWED_CHARS_KEY")
            val initialText: String? = it.getString("INITIAL_TEXT_KEY")
            val singleLine: Boolean? = it.getSerializable("IS_SINGLE_LINE_KEY") as? Boolean
            // The listener is looked up when a button is pressed, not when the dialog is built; if
            // neither the parent fragment nor the activity implements DialogStringListener, the
            // result is dropped.
            val callback = object : InputDialog.InputCallback {
                override fun onConfirm(value: String) {
                    findListener(this@TextInputDialogFragment)?.onResult(requestCode, DialogInterface.BUTTON_POSITIVE, value)
                }
                override fun onCancel() {
                    // Cancel always sends BUTTON_NEGATIVE with a null value, unlike confirm, which
                    // sends the entered text.
                    findListener(this@TextInputDialogFragment)?.onResult(requestCode, DialogInterface.BUTTON_NEGATIVE, null)
                }
            }
            return InputDialog(context!!, title, body, positiveText, negativeText, inputType, minLength, maxLength, maxBytes, allowedChars, initialText, singleLine, callback)
        }
        // This is reached only when arguments is null, and the base class dialog is returned
        // without any input field.
        return super.onCreateDialog(savedInstanceState)
    }

}
