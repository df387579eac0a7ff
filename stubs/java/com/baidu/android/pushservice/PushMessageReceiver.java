package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Stand-in for the Baidu Cloud Push SDK's receiver base class, which is not on Maven Central.
 * It declares the callbacks the app's receiver overrides and hands each push service broadcast
 * (the actions the app's manifest registers the receiver for) to its callback:
 * <ul>
 * <li>{@link #ACTION_RECEIVE} with {@link #EXTRA_METHOD} {@code bind}, {@code unbind},
 * {@code set_tags}, {@code del_tags}, {@code list_tags} or {@code notification_arrived};</li>
 * <li>{@link #ACTION_MESSAGE}: onMessage;</li>
 * <li>{@link #ACTION_NOTIFICATION_CLICK}: onNotificationClicked.</li>
 * </ul>
 * The other extras carry the callback's arguments under the names of its parameters.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String EXTRA_METHOD = "method";

    @Override
    public void onReceive(Context context, Intent intent) {
        String custom = intent.getStringExtra("customContentString");
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra("message"), custom);
        } else if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            onNotificationClicked(context, title, description, custom);
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            int errorCode = intent.getIntExtra("errorCode", 0);
            String requestId = intent.getStringExtra("requestId");
            List<String> successTags = intent.getStringArrayListExtra("successTags");
            List<String> failTags = intent.getStringArrayListExtra("failTags");
            switch (String.valueOf(intent.getStringExtra(EXTRA_METHOD))) {
                case "bind":
                    onBind(context, errorCode, intent.getStringExtra("appId"), intent.getStringExtra("userId"),
                            intent.getStringExtra("channelId"), requestId);
                    break;
                case "unbind":
                    onUnbind(context, errorCode, requestId);
                    break;
                case "set_tags":
                    onSetTags(context, errorCode, successTags, failTags, requestId);
                    break;
                case "del_tags":
                    onDelTags(context, errorCode, successTags, failTags, requestId);
                    break;
                case "list_tags":
                    onListTags(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
                    break;
                case "notification_arrived":
                    onNotificationArrived(context, title, description, custom);
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);
}
