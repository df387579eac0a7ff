package core.kid;

import androidx.annotation.Nullable;

import com.garmin.proto.generated.FamilyActivity;

/**
 * The server's answer to a request for one kid's activity summary of a day.
 */
public class KidActivityResponse {

    @Nullable
    public final FamilyActivity.KidDailyActivitySummaryResponse summary;

    public KidActivityResponse(@Nullable FamilyActivity.KidDailyActivitySummaryResponse summary) {
        this.summary = summary;
    }
}
