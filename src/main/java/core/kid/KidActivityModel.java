package core.kid;

import androidx.annotation.NonNull;

import com.garmin.proto.generated.FamilyActivity;

/**
 * One kid's activity summary for a day (walking and running minutes and the rest of the summary
 * message).
 */
public class KidActivityModel {

    @NonNull
    public final FamilyActivity.KidActivitySummaryData summaryData;

    public KidActivityModel(@NonNull FamilyActivity.KidActivitySummaryData summaryData) {
        this.summaryData = summaryData;
    }

    /** Same as {@link #summaryData}. */
    @NonNull
    public FamilyActivity.KidActivitySummaryData getActivity() {
        return summaryData;
    }
}
