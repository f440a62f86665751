package com.belrozo.videobox.push;

import android.content.Context;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.strategy.ZMPushMailStrategy;
import com.belrozo.videobox.push.strategy.ZMPushMarketStrategy;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** The strategies that each own a key of their own (mail, marketing): every one whose key is in the data runs. */
public class ZMPushCommonStrategyGroup extends ZMPushBaseStrategyGroup {
    private static final long serialVersionUID = 1;

    @Override
    void init() {
        this.strategyList.add(new ZMPushMailStrategy());
        this.strategyList.add(new ZMPushMarketStrategy());
        for (ZMPushBaseStrategy strategy : this.strategyList) {
            this.serverPushTagList.add(strategy.getServerPushTag());
        }
    }

    /** Whether a key of the data is one of this group's tags. */
    public boolean takes(Map<String, String> data) {
        for (String tag : getServerPushTagList()) {
            if (data.containsKey(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handlePush(Context context, Map<String, String> data, RemoteMessage message) {
        super.handlePush(context, data, message);
    }
}
