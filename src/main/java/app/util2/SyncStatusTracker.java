package app.util2;

import android.content.Context;

import app.discovery.prereq.PermissionContext;

/**
 * Re-declares getContext2 so implementers must supply an Android Context.
 */
public interface SyncStatusTracker extends PermissionContext {

    @Override
    Context getContext2();
}
