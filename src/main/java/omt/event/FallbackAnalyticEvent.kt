package omt.event

import com.google.gson.annotations.SerializedName

/**
 * A cached event that does not read as a [GenericAnalyticEvent]: its type, its payload as stored
 * (not zipped) and its ISO-8601 timestamp.
 */
internal data class FallbackAnalyticEvent(
        @SerializedName("EventType") var eventType: String?,
        @SerializedName("Payload") var payload: String?,
        @SerializedName("TimeStamp") var timestamp: String?
) : AnalyticEvent()
