/*
 * Orders Team items by ascending ranking via compareValues; any item that is not a Team throws
 * ClassCastException on the cast.
 */
package app.challenges.details;

import com.garmin.android.apps.vivokid.network.dto.challenge.team.Team;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

final public class TeamRankingComparator<T> implements Comparator<T> {

		@Override
		public final int compare(T t, T t2) {
			return ComparisonsKt.compareValues(((Team) t).getRanking(), ((Team) t2).getRanking());
	}
	}
