/*
 * Shows one toe-to-toe challenge handed over in the intent. createIntent stores the challenge in
 * the extras, and onCreate reads it back, binding a start line, a duration line and one row per
 * participant. The start and duration lines are hidden when the challenge lacks them. The
 * toolbar's home item acts as the back key.
 */
package com.garmin.android.apps.vivokid.ui.challenges.toe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cache.db.KidCache
import com.garmin.android.apps.vivokid.util.BrimeTixUtil
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.response.leaderboard.ToeChallenge
import com.garmin.android.apps.vivokid.ui.more.family.connections.ImageMultiPurposeListItemView
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import org.joda.time.format.DateTimeFormat
import java.text.NumberFormat

/**
 * One toe-to-toe challenge between two bands: when it started, how long it runs, and its
 * participants in rank order with their steps.
 */
class ToeChallengeDetailsActivity : AbstractBannerActivity() {

    companion object {
        private const val CHALLENGE_KEY = "toeChallengeKey"

        /**
         * The challenge travels as a Parcelable extra under CHALLENGE_KEY; onCreate reads it back
         * with the same key.
         */
        fun createIntent(context: Context, challenge: ToeChallenge): Intent =
            Intent(context, ToeChallengeDetailsActivity::class.java).putExtra(CHALLENGE_KEY, challenge)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toe_challenge_details)
        initStandardToolbar(getString(R.string.toe_to_toe_challenges), R.drawable.ic_back_android)

        // Without the extra there is nothing to show, so the screen finishes and onCreate returns
        // before any view is bound.
        val challenge = intent.getParcelableExtra<ToeChallenge>(CHALLENGE_KEY) ?: run {
            finish()
            return
        }

        val startView = findViewById<TextView>(R.id.toe_challenge_details_start)
        // Joda style "MS" prints the date in medium style and the time in short style for the
        // default locale.
        challenge.startDateTime?.let {
            startView.text = getString(R.string.toe_challenge_started, it.toString(DateTimeFormat.forStyle("MS")))
        } ?: run { startView.visibility = View.GONE }

        val durationView = findViewById<TextView>(R.id.toe_challenge_details_duration)
        challenge.duration?.let {
            // The duration is in seconds, as the app's other durations.
            durationView.text = getString(R.string.toe_challenge_duration, BrimeTixUtil.formatDuration(this, it))
        } ?: run { durationView.visibility = View.GONE }

        // Rank 1 leads; a participant without a rank comes last.
        val participantsLayout = findViewById<LinearLayout>(R.id.toe_challenge_details_participants)
        val numberFormat = NumberFormat.getIntegerInstance()
        // A null list gives no rows, and sortedBy is stable, so participants sharing a rank keep
        // their list order.
        challenge.participants.orEmpty()
            .sortedBy { it.rank ?: Int.MAX_VALUE }
            .forEach { participant ->
                // A kid of this family shows under the name the family gave it.
                val name = KidCache.getInstance().findKidByConnectId(participant.connectId ?: 0L)?.name
                    ?: participant.name ?: ""
                val row = ImageMultiPurposeListItemView(this)
                // A missing score shows as 0; the locale's integer format groups digits, so 12345
                // shows as 12,345 in English.
                row.bindStat(name, getString(R.string.toe_challenge_steps, numberFormat.format(participant.score ?: 0)), null)
                participantsLayout.addView(row)
            }
    }

    /**
     * Any item other than home is passed on to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
