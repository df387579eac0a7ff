package app.family.model.wrappers;

import androidx.annotation.Nullable;

import com.garmin.proto.generated.FamilyActivity;

/**
 * The server's answer to a request for the activity summaries of all kids of the family.
 */
public class ConnectionTimer {

    @Nullable
    public final FamilyActivity.KidsActivitySummaryResponse summaryResponse;

    public ConnectionTimer(@Nullable FamilyActivity.KidsActivitySummaryResponse summaryResponse) {
        this.summaryResponse = summaryResponse;
    }
}
