/*
 * Settles a push whose only data entry is a positive badge count: it sets the app badge and clears
 * the need-next flag so the group stops there. Any other push sets the flag so that later
 * strategies also run.
 */
package com.belrozo.videobox.push.strategy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.ZMFirebaseMessagingService;

import java.util.Map;

import us.zoom.proguard.BadgeHelper;
import us.zoom.proguard.StringUtils;

public class ZMPushBadgeStrategy extends ZMPushBaseNeedNextHandleStrategy {
    private static final String TAG = "ZMPushBadgeStrategy";
    private static final long serialVersionUID = 1;

    @Override
    public void execute(Context context, Map<String, String> data, RemoteMessage message) {
        String badge = data.get("badge");
        if (!StringUtils.isBlank(badge)) {
            int badgeCount = 0;
            try {
                // An unparsable badge leaves badgeCount at 0, so the push is passed on.
                badgeCount = Integer.parseInt(badge);
            } catch (Exception e) {
            }
            // For example, data holding only badge "3" sets the badge to 3 and stops, while badge
            // "3" plus any other key passes on.
            if (badgeCount > 0 && data.size() == 1) {
                ZMFirebaseMessagingService.PushLogger.info(TAG, "only badge:" + badge);
                BadgeHelper.setBadgeCount(context, null, badgeCount);
                setNeedNextStrategyHandle(false);
                return;
            }
        }
        setNeedNextStrategyHandle(true);
    }

    @Override
    public String getServerPushTag() {
        return "badge";
    }
}
