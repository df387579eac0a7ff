/*
 * Shows the answers of a multiple-choice question as a list of buttons and passes the tapped
 * answer's string resource ID back to the verification activity. submitQuestion turns each answer
 * into a QuestionChoice keyed by its position and hands the list to the base adapter.
 * ChoiceViewHolder labels one button per choice, and on a click it looks up the holder's current
 * item to call selectAnswer. QuestionChoiceDiff treats choices at the same index as the same item.
 */
package app.family.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.data.coppa.MultiChoiceQuestion
import com.garmin.android.apps.vivokid.ui.welcome.account.family.ParentalVerificationActivity

class QuestionChoiceAdapter(private val activity: ParentalVerificationActivity) : ItemListAdapter<QuestionChoiceAdapter.QuestionChoice>(activity, QuestionChoiceDiff()) {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout = inflater.inflate(R.layout.view_question_choice, parent, false)
        return ChoiceViewHolder(layout)
    }

    fun submitQuestion(question: MultiChoiceQuestion) {
        // The position is kept with each answer, so two answers that share a string ID stay
        // separate items; for example, answers A and B become (0, A) and (1, B).
        val choices = question.answers.mapIndexed { index, answer -> QuestionChoice(index, answer.id) }
        submitList(choices)
    }

    data class QuestionChoice(val index: Int, @StringRes val choiceId: Int)

    inner class ChoiceViewHolder(itemView: View) : ItemViewHolder(itemView) {
        /**
         * The root view of the inflated layout must itself be a Button, or creating the holder
         * throws.
         */
        val button: Button = itemView as? Button ?: throw IllegalStateException("Invalid choice layout.")

        init {
            button.setOnClickListener {
                // adapterPosition is negative while the holder is detached or its position is
                // pending, so such a click is ignored instead of being used as an index into the
                // list.
                if (adapterPosition < 0) return@setOnClickListener
                val choice = getItem(adapterPosition)
                activity.selectAnswer(choice.choiceId)
            }
        }

        override fun bindItem(position: Int) {
            val choice = getItem(position)
            button.text = context.getString(choice.choiceId)
        }

    }

    class QuestionChoiceDiff : DiffUtil.ItemCallback<QuestionChoice>() {
        override fun areContentsTheSame(oldItem: QuestionChoice, newItem: QuestionChoice): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: QuestionChoice, newItem: QuestionChoice): Boolean {
            // Identity is the position within the question, so when a new question arrives each
            // row is rebound in place with its new text.
            return oldItem.index == newItem.index
        }
    }
}
