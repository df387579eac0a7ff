package app.challenge.team.adapter;

import com.garmin.android.apps.vivokid.ui.challenges.details.team.TeamChallengeDetailsActivity;

/**
 * Holds the team challenge details screen whose view models TeamDetailsFunction and
 * TeamCommentsEmptyFunction read each time they run.
 */
public final class OuterHolder {
	public final TeamChallengeDetailsActivity activity;

	public OuterHolder(TeamChallengeDetailsActivity activity) {
		this.activity = activity;
	}
}
