/*
 * Lets the user enter a report code and send collected logs with it, showing progress and the
 * outcome. The send button calls ReportsViewModel.sendReport. From onResume the activity observes
 * the model's loading and reportResult LiveData, swapping the form for a loading view, then either
 * showing an error dialog or finishing with RESULT_OK. The typed code survives recreation under
 * the key reportCodeKey.
 */
package com.garmin.android.apps.vivokid.ui.more.help

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.BottomBarView
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBottomBarActivity
import app.ui.widgets.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_reports.*
import retrofit2.HttpException
import app.util.reObserve

class ReportsActivity : AbstractBottomBarActivity() {

    /**
     * ViewModelProviders.of(this) hands back the same instance after a configuration change, so a
     * running send carries on.
     */
    private val viewModel : ReportsViewModel by lazy {
        ViewModelProviders.of(this).get(ReportsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports)
        initStandardToolbar(getString(R.string.help_options_reports), R.drawable.ic_back_android)
        setSelectedTab(BottomBarView.Tab.MORE)

        send_report_button.setOnClickListener {
            // The text is sent exactly as typed, with no trimming.
            viewModel.sendReport(report_code_edit_text.text.toString())
        }

        report_code_edit_text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The button is enabled only while the field is non-empty, e.g. "" disables it and
                // " " enables it.
                send_report_button.isEnabled = !TextUtils.isEmpty(charSequence)
            }
        })

        // This runs after the watcher is attached, so the button state follows the restored text;
        // on a first launch the bundle is null and the field stays empty.
        report_code_edit_text.setText(savedInstanceState?.getString("reportCodeKey"))

        report_code_edit_text.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                // Done only hides the keyboard; sending still needs the button.
                EditorInfo.IME_ACTION_DONE -> {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        diagnostic_report_text_view.text = getString(R.string.diagnostic_reports_info, getString(R.string.app_name))
    }

    override fun onResume() {
        super.onResume()

        // A null loading value counts as not loading.
        viewModel.loading.reObserve(this, Observer {
            setLoading(it == true)
        })

        viewModel.reportResult.reObserve(this, Observer { result ->
            val error = result?.error
            if (error != null) {
                if (error is HttpException && error.code() == 555) {
                    // Status 555 means the report code is invalid
                    ConfirmationDialogFragment.showMessageWithPositive(
                        supportFragmentManager,
                        getString(R.string.invalid_code_title),
                        getString(R.string.invalid_code_info),
                        getString(R.string.lbl_ok)
                    )
                } else {
                    // Any other failure, including I/O errors while zipping, gets the generic
                    // dialog.
                    ConfirmationDialogFragment.showGenericErrorIfNotShowing(
                        supportFragmentManager,
                        this
                    )
                }
                // The error is cleared inside the stored result, so a later delivery of the same
                // value, such as on the next resume, matches neither branch because a failed
                // result also has a null result.
                viewModel.clearError()
            } else if (result?.result != null) {
                // On success, go back to the previous screen
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This uses the same key that onCreate reads back.
        outState.putString("reportCodeKey", report_code_edit_text.text.toString())
        super.onSaveInstanceState(outState)
    }

    private fun setLoading(loading : Boolean){
        setCoinsUpdated(!loading)
        setFingerprintEnabled(loading)
        // Exactly one of the loading view and the form is visible; the ?. lets the layout omit the
        // loading view.
        reports_loading_view?.visibility = if (loading) View.VISIBLE else View.GONE
        reports_view.visibility = if (loading) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The intent carries no extras; a caller waiting for a result gets RESULT_OK only after a
         * successful upload.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReportsActivity::class.java)
        }
    }
}
