// Stand-in for the meeting SDK's waiting room: users wait here until admitToMeeting moves them into the meeting.
package us.zoom.sdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMeetingWaitingRoomController {
    public interface InMeetingWaitingRoomListener {
        void onWaitingRoomUserJoin(long userId);

        void onWaitingRoomUserNameChanged(long userId, String userName);

        void onWaitingRoomUserLeft(long userId);

        void onWaitingRoomEntranceEnabled(boolean isEnabled);

        void onWaitingRoomPresetAudioStatusChanged(boolean isAudioOn);

        void onWaitingRoomPresetVideoStatusChanged(boolean isVideoOn);

        void onCustomWaitingRoomDataUpdated(CustomWaitingRoomData data, IWaitingRoomDataDownloadHandler handler);
    }

    public static class CustomWaitingRoomData {
    }

    public interface IWaitingRoomDataDownloadHandler {
    }

    private final List<InMeetingWaitingRoomListener> listeners = new CopyOnWriteArrayList<>();
    final Map<Long, InMeetingUserInfo> waiting = new LinkedHashMap<>();
    private final InMeetingService meeting;

    InMeetingWaitingRoomController(InMeetingService meeting) { this.meeting = meeting; }

    public void addListener(InMeetingWaitingRoomListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    /** Stand-in only (other people's devices): a user arrives in the waiting room; returns the user's id. */
    public long addWaitingUser(String userName, String customerKey) {
        InMeetingUserInfo u = meeting.newUser(userName, customerKey);
        waiting.put(u.id, u);
        for (InMeetingWaitingRoomListener l : listeners) l.onWaitingRoomUserJoin(u.id);
        return u.id;
    }

    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) { return waiting.get(userId); }

    public void admitToMeeting(long userId) {
        if (!meeting.canManage() || !waiting.containsKey(userId)) return;
        meeting.users.put(userId, waiting.remove(userId));
        for (InMeetingWaitingRoomListener l : listeners) l.onWaitingRoomUserLeft(userId);
        meeting.tell(l -> l.onMeetingUserJoin(List.of(userId)));
    }
}
