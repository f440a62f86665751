package us.zoom.proguard;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher icon's badge: the count goes to the notification that carries it (if any) and to the
 * launchers through their badge broadcast.
 */
public final class BadgeHelper {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeHelper() {
    }

    public static void setBadgeCount(Context context, Notification notification, int count) {
        if (notification != null) {
            notification.number = count;
        }
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE)
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.getPackageName());
        if (launcher != null && launcher.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launcher.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }
}
