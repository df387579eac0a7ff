package app.ui.more.settings.developer.handlers;

import com.garmin.android.apps.vivokid.ui.more.settings.developer.MissionBaseInfo;

import java.util.Comparator;

public final class ChainedComparator<T> implements Comparator<T> {
    public final Comparator first;
    public final Comparator second;

    public ChainedComparator(Comparator comparator, Comparator comparator2) {
        this.first = comparator;
        this.second = comparator2;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Ties on the first comparator fall back to comparing ids, giving equal play orders a
        // fixed order. Elements must be MissionBaseInfo.
        int result = this.first.compare(t, t2);
        return result == 0 ? this.second.compare(((MissionBaseInfo) t).getId(), ((MissionBaseInfo) t2).getId()) : result;
    }
}
