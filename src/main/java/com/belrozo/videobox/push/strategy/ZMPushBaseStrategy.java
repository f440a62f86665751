/*
 * Base type for push handlers. Each subclass supplies the data key it answers to and an execute
 * body, and may ask for auto-login recovery.
 */
package com.belrozo.videobox.push.strategy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.ZMFirebaseMessagingService;

import java.io.Serializable;
import java.util.Map;

public abstract class ZMPushBaseStrategy implements Serializable {
    public abstract void execute(Context context, Map<String, String> map, RemoteMessage message);

    public abstract String getServerPushTag();

    protected boolean isNeedRecoveryToAutoLogin() {
        return false;
    }

    public void checkIsNeedRecoveryToAutoLogin() {
        // Stores the current time as the last push handling time, or 0 when the subclass asks for
        // recovery; the default here never asks.
        ZMFirebaseMessagingService.setLastPushHandledTime(isNeedRecoveryToAutoLogin() ? 0 : System.currentTimeMillis());
    }
}
