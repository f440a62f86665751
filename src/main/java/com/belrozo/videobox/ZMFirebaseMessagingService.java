package com.belrozo.videobox;

import android.util.Log;

import androidx.annotation.NonNull;

import com.belrozo.videobox.push.ZMPushChatStrategyGroup;
import com.belrozo.videobox.push.ZMPushCommonStrategyGroup;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The meeting app's push entry: hands each message's data to the strategy groups. A push that a
 * common strategy (mail, marketing) takes goes to that group; every other push is a chat push.
 */
public class ZMFirebaseMessagingService extends FirebaseMessagingService {
    private static volatile long lastPushHandledTime;

    private final ZMPushCommonStrategyGroup commonGroup = new ZMPushCommonStrategyGroup();
    private final ZMPushChatStrategyGroup chatGroup = new ZMPushChatStrategyGroup();

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        PushLogger.info("ZMFirebaseMessagingService", "onMessageReceived: " + data.keySet());
        if (commonGroup.takes(data)) {
            commonGroup.handlePush(this, data, message);
        } else {
            chatGroup.handlePush(this, data, message);
        }
    }

    public static void setLastPushHandledTime(long time) {
        lastPushHandledTime = time;
    }

    public static long getLastPushHandledTime() {
        return lastPushHandledTime;
    }

    /** The push path's log lines, under the caller's tag. */
    public static final class PushLogger {
        private PushLogger() {
        }

        public static void info(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }

        public static void warn(String tag, String message) {
            Log.w(tag, String.valueOf(message));
        }

        public static void error(String tag, Throwable throwable, String message) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
