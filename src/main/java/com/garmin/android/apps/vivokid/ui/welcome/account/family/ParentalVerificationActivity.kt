/*
 * Runs a parental verification quiz. A view model, rebuilt from the saved-instance bundle,
 * supplies the current question, the attempt count, the verification status and a loading flag as
 * observable data, and this screen renders each one. Answers come from selectAnswer or the skip
 * button, and both pass to verifyAnswer. An attempt that has not yet been shown opens a dialog. On
 * the last allowed attempt that dialog carries requestCode, and its result signs the user out.
 * Success returns RESULT_OK to the caller.
 */
package com.garmin.android.apps.vivokid.ui.welcome.account.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.managers.VivokidSettingManager
import app.family.invite.QuestionChoiceAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.ui.controls.dialog.ConfirmationDialogFragment
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import com.garmin.android.apps.vivokid.ui.welcome.account.UserWelcomeActivity
import java.text.NumberFormat
import kotlinx.android.synthetic.main.activity_parental_verification.*
import app.util.reObserve

class ParentalVerificationActivity : AbstractBannerActivity() {
    // Request code of the dialog shown once all attempts are used up
    val requestCode = nextId()
    private val answerAdapter by lazy { QuestionChoiceAdapter(this) }
    private lateinit var viewModel: ParentalVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parental_verification)

        // The factory receives savedInstanceState, so the view model can restore what saveState
        // wrote in onSaveInstanceState.
        viewModel = ViewModelProviders.of(this, ParentalVerificationViewModel.BundleViewModelFactory(savedInstanceState)).get(ParentalVerificationViewModel::class.java)

        // The question is read directly here so the toolbar has a title before the observers
        // attach in onResume. A null question gives an empty title.
        val question = viewModel.questionData.value
        initSetupToolbar(formatQuestionNumber(question), R.drawable.ic_back_android_blue)

        answer_list.adapter = answerAdapter
        answer_list.layoutManager = answerAdapter.createLayoutManager()

        // A skip goes through the same verifyAnswer path as a tapped answer, with null in place of
        // an index.
        skip_button.setOnClickListener { viewModel.verifyAnswer(null) }
    }

    override fun onResume() {
        super.onResume()

        // Observers are attached in onResume, so this runs on every resume, and reObserve is used
        // for that.
        viewModel.questionData.reObserve(this, Observer {
            updateToolbarHeadline(formatQuestionNumber(it))
            question_text.text = getString(it.question.question.id)
            answerAdapter.submitQuestion(it.question)
        })

        viewModel.attemptData.reObserve(this, Observer {
            skip_button.visibility = if (it.attempt < viewModel.maxAttempts) View.VISIBLE else View.GONE
            // The flag is set after the dialog is shown, so each attempt's dialog appears once
            // even if the same value is delivered again.
            if (!it.hasDisplayed) {
                val formatter = NumberFormat.getIntegerInstance()
                val title = getString(R.string.attempt_num_of_num, formatter.format(it.attempt), formatter.format(viewModel.maxAttempts))
                // With maxAttempts 3, attempt 2 keeps skip visible and shows an informational
                // dialog with request code 0. Attempt 3 hides skip and uses requestCode, so
                // closing the dialog reaches onResult.
                if (it.attempt < viewModel.maxAttempts) {
                    val message = getString(R.string.skip_or_incorrect_num_questions, formatter.format(viewModel.maxAttempts))
                    ConfirmationDialogFragment.showCancelableRequestDialog(supportFragmentManager, "ParentalVerificationActivity", 0, title, message, getString(R.string.lbl_ok), null, false)
                } else {
                    val message = getString(R.string.you_will_sign_out_try_again)
                    ConfirmationDialogFragment.showCancelableRequestDialog(supportFragmentManager, "ParentalVerificationActivity", requestCode, title, message, getString(R.string.lbl_ok), null, false)
                }
                it.hasDisplayed = true
            }
        })

        viewModel.statusData.reObserve(this, Observer {
            if (it == ParentalVerificationViewModel.VerificationStatus.Succeeded) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        viewModel.loading.reObserve(this, Observer {
            setLoading(it == true)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model state is written before super, so it is stored in the bundle that is
        // being saved.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Any result from the final-attempt dialog signs the user out, whatever the resultCode. It
        // then opens the welcome screen with a clear-task intent.
        if (requestCode == this.requestCode) {
            VivokidSettingManager.performSignOut("ParentalVerificationActivity")
            startActivity(UserWelcomeActivity.getClearTaskIntent(this))
        } else {
            super.onResult(requestCode, resultCode, data)
        }
    }

    /**
     * Both numbers are formatted with the locale's integer format, and a null question yields an
     * empty string.
     */
    private fun formatQuestionNumber(question: ParentalVerificationViewModel.Question?): String {
        return question?.let {
            val formatter = NumberFormat.getIntegerInstance()
            getString(R.string.question_num_of_num, formatter.format(question.questionNumber), formatter.format(viewModel.lastQuestionNumber))
        }.orEmpty()
    }

    /**
     * This is public so answer choices can report the tapped index.
     */
    fun selectAnswer(index: Int) {
        viewModel.verifyAnswer(index)
    }

    private fun setLoading(loading: Boolean) {
        coinsUpdated = !loading
        loading_view.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ParentalVerificationActivity::class.java)
    }
}
