/*
 * Builds a notification on the download channel that is dismissed on tap, draws its body from a
 * custom remote layout, and opens the home activity when tapped. On Android 8 and later it also
 * registers a low-importance channel.
 */
package com.belvalin.ismileTeacher.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.SmileHomeActivity;

public class NotificationBean extends Notification {
    public static final String CHANNEL_ID = "download";
    private Context mContext;

    @SuppressWarnings("deprecation")
    public NotificationBean(Context context,int icon, CharSequence tickerText, long when) {
        super(icon, tickerText, when);
        this.mContext=context;
        // Auto-cancel removes the notification from the shade once the user taps it.
        this.flags = Notification.FLAG_AUTO_CANCEL;
        // Since Android 8 a notification shows only in a channel: the download channel, created once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
            Notification.Builder.recoverBuilder(context, this).setChannelId(CHANNEL_ID);
        }
        // Notification的背景设置

        this.contentView = new RemoteViews(mContext.getPackageName(),
                R.layout.remote_view);


        // NEW_TASK is needed to start an activity from a non-activity context. SINGLE_TOP reuses
        // SmileHomeActivity if it is already on top instead of stacking a copy.
        Intent intent=new Intent(mContext,SmileHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        this.contentIntent= PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    }
}
