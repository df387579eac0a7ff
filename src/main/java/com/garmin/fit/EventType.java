package com.garmin.fit;

/**
 * Type of a timer event. EventDispatcher routes by ordinal, so the order is part of the format:
 * START and STOP open and close one event; STOP_OLD is read as STOP; MARKER passes through;
 * STOP_ALL closes every open event; the GLOBAL_ ones act on the global channel; STOP_DISABLE and
 * STOP_DISABLE_ALL close as STOP does but also disable the event.
 */
public enum EventType {
    START,
    STOP,
    STOP_OLD,
    MARKER,
    STOP_ALL,
    GLOBAL_START,
    GLOBAL_STOP,
    GLOBAL_STOP_ALL,
    STOP_DISABLE,
    STOP_DISABLE_ALL
}
