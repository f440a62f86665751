/*
 * Keeps an ordered list of push strategies and their server tags, which the subclass's init fills
 * and the constructor triggers. handlePush walks the strategies in list order. It runs every
 * strategy whose tag is a key in the push data. After each run it records the handling time
 * through that strategy's checkIsNeedRecoveryToAutoLogin.
 */
package com.belrozo.videobox.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ZMPushBaseStrategyGroup implements Serializable {
    protected final List<String> serverPushTagList = new ArrayList<>();
    protected final List<ZMPushBaseStrategy> strategyList = new ArrayList<>();

    abstract void init();

    public ZMPushBaseStrategyGroup() {
        // init runs before any subclass field initializers or constructor body, so a subclass's
        // own initialized fields are not yet set inside it; the two lists above are already
        // created.
        init();
    }

    protected List<String> getServerPushTagList() {
        return this.serverPushTagList;
    }

    protected List<ZMPushBaseStrategy> getStrategyList() {
        return this.strategyList;
    }

    protected void handlePush(Context context, Map<String, String> data, RemoteMessage message) {
        for (ZMPushBaseStrategy strategy : getStrategyList()) {
            if (data.containsKey(strategy.getServerPushTag())) {
                strategy.execute(context, data, message);
                strategy.checkIsNeedRecoveryToAutoLogin();
            }
        }
    }
}
