/*
 * Routes a chat push through the strategies taken from ZMPushChatEntry, in enum order. It stops at
 * the first matching strategy that does not ask for further handling. When no strategy settles the
 * push, it falls back to the CHAT entry's strategy. init rebuilds the tag and strategy lists from
 * the enum.
 */
package com.belrozo.videobox.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushChatEntry;

import java.util.Map;

import us.zoom.proguard.Logger;

public class ZMPushChatStrategyGroup extends ZMPushBaseStrategyGroup {
    private static final String TAG = "ZMPushChatStrategyGroup";
    private static final long serialVersionUID = 1;

    @Override
    void init() {
        Logger.info(TAG, "init: ");
        // Clearing first makes a repeated init replace the lists rather than append duplicates.
        this.serverPushTagList.clear();
        this.strategyList.clear();
        for (ZMPushChatEntry entry : ZMPushChatEntry.values()) {
            ZMPushBaseStrategy strategy = entry.getExecuteStrategy();
            this.serverPushTagList.add(strategy.getServerPushTag());
            this.strategyList.add(strategy);
        }
    }

    public void handleChatDefaultPush(Context context, Map<String, String> data, RemoteMessage message) {
        Logger.info(TAG, "handleChatDefaultPush: ");
        ZMPushBaseStrategy strategy = ZMPushChatEntry.CHAT.getExecuteStrategy();
        strategy.execute(context, data, message);
        strategy.checkIsNeedRecoveryToAutoLogin();
    }

    @Override
    public void handlePush(Context context, Map<String, String> data, RemoteMessage message) {
        Logger.info(TAG, "handlePush: ");
        for (ZMPushBaseStrategy strategy : getStrategyList()) {
            if (data.containsKey(strategy.getServerPushTag())) {
                strategy.execute(context, data, message);
                // A matching strategy ends the loop unless it is a need-next-handle strategy whose
                // flag is set. For example, the badge strategy clears its flag for a badge-only
                // push, so the loop returns there. Otherwise the loop goes on to later strategies.
                if (!(strategy instanceof ZMPushBaseNeedNextHandleStrategy) || !((ZMPushBaseNeedNextHandleStrategy) strategy).isNeedNextStrategyHandle()) {
                    strategy.checkIsNeedRecoveryToAutoLogin();
                    return;
                } else {
                    Logger.info(TAG, "handlePush: %s strategy NeedNextStrategyHandle", strategy.getServerPushTag());
                }
            }
        }
        // Reached when no tag matched or every matching strategy asked for further handling; the
        // default path also records the handling time.
        handleChatDefaultPush(context, data, message);
    }
}
