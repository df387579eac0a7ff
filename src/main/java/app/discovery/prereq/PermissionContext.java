/*
 * Collects what the prerequisite dialogs need: reaching the Android context, checking and
 * requesting permissions, and launching activities for a result.
 */
package app.discovery.prereq;

import android.content.Context;
import android.content.Intent;

/**
 * Abstracts permission operations.
 */
public interface PermissionContext {
    Context getContext2();
    boolean hasPermission(String permission);
    void requestPermissions(Integer requestId, String... permissions);
    void startActivityForResult2(Intent intent, Integer requestId);
}
