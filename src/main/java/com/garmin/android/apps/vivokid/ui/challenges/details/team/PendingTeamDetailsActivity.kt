/*
 * Lists the members of one team taken from the Parcelable "team" extra and uses the team name as
 * the toolbar title. Both lazy properties are first resolved in onCreate: building the toolbar
 * reads team, then setting the adapter reads membersAdapter.
 */
package com.garmin.android.apps.vivokid.ui.challenges.details.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.challenge.team.adapter.TeamPlayerAdapter
import com.garmin.android.apps.vivokid.R
import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team
import com.garmin.android.apps.vivokid.ui.util.AbstractBannerActivity
import kotlinx.android.synthetic.main.activity_pending_team_details.*

class PendingTeamDetailsActivity : AbstractBannerActivity() {

    companion object {
        /**
         * The "team" key must match the one read by the team property.
         */
        fun createIntent(context: Context, team: Team) =
            Intent(context, PendingTeamDetailsActivity::class.java).putExtra("team", team)
    }

    // Throws IllegalStateException on first access if the extra is absent or is not a Team, which
    // happens during onCreate.
    private val team by lazy {
        intent.getParcelableExtra<Parcelable>("team") as? Team ?: throw IllegalStateException("Team is missing.")
    }

    // The adapter is built from the same team instance used for the title.
    private val membersAdapter by lazy { TeamPlayerAdapter(this, team) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_team_details)
        initStandardToolbar(
            team.name,
            R.drawable.ic_back_android
        )
        members_list.adapter = membersAdapter
        members_list.layoutManager = membersAdapter.createLayoutManager()
    }
}
