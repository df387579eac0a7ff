package g.e.a.b.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.logger.LoggerFactory;

/**
 * A class contains utilities methods for broadcasting
 */
public class BroadcastUtils {
    public static final String logTag = "GDI#" + BroadcastUtils.class.getSimpleName();

    /**
     * This creates a global broadcast intent restricted to the given receiver permission, or to this app's package
     * when there is none
     * @param actionName intent name
     * @param bundle bundle
     * @param logTag log tag
     * @param context context
     * @param receiverPermission permission
     */
    public static void sendGlobalBroadcast(@Nullable String actionName, @Nullable Bundle bundle, @Nullable String logTag, @NonNull Context context, @Nullable String receiverPermission) {
        if (!TextUtils.isEmpty(actionName)) {
            Intent intent = new Intent(actionName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (receiverPermission == null) {
                intent.setPackage(context.getPackageName());
            }
            if (bundle != null) {
                //In case of no permission set receiver, add source package name to intent, so receiver can check source
                if (receiverPermission == null) {
                    bundle.putString("com.garmin.android.deviceinterface.utils.EXTRA_SOURCE_PACKAGE", context.getPackageName());
                }
                intent.putExtras(bundle);
            }
            org.slf4j.Logger log = LoggerFactory.getLogger(TextUtils.isEmpty(logTag) ? BroadcastUtils.logTag : logTag);
            log.info("Global broadcasting " + intent.getAction() + " " + intent.getExtras());
            context.sendBroadcast(intent, receiverPermission);
        }
    }

    /**
     * This creates a broadcast intent with permission checking
     * @param actionName intent name
     * @param bundle bundle
     * @param logTag log tag
     * @param context context
     */
    public static void sendGlobalBroadcastWithPermission(@Nullable String actionName, @Nullable Bundle bundle, @Nullable String logTag, @Nullable Context context) {
        if (context != null) {
            sendGlobalBroadcast(actionName, bundle, logTag, context, BroadcastUtils.getBroadcastPermission(context));
        }
    }

    /**
     * This creates a broadcast intent without permission checking
     * @param actionName intent name
     * @param bundle bundle
     * @param logTag log tag
     * @param context context
     */
    public static void sendGlobalBroadcastWithoutPermission(@Nullable String actionName, @Nullable Bundle bundle, @Nullable String logTag, @Nullable Context context) {
        if (context != null) {
            sendGlobalBroadcast(actionName, bundle, logTag, context, null);
        }
    }

    /**
     * This creates a broadcast intent, it's limited to local application
     * @param actionName intent name
     * @param bundle bundle
     * @param logTag log tag
     * @param context context
     */
    public static void sendLocalBroadcast(String actionName, Bundle bundle, String logTag, Context context) {
        if ((context != null) && !TextUtils.isEmpty(actionName)) {
            Intent intent = new Intent(actionName);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            org.slf4j.Logger log = LoggerFactory.getLogger(TextUtils.isEmpty(logTag) ? BroadcastUtils.logTag : logTag);
            log.info("Local broadcasting " + intent.getAction() + " " + intent.getExtras());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * This sends a broadcast intent both locally and globally, the global one restricted to the broadcast permission
     * @param actionName intent name
     * @param bundle bundle
     * @param logTag log tag
     * @param context context
     */
    public static void sendLocalAndGlobalBroadcast(String actionName, Bundle bundle, String logTag, Context context) {
        if ((context != null) && !TextUtils.isEmpty(actionName)) {
            Intent intent = new Intent(actionName);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            org.slf4j.Logger log = LoggerFactory.getLogger(TextUtils.isEmpty(logTag) ? BroadcastUtils.logTag : logTag);
            log.info("Local & global broadcasting " + intent.getAction() + " " + intent.getExtras());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            context.sendBroadcast(intent, BroadcastUtils.getBroadcastPermission(context));
        }
    }

    /**
     * generate the broadcast permission name
     * @param context
     */
    public static String getBroadcastPermission(Context context) {
        return context.getPackageName() + ".permission.RECEIVE_BROADCASTS";
    }
}
