package com.belrozo.videobox.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import us.zoom.proguard.NotificationModel;
import us.zoom.proguard.ReadStateCallback;

/** Posts the meeting app's push notifications (messages, reminders, mail, marketing) through the NotificationManager. */
public final class NotificationMgr {
    public static final String CHANNEL_ID = "zm_push";

    private NotificationMgr() {
    }

    public static void cancelAllNotifications(Context context) {
        context.getSystemService(NotificationManager.class).cancelAll();
    }

    /** A message's notification content: the sender (the app's name when none) over the message text. */
    public static NotificationModel.Content createMessageContent(Context context, int messageType, String senderName, String body, int unreadCount, String sessionId, boolean addContact) {
        CharSequence title = TextUtils.isEmpty(senderName) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : senderName;
        return new NotificationModel.Content(title, body);
    }

    /** A chat message's notification, one per session, dated at the message's sent time on the server's clock. */
    public static void showMessageNotification(Context context, boolean alert, long threadId, String threadSender, String sessionId, long sentTime, long timeDiff, NotificationModel.Content content, boolean addContact) {
        notify(context, "message:" + sessionId, content, null, sentTime + timeDiff, alert);
    }

    /** A reminder of a session's message, dated at that message. */
    public static void showReminderNotification(Context context, boolean alert, long threadId, String sessionId, NotificationModel.Content content, ReadStateCallback callback) {
        notify(context, "reminder:" + callback.getSessionId(), content, null, callback.getTimestamp(), alert);
    }

    /** Posts content under tag; a tap opens [tap], or the app when null. */
    public static void notify(Context context, String tag, NotificationModel.Content content, Intent tap, long when, boolean alert) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
        Intent intent = tap != null ? tap : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(content.getTitle())
                .setContentText(content.getContent())
                .setWhen(when)
                .setShowWhen(true)
                .setOnlyAlertOnce(!alert)
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, tag.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(tag, 0, builder.build());
    }
}
