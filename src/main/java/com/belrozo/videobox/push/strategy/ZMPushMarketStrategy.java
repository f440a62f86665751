/*
 * Handles pushes keyed by marketingPush. It passes the link and campaignId values to
 * MarketingPushHandler, together with notification content built from title and body. Missing keys
 * arrive there as null, as Map.get returns.
 */
package com.belrozo.videobox.push.strategy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import us.zoom.proguard.MarketingPushHandler;
import us.zoom.proguard.NotificationModel;

public class ZMPushMarketStrategy extends ZMPushBaseStrategy {
    private static final long serialVersionUID = 1;

    @Override
    public void execute(Context context, Map<String, String> data, RemoteMessage message) {
        String title = data.get("title");
        String body = data.get("body");
        MarketingPushHandler.handle(context, data.get("link"), data.get("campaignId"), new NotificationModel.Content(title, body));
    }

    @Override
    public String getServerPushTag() {
        return "marketingPush";
    }
}
