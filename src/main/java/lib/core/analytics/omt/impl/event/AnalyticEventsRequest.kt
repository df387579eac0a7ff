package lib.core.analytics.omt.impl.event

import com.google.gson.annotations.SerializedName
import omt.event.AnalyticEvent

/**
 * The body of one analytics upload: a batch of cached events.
 */
data class AnalyticEventsRequest(
        @SerializedName("Events") val events: List<AnalyticEvent>
)
