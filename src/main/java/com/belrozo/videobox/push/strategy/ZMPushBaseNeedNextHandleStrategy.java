package com.belrozo.videobox.push.strategy;

/** A strategy that may hand the push on to the next one of its group after running. */
public abstract class ZMPushBaseNeedNextHandleStrategy extends ZMPushBaseStrategy {
    private boolean needNextStrategyHandle;

    public boolean isNeedNextStrategyHandle() {
        return needNextStrategyHandle;
    }

    public void setNeedNextStrategyHandle(boolean needNextStrategyHandle) {
        this.needNextStrategyHandle = needNextStrategyHandle;
    }
}
