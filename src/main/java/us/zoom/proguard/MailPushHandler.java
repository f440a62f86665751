package us.zoom.proguard;

import android.content.Context;

import com.belrozo.videobox.util.NotificationMgr;

import java.util.Map;

/** A mail push: a notification with its title and body, opening the app. */
public final class MailPushHandler {
    private MailPushHandler() {
    }

    public static void handle(Context context, Map<String, String> data) {
        NotificationMgr.notify(context, "mail", new NotificationModel.Content(data.get("title"), data.get("body")), null, System.currentTimeMillis(), true);
    }
}
