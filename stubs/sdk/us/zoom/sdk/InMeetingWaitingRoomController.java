// Stand-in for the meeting SDK's waiting room: users wait here until admitToMeeting moves them into the meeting.
// With no network, arrive() stands for another participant's device entering the waiting room.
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

    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) { return waiting.get(userId); }

    /** Another participant enters the waiting room of the meeting in progress; returns the new user id (0: none). */
    public long arrive(String name, String customerKey) {
        if (meeting.getMyUserInfo() == null) return 0;
        InMeetingUserInfo user = meeting.newUser(name, customerKey);
        waiting.put(user.id, user);
        for (InMeetingWaitingRoomListener l : listeners) l.onWaitingRoomUserJoin(user.id);
        return user.id;
    }

    public void admitToMeeting(long userId) {
        if (!meeting.canManage() || !waiting.containsKey(userId)) return;
        meeting.users.put(userId, waiting.remove(userId));
        for (InMeetingWaitingRoomListener l : listeners) l.onWaitingRoomUserLeft(userId);
        meeting.tell(l -> l.onMeetingUserJoin(List.of(userId)));
    }
}
