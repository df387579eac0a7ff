package app.challenge.player.list;

import com.garmin.android.apps.vivokid.ui.challenges.details.standard.ChallengeDetailsActivity;

/**
 * Holds the standard challenge details screen whose view models StandardCommentsLoadedFunction
 * reads each time it runs.
 */
public final class OuterHolder {
	public final ChallengeDetailsActivity activity;

	public OuterHolder(ChallengeDetailsActivity activity) {
		this.activity = activity;
	}
}
