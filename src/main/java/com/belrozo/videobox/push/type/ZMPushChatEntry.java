package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBadgeStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.strategy.ZMPushChatStrategy;

/** The chat push strategies, in the order the chat group tries them; CHAT is the default. */
public enum ZMPushChatEntry {
    BADGE(new ZMPushBadgeStrategy()),
    CHAT(new ZMPushChatStrategy());

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushChatEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
