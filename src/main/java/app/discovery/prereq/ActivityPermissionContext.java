/*
 * Narrows PermissionContext so that getContext2 returns an Activity rather than a plain Context.
 */
package app.discovery.prereq;

import android.app.Activity;

public interface ActivityPermissionContext extends PermissionContext {
    Activity getContext2();
}
