/*
 * Hands each push with the mail-internal-data key to MailPushHandler along with the context and
 * the data map; the RemoteMessage is unused.
 */
package com.belrozo.videobox.push.strategy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import us.zoom.proguard.MailPushHandler;

public class ZMPushMailStrategy extends ZMPushBaseStrategy {
    private static final long serialVersionUID = 1;

    @Override
    public void execute(Context context, Map<String, String> data, RemoteMessage message) {
        MailPushHandler.handle(context, data);
    }

    @Override
    public String getServerPushTag() {
        return "mail-internal-data";
    }
}
