package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrozo.videobox.util.NotificationMgr;

/** A marketing push: a notification of the campaign whose tap opens its link (the app when it has none). */
public final class MarketingPushHandler {
    private MarketingPushHandler() {
    }

    public static void handle(Context context, String link, String campaignId, NotificationModel.Content content) {
        Intent tap = StringUtils.isEmpty(link) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        NotificationMgr.notify(context, "marketing:" + campaignId, content, tap, System.currentTimeMillis(), true);
    }
}
