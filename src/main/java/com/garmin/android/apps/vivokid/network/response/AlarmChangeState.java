package com.garmin.android.apps.vivokid.network.response;

import g.j.a.o;

/**
 * Each string value here equals its constant's name; keep the two matching when renaming.
 */
public enum AlarmChangeState {
    @o (name = "NEW")
    NEW,
    @o (name = "CHANGED")
    CHANGED,
    @o (name = "UNCHANGED")
    UNCHANGED,
    @o (name = "DEFAULT")
    DEFAULT,
    @o (name = "DELETED")
    DELETED
}
