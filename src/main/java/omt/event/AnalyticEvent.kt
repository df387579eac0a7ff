package omt.event

/** An analytics event with payload  */
public sealed class AnalyticEvent
