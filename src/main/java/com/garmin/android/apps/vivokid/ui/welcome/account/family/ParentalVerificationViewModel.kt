package com.garmin.android.apps.vivokid.ui.welcome.account.family

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.CommonUtils
import app.verification.questions.QuestionSelector
import com.garmin.android.apps.vivokid.VivokidApp
import com.garmin.android.apps.vivokid.data.coppa.MultiChoiceQuestion
import com.garmin.android.apps.vivokid.managers.AnalyticsManager
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParentalVerificationViewModel(savedInstanceState: Bundle?): ViewModel(), CoroutineScope {
    // The number of attempts before failure.
    val maxAttempts = 3

    // The final question to ask, with 1-indexing.
    val lastQuestionNumber = 2

    // States a current attempt can be in.
    enum class VerificationStatus {
        /** The user is in the middle of answering questions. */
        Incomplete,
        /** The user has passed verification. */
        Succeeded
    }

    /**
     * An attempt, which specifies the current attempt number and if the user has had failure
     * UI displayed yet.
     */
    @Parcelize
    data class Attempt(val attempt: Int, var hasDisplayed: Boolean = false): Parcelable

    /**
     * A question along with it's question number, with respect to how many questions so far an
     * attempt has asked.
     */
    @Parcelize
    data class Question(val question: MultiChoiceQuestion, val questionNumber: Int): Parcelable

    private val job = Job()
    /**
     * Coroutines run on Dispatchers.Default unless a launch names another dispatcher. All of them
     * are children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /** Whether we are loading or not */
    val loading: LiveData<Boolean>
        get() = _loadingData
    private val _loadingData = MutableLiveData<Boolean>().apply { value = false }

    /** The attempt data for verification. */
    val attemptData: LiveData<Attempt>
        get() = _attemptData
    private val _attemptData = MutableLiveData<Attempt>().apply {
        // A fresh flow starts at attempt 0 with hasDisplayed set to true, so no failure UI shows
        // before any wrong answer.
        value = savedInstanceState?.getParcelable(ATTEMPT_KEY) ?: Attempt(0, true)
    }

    /** The question data for verification. */
    val questionData: LiveData<Question>
        get() = _questionData
    private val _questionData = MutableLiveData<Question>().apply {
        // With nothing saved, a new question is drawn and numbered 1.
        value = savedInstanceState?.getParcelable(QUESTION_KEY)
                ?: Question(QuestionSelector.INSTANCE.nextQuestion(), 1)
    }

    /** @return The current status. */
    val statusData: LiveData<VerificationStatus>
        get() = _statusData
    private val _statusData = MutableLiveData<VerificationStatus>().apply {
        // The safe cast makes a missing or differently typed saved value fall back to Incomplete.
        val status = savedInstanceState?.getSerializable(STATUS_KEY) as? VerificationStatus
        value = status ?: VerificationStatus.Incomplete
    }

    private val lock = ReentrantLock()

    /**
     * Cancelling job stops pending question loads and their delays once the view model is cleared.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /** Save the current state of the verification flow. */
    fun saveState(savedInstanceState: Bundle) {
        // These keys are read back in the constructor, so the saved types must match what it
        // expects.
        savedInstanceState.putParcelable(ATTEMPT_KEY, _attemptData.value)
        savedInstanceState.putParcelable(QUESTION_KEY, _questionData.value)
        savedInstanceState.putSerializable(STATUS_KEY, _statusData.value)
    }

    /**
     * Called from the view with the questions answer, or null if the question was skipped. Note that
     * this is non reentrant, as to prevent a race condition on attempt count checks.
     */
    fun verifyAnswer(answerId: Int?): Any {
        // The lock keeps two verifyAnswer calls from running their attempt and question-number
        // checks at the same time.
        return lock.withLock {
            val questionEntry = _questionData.value
                ?: throw IllegalStateException("Question should never be null.")

            // A null answerId means a skip, and it takes the wrong-answer branch.
            if (answerId != null && questionEntry.question.correctAnswer == answerId) {
                // A matching id must also be one of this question's answers.
                check(questionEntry.question.answers.any { it.id == answerId }) {
                    "Invalid answer id for current question."
                }
                // A number past lastQuestionNumber means answers kept arriving after success was
                // posted.
                check(questionEntry.questionNumber <= lastQuestionNumber) {
                    "Activity didn't handle final verification success."
                }
                logQuestionSuccessEvent(questionEntry.question)
                // With lastQuestionNumber at 2, correct answers to question 1 and then question 2
                // finish verification.
                if (questionEntry.questionNumber == lastQuestionNumber) {
                    // The final question has passed, verification is succeeded.
                    _statusData.postValue(VerificationStatus.Succeeded)
                    logVerificationSuccessEvent()
                } else {
                    // LiveData values are set directly here, which must happen on the main thread,
                    // so this runs on Dispatchers.Main rather than the default context.
                    launch(Dispatchers.Main) {
                        // Last question has not been answered, try another.
                        _loadingData.value = true
                        _questionData.value = Question(QuestionSelector.INSTANCE.nextQuestion(),
                                questionEntry.questionNumber + 1)
                        // Short pause before loading ends, to allow for any transitions.
                        delay(250)
                        _loadingData.value = false
                    }
                }
            } else {
                // This is not the correct answer - increment the count and try another question,
                // or show failure if past max attempts.
                val attemptEntry = _attemptData.value
                    ?: throw IllegalStateException("Attempt should never be null.")
                // For example, a third wrong answer moves the attempt from 2 to 3, which equals
                // maxAttempts. Any call after that fails the check below.
                val nextAttempt = attemptEntry.attempt + 1
                check(nextAttempt <= maxAttempts) {
                    "Activity didn't handle final verification failure."
                }

                // Wrong answers and skips are logged as different events. Both use up an attempt.
                if (answerId != null) {
                    val answerName = questionEntry.question.answers.firstOrNull { it.id == answerId }?.name
                        ?: error("Invalid answer id for current question.")
                    logAnswerFailure(questionEntry.question.question.name, answerName)
                } else {
                    logQuestionSkipEvent(questionEntry.question)
                }
                // The new Attempt has hasDisplayed false, so the view can show failure UI once for
                // it.
                _attemptData.postValue(Attempt(nextAttempt))

                // On the final attempt no new question is loaded, and the view handles failure
                // from attemptData.
                if (nextAttempt == maxAttempts) {
                    logVerificationFailureEvent()
                } else {
                    launch(Dispatchers.Main) {
                        // Ask another question with the same question number.
                        _loadingData.value = true
                        // The question number is kept, so a miss on question 2 asks another
                        // question 2 instead of restarting at 1.
                        _questionData.value = Question(QuestionSelector.INSTANCE.nextQuestion(),
                                questionEntry.questionNumber)
                        // Short pause before loading ends, to allow for any transitions.
                        delay(250)
                        _loadingData.value = false
                    }
                }
            }
        }
    }

    //-----------------//
    //    Companion    //
    //-----------------//

    companion object {
        /**
         * Renaming these keys leaves bundles saved under the old names unread, and the flow starts
         * over.
         */
        const val QUESTION_KEY = "ParentalVerificationViewModel_currentQuestion"
        const val ATTEMPT_KEY = "ParentalVerificationViewModel_previousAttempt"
        const val STATUS_KEY = "ParentalVerificationViewModel_status"
    }

    //------------------------------//
    //        Factory Class         //
    //------------------------------//

    class BundleViewModelFactory(private val savedState: Bundle?) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so this factory always builds this view model from the
            // bundle it was given.
            return ParentalVerificationViewModel(savedState) as T
        }
    }

    /**
     * Logs skipping a verification question based upon the question.
     */
    private fun logQuestionSkipEvent(question: MultiChoiceQuestion) {
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.FirebaseEvent("ParentQuestionSkip").apply {
                bundle.putString("questionKey", question.question.name)
                bundle.putString("locale",
                    CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            }
        )
    }

    /**
     * Logs a failure on the verification question based upon the question key and the chosen answer key.
     */
    fun logAnswerFailure(questionKey: String, answerKey: String) {
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.FirebaseEvent("ParentQuestionFailure").apply {
                bundle.putString("questionKey", questionKey)
                bundle.putString("answerKey", answerKey)
                bundle.putString("locale",
                    CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            }
        )
    }

    /**
     * Logs a correct answer on the verification question based upon the question.
     */
    private fun logQuestionSuccessEvent(question: MultiChoiceQuestion) {
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.FirebaseEvent("ParentQuestionSuccess").apply {
                bundle.putString("questionKey", question.question.name)
                bundle.putString("locale",
                    CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            }
        )
    }

    /**
     * Logs that a complete verification question set was a success.
     */
    private fun logVerificationSuccessEvent() {
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.FirebaseEvent("ParentVerificationSuccess").apply {
                bundle.putString("locale",
                    CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            }
        )
    }

    /**
     * Logs that a complete verification question set was a failure.
     */
    private fun logVerificationFailureEvent() {
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.FirebaseEvent("ParentVerificationFailure").apply {
                bundle.putString("locale",
                    CommonUtils.toUnderscoreFormat(CommonUtils.getCurrentLocale(VivokidApp.getAppContext())))
            }
        )
    }
}
