/*
 * Turns a chat push's data map into a system notification, but only while the in-app messenger
 * does not report a good connection. execute reads the payload keys and strips flagged rich-text
 * ranges from the message through stripFontStyle. It rebuilds text and sender from the localized
 * key and arguments and sets the app badge. It then either clears all notifications or shows a
 * message or reminder notification. Its server tag is empty, so a group's containsKey test matches
 * it only when the data has an empty key.
 */
package com.belrozo.videobox.push.strategy;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZMFirebaseMessagingService;
import com.belrozo.videobox.model.NotificationMessageArgs;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.util.NotificationMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.proguard.BadgeHelper;
import us.zoom.proguard.FontStyleParser;
import us.zoom.proguard.Logger;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.NotificationModel;
import us.zoom.proguard.ReadStateCallback;
import us.zoom.proguard.ReadStateTracker;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZmAppContext;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public class ZMPushChatStrategy extends ZMPushBaseStrategy {
    private static final String TAG = "ZMPushChatStrategy";
    /**
     * Compared, ignoring case, with the msg_feature value; a match marks the push as a ping, which
     * leads to reminder handling.
     */
    private static final String msgFeatureFlagValue = "131072";
    private static final long serialVersionUID = 1;

    @Override
    public String getServerPushTag() {
        return "";
    }

    // Drops the text ranges whose font style item has flag 0x800 set.
    private static String stripFontStyle(String inputMsg, String fontStyle) {
        if (StringUtils.isEmpty(inputMsg)) {
            return inputMsg;
        }
        if (StringUtils.isEmpty(fontStyle)) {
            return inputMsg;
        }
        ZMsgProtos.FontStyle fs = FontStyleParser.parse(fontStyle);
        if (fs == null) {
            return inputMsg;
        }
        StringBuilder sb = new StringBuilder();
        // Holds the inclusive end index of the last flagged range; -1 means none yet, so the first
        // kept piece starts at index 0.
        int lastCutPos = -1;
        for (int i = 0; i < fs.getItemCount(); i++) {
            ZMsgProtos.FontStyleItem item = fs.getItem(i);
            if ((item.getType() & 0x800L) == 0x800L) {
                int startPos = item.getStartpos();
                // Keeps the text between the previous flagged range and this one. For example,
                // with "abcdef" and a flagged range from 2 to 3, this appends "ab", lastCutPos
                // becomes 3, and the tail step below adds "ef", giving "abef".
                if (lastCutPos >= -1 && lastCutPos < startPos && startPos <= inputMsg.length()) {
                    sb.append(inputMsg.substring(lastCutPos + 1, startPos));
                }
                lastCutPos = item.getEndpos();
                // A flagged range covering the whole text returns the input unchanged instead of
                // an empty string.
                if (startPos == 0 && lastCutPos == inputMsg.length() - 1) {
                    return inputMsg;
                }
            }
        }
        // No flagged range: nothing to strip.
        if (lastCutPos == -1) {
            return inputMsg;
        }
        // Appends the text after the last flagged range; an end index at or past the text length
        // adds nothing.
        if (lastCutPos >= 0 && lastCutPos < inputMsg.length()) {
            sb.append(inputMsg.substring(lastCutPos + 1));
        }
        // Removes a single leading newline from the result.
        if (sb.toString().startsWith("\n")) {
            sb.deleteCharAt(0);
        }
        ZMFirebaseMessagingService.PushLogger.info(TAG, "output=" + sb);
        return sb.toString();
    }

    @Override
    public void execute(Context context, Map<String, String> data, RemoteMessage message) {
        // A stored preference can turn off this handling entirely, before any badge or
        // notification work.
        if (PreferenceUtil.readBooleanValue("forceDisableGCM", false)) {
            ZMFirebaseMessagingService.PushLogger.warn(TAG, "onReceivePushMessage, GCM is disabled forcely by devhelper. Ignore this message.");
            return;
        }
        try {
            // If the messenger exists and reports a good connection, the push sets no badge and
            // shows no notification. Any error thrown by this check is swallowed and handling goes
            // on.
            ZoomMessenger messenger = ZmAppContext.getInstance().getZoomMessenger();
            if (messenger != null) {
                if (messenger.isConnectionGood()) {
                    ZMFirebaseMessagingService.PushLogger.info(TAG, "messenger isConnectionGood ");
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
        String xmppmt = data.get("xmppmt");
        String msg = data.get("mb");
        String senders = data.get("sendername");
        String sessionID = data.get("senderid");
        String badge = data.get("badge");
        String addToContacts = data.get("addContact");
        String flag = data.get("msg_feature");
        String zoomSessionID = data.get("session_id");
        String msgTimestamp = data.get("msg_timestamp");
        String locKey = data.get("loc-key");
        String locArgs = data.get("loc-args");
        String optionsStr = data.get("channel_option");
        String alert = data.get("available-alert");
        String timeDiffStr = data.get("td");
        String fontStyle = data.get("rt");
        String strippedMessageContent = stripFontStyle(msg, fontStyle);
        // An empty result, from empty input or all of it stripped, keeps the raw mb text.
        if (!StringUtils.isEmpty(strippedMessageContent)) {
            msg = strippedMessageContent;
        }
        // Stays 0 unless a ping push carries a msg_timestamp that parses.
        long timeStamp = 0;
        long td;
        // td is 0 when the key is absent or not a long; it is passed on to the message
        // notification.
        if (timeDiffStr != null) {
            try {
                td = Long.parseLong(timeDiffStr);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
                td = 0;
            }
        } else {
            td = 0;
        }
        // Fill the localized key's placeholders with the localized arguments.
        if (!StringUtils.isEmpty(locKey) && !StringUtils.isEmpty(locArgs)) {
            try {
                // Placeholders have the form %1$@, %2$@ or %3$@, and the text is rebuilt only if
                // at least one is present.
                Matcher m = Pattern.compile("%[123][$]@").matcher(locKey);
                JSONArray argsArray = new JSONArray(locArgs);
                if (m.find()) {
                    int length = argsArray.length();
                    if (length > 0) {
                        Object[] args = new Object[length];
                        for (int i = 0; i < length; i++) {
                            args[i] = argsArray.get(i);
                        }
                        // With three or more arguments the third is stripped of flagged ranges;
                        // with exactly two, the second is.
                        if (length > 2 && args[2] instanceof String) {
                            args[2] = stripFontStyle((String) args[2], fontStyle);
                        } else if (length == 2 && args[1] instanceof String) {
                            args[1] = stripFontStyle((String) args[1], fontStyle);
                        }
                        // Each placeholder becomes %s and is filled in argument order, not by its
                        // digit. For example, the key "%1$@: %2$@" with ["Ann","hi"] gives "Ann:
                        // hi".
                        msg = String.format(locKey.trim().replaceAll("%[123][$]@", "%s"), args);
                        int offset = msg.indexOf(":");
                        // Only with exactly three arguments is the text split at its first colon.
                        // "Ann: hi" gives sender "Ann" and message " hi", keeping the space. A
                        // colon that is first or last does not split.
                        if (length == 3 && offset > 0 && offset < msg.length() - 1) {
                            senders = msg.substring(0, offset);
                            msg = msg.substring(offset + 1);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure anywhere in this block keeps msg and senders as they were before it.
                ZMFirebaseMessagingService.PushLogger.error(TAG, e, "");
            }
        }
        String sendersName = "";
        // A sender of [""] counts as none, and a value wrapped in [" and "] is unwrapped; for
        // example, ["Ann"] gives Ann.
        if (!TextUtils.isEmpty(senders) && !senders.equals("[\"\"]")) {
            sendersName = senders;
        }
        if (sendersName.startsWith("[\"") && sendersName.endsWith("\"]")) {
            sendersName = sendersName.substring(2, sendersName.length() - 2);
        }
        // When available-alert is true and loc-args is wrapped in [" and "], the message becomes a
        // localized alert built from the text between those wrappers.
        if ("true".equals(alert) && locArgs != null && locArgs.startsWith("[\"") && locArgs.endsWith("\"]")) {
            String alertSender = locArgs.substring(2, locArgs.length() - 2);
            VideoBoxApplication app = VideoBoxApplication.getNonNullSelfInstance();
            if (app != null) {
                msg = app.getString(R.string.zm_mm_lbl_alert_when_available_notification_65420, alertSender);
            }
        }
        String msgBody = msg;
        // Defaults to 1 when xmppmt is absent or does not parse.
        int messageType = 1;
        if (xmppmt != null) {
            try {
                messageType = Integer.parseInt(xmppmt);
            } catch (Exception e) {
            }
        }
        // Defaults to 1 when badge is absent or does not parse; the badge is set before the early
        // return below.
        int count = 1;
        if (badge != null) {
            try {
                count = Integer.parseInt(badge);
            } catch (Exception e) {
            }
        }
        BadgeHelper.setBadgeCount(context, null, count);
        // A zero badge with no xmppmt only clears: all notifications are cancelled and no new one
        // is shown.
        if (count == 0 && xmppmt == null) {
            NotificationMgr.cancelAllNotifications(context);
            ZMFirebaseMessagingService.PushLogger.info(TAG, "badge from xmpp is 0, remove all notifications");
            return;
        }
        NotificationModel.Content content = NotificationMgr.createMessageContent(context, messageType, sendersName, msgBody, 0, sessionID, "true".equalsIgnoreCase(addToContacts));
        boolean ping = flag != null && flag.equalsIgnoreCase(msgFeatureFlagValue);
        List<String> argList = null;
        NotificationMessageArgs messageArgs = null;
        try {
            // argList holds locKey, then each argument. A parse failure is only logged, leaving
            // argList and messageArgs null or partly filled, and the notification still goes
            // ahead.
            JSONArray jsonArray = new JSONArray(locArgs);
            argList = new ArrayList<>(jsonArray.length() + 1);
            argList.add(locKey);
            messageArgs = new NotificationMessageArgs();
            messageArgs.setSessionID(sessionID);
            for (int i = 0; i < jsonArray.length(); i++) {
                String arg = jsonArray.getString(i);
                argList.add(arg);
                if (jsonArray.length() > 2) {
                    if (i == 1) {
                        messageArgs.setSessionName(arg);
                    }
                } else if (jsonArray.length() == 2 && i == 0) {
                    messageArgs.setSessionName(arg);
                }
            }
            if (optionsStr != null) {
                messageArgs.setChanneloption(optionsStr);
            } else {
                messageArgs.setChanneloption("0");
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        // For a ping with a timestamp, the title becomes the reminder text and the body is
        // formatted from argList. If formatting throws, the timestamp parse is skipped and
        // timeStamp stays 0.
        if (ping && msgTimestamp != null) {
            try {
                if (content != null) {
                    content.setTitle(context.getString(R.string.zm_mm_notification_reminder_285622));
                    String messageDetail = MessageFormatter.formatMessage(argList, null, context);
                    if (!TextUtils.isEmpty(messageDetail)) {
                        content.setContent(messageDetail);
                    }
                }
                timeStamp = Long.parseLong(msgTimestamp);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
        if (content != null) {
            // messageArgs is null after an early parse failure, and Gson then writes the text
            // null.
            content.setArgsJson(new Gson().toJson(messageArgs));
        }
        if (content != null) {
            ZMFirebaseMessagingService.PushLogger.info(TAG, "notification contents=" + content.getContents());
            // A ping with a session_id shows a reminder and registers its read state by session_id
            // and timeStamp. Every other push shows a regular message notification using the
            // message's sent time and td.
            if (!ping || zoomSessionID == null) {
                NotificationMgr.showMessageNotification(context, true, 0L, null, sessionID, message.getSentTime(), td, content, "true".equalsIgnoreCase(addToContacts));
            } else {
                ReadStateTracker.INSTANCE.track(zoomSessionID, timeStamp);
                NotificationMgr.showReminderNotification(context, true, 0L, sessionID, content, new ReadStateCallback(zoomSessionID, timeStamp));
            }
            ZMFirebaseMessagingService.PushLogger.info(TAG, String.format("send notification success, sessionID:%s msgBody:%s", sessionID, msgBody));
        }
    }
}
