/*
 * Broadcast receiver for JPush events that branches on the intent action. Only an opened
 * notification has a visible effect: the same intent is retargeted to SmileHomeActivity, keeps its
 * extras, and starts that activity in a new task with the activities above it cleared. The
 * registration, notification-received and connection-change branches read their extra and discard
 * it. Custom messages and rich-push callbacks are ignored.
 */
package com.belvalin.ismileTeacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read once at the start, and the opened-notification branch puts them back on
        // the intent before starting the activity.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不做处理

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // 用户点击通知后，用原 intent 打开首页
            intent.setClass(context, SmileHomeActivity.class);
            intent.putExtras(bundle);
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP
            // removes any activities above an existing home screen instead of stacking another
            // copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // RICH PUSH 回调不做处理

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
        }
    }

    // 将所有的 intent extra 数据拼成字符串
    private static String bundleToString(Bundle bundle) {
        // Builds one line per extra. The notification id is read as an int, the connection flag as
        // a boolean and every other key as a string. Each entry starts with a newline, so an empty
        // bundle gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
