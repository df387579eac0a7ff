/*
 * Shows families ranked by average steps as ChallengeParticipantView rows. sortAndSubmitList
 * orders the list before handing it to submitList. Binding derives a shared rank for ties and
 * passes a collapse callback that refreshes the hosting WeeklyStepsActivity's app bar.
 */
package app.leaderboard.family

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.challenges.widgets.ChallengeParticipantView
import app.ui.widgets.ItemListAdapter
import com.garmin.android.apps.vivokid.network.response.leaderboard.FamilySteps
import com.garmin.android.apps.vivokid.ui.challenges.weekly.WeeklyStepsActivity
import java.text.Collator
import java.util.Comparator

class FamilyStepsAdapter(context: Context) : ItemListAdapter<FamilySteps>(context, FamilyStepsDiffCallback()) {
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemViewHolder = FamilyStepsViewHolder(ChallengeParticipantView(context))

    fun sortAndSubmitList(families: List<FamilySteps>) {
        // SECONDARY strength compares base letters and accents but ignores case.
        val stringCollator = Collator.getInstance().apply { strength = Collator.SECONDARY }
        // By average steps descending, families without steps last (nullsFirst, as the arguments are swapped), then by name
        val comparator = NameTieBreakComparator<FamilySteps>(
                AverageStepsComparator(nullsFirst(naturalOrder<Int>())),
                nullsLast<String>(stringCollator))
        submitList(families.sortedWith(comparator))
    }

    inner class FamilyStepsViewHolder(itemView: View) : ItemListAdapter.ItemViewHolder(itemView) {
        private val participantView = itemView as? ChallengeParticipantView

        override fun bindItem(position: Int) {
            val familySteps = getItem(position)
            // Families tied on average steps share the rank of the first one in the tie
            val familyPosition = if ((familySteps?.averageSteps ?: 0) < 1) null else
                if (position == 0) 1 else (position + 1).let { n -> (position - 1 downTo 0).asSequence().takeWhile { familySteps?.averageSteps == getItem(it)?.averageSteps }.fold(n) { acc, _ -> acc - 1 } }
            // Passing isFirst shows the leading separator only on the top row; the callback does
            // nothing unless the context is a WeeklyStepsActivity.
            participantView?.bindFamily(familySteps, familyPosition, (position == 0)) { (context as? WeeklyStepsActivity)?.updateAppBarState() }
        }
    }

    class FamilyStepsDiffCallback : DiffUtil.ItemCallback<FamilySteps>() {
        /**
         * Rows match by id, and their contents by equals.
         */
        override fun areItemsTheSame(oldItem: FamilySteps, newItem: FamilySteps): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FamilySteps, newItem: FamilySteps): Boolean = oldItem == newItem
    }

    class AverageStepsComparator<T>(private val valueComparator: Comparator<Int?>) : Comparator<T> {
        /**
         * For example, comparing 500 with 900 passes 900 first, so the larger average sorts
         * earlier.
         */
        override fun compare(f1: T, f2: T): Int = valueComparator.compare((f2 as FamilySteps?)?.averageSteps, (f1 as FamilySteps?)?.averageSteps)
    }

    class NameTieBreakComparator<T>(private val primary: Comparator<T>, private val nameComparator: Comparator<String?>) : Comparator<T> {
        /**
         * Names are compared only when the primary comparator reports a tie, and null names go
         * last.
         */
        override fun compare(f1: T, f2: T): Int {
            var result = primary.compare(f1, f2)
            if (result == 0) {
                result = nameComparator.compare((f1 as FamilySteps?)?.name, (f2 as FamilySteps?)?.name)
            }
            return result
        }
    }
}
