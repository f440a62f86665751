// Stand-in for the meeting SDK's in-meeting service: a small in-memory meeting (users, host and co-hosts,
// audio/video state) with its controllers; every change is told to the registered listeners.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import us.zoom.sdk.InMeetingUserInfo.InMeetingUserRole;

/**
 * A concrete in-memory class here, whereas the SDK's InMeetingService is an interface over the
 * native meeting; start, end and arrive have no SDK counterpart.
 */
public class InMeetingService {
    private final List<InMeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    final Map<Long, InMeetingUserInfo> users = new LinkedHashMap<>();
    private long nextId = 16778240, myId;
    private String number, password, url, meetingId;
    private final InMeetingAudioController audio = new InMeetingAudioController(this);
    private final InMeetingChatController chat = new InMeetingChatController(this);
    private final InMeetingShareController share = new InMeetingShareController(this);
    private final InMeetingWaitingRoomController waitingRoom = new InMeetingWaitingRoomController(this);
    private final VideoController video = new VideoController();
    private final AnnotationController annotation = new AnnotationController();
    private final InterpretationController interpretation = new InterpretationController();
    private final EmojiReactionController emoji = new EmojiReactionController();

    void start(String number, String password, String name, String customerKey, boolean host) {
        users.clear();
        this.number = number;
        this.password = password;
        meetingId = UUID.randomUUID().toString();
        url = "https://" + ZoomSDK.getInstance().domain + "/j/" + number;
        InMeetingUserInfo me = newUser(name, customerKey);
        if (host) me.role = InMeetingUserRole.USERROLE_HOST;
        myId = me.id;
        users.put(myId, me);
        MeetingSettingsHelper settings = ZoomSDK.getInstance().getMeetingSettingsHelper();
        audio.connected = settings.autoConnectVoIP;
        me.audio.muted = settings.muteOnJoin;
        tell(l -> l.onMeetingUserJoin(List.of(me.id)));
    }

    void end(long reason) {
        tell(l -> l.onMeetingLeaveComplete(reason));
        users.clear();
        waitingRoom.waiting.clear();
        myId = 0;
        number = password = url = meetingId = null;
        audio.connected = share.sharing = false;
    }

    /**
     * Another participant's device joins the meeting in progress, as its host when host is true (no network: a
     * caller stands for that device); returns the new user id (0: no meeting).
     */
    public long arrive(String name, String customerKey, boolean host) {
        if (getMyUserInfo() == null) return 0;
        InMeetingUserInfo user = newUser(name, customerKey);
        if (host) {
            for (InMeetingUserInfo u : users.values()) if (u.role == InMeetingUserRole.USERROLE_HOST) u.role = InMeetingUserRole.USERROLE_ATTENDEE;
            user.role = InMeetingUserRole.USERROLE_HOST;
        }
        users.put(user.id, user);
        tell(l -> l.onMeetingUserJoin(List.of(user.id)));
        if (host) tell(l -> l.onMeetingHostChanged(user.id));
        return user.id;
    }

    InMeetingUserInfo newUser(String name, String customerKey) { return new InMeetingUserInfo(nextId++, name, customerKey); }

    void tell(Consumer<InMeetingServiceListener> call) {
        for (InMeetingServiceListener l : listeners) call.accept(l);
    }

    boolean canManage() {
        InMeetingUserInfo me = users.get(myId);
        return me != null && (me.role == InMeetingUserRole.USERROLE_HOST || me.role == InMeetingUserRole.USERROLE_COHOST);
    }

    void setAudio(long userId, boolean muted) {
        InMeetingUserInfo u = users.get(userId);
        if (u == null) return;
        u.audio.muted = muted;
        InMeetingServiceListener.AudioStatus s = muted ? InMeetingServiceListener.AudioStatus.Audio_Muted
                : InMeetingServiceListener.AudioStatus.Audio_UnMuted;
        tell(l -> l.onUserAudioStatusChanged(userId, s));
    }

    void setVideo(long userId, boolean on) {
        InMeetingUserInfo u = users.get(userId);
        if (u == null) return;
        u.video.sending = on;
        InMeetingServiceListener.VideoStatus s = on ? InMeetingServiceListener.VideoStatus.Video_ON
                : InMeetingServiceListener.VideoStatus.Video_OFF;
        tell(l -> l.onUserVideoStatusChanged(userId, s));
    }

    public long getCurrentMeetingNumber() {
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCurrentMeetingUrl() { return url; }

    public String getCurrentMeetingID() { return meetingId; }

    public String getMeetingPassword() { return password; }

    public InMeetingUserInfo getMyUserInfo() { return users.get(myId); }

    public long getMyUserID() { return myId; }

    public boolean isMyself(long userId) { return userId != 0 && userId == myId; }

    public boolean isHostUser(long userId) {
        InMeetingUserInfo u = users.get(userId);
        return u != null && u.role == InMeetingUserRole.USERROLE_HOST;
    }

    public InMeetingUserInfo getUserInfoById(long userId) { return users.get(userId); }

    public List<Long> getInMeetingUserList() { return new ArrayList<>(users.keySet()); }

    public boolean canBeCohost(long userId) {
        InMeetingUserInfo u = users.get(userId);
        return isHostUser(myId) && u != null && u.role == InMeetingUserRole.USERROLE_ATTENDEE;
    }

    /**
     * Returns nothing and drops a refused request silently, whereas the SDK's assignCohost,
     * revokeCohost, makeHost and removeUser each return a MobileRTCSDKError result.
     */
    public void assignCohost(long userId) {
        if (!canBeCohost(userId)) return;
        users.get(userId).role = InMeetingUserRole.USERROLE_COHOST;
        tell(l -> l.onMeetingCoHostChange(userId, true));
    }

    public void revokeCohost(long userId) {
        InMeetingUserInfo u = users.get(userId);
        if (!isHostUser(myId) || u == null || u.role != InMeetingUserRole.USERROLE_COHOST) return;
        u.role = InMeetingUserRole.USERROLE_ATTENDEE;
        tell(l -> l.onMeetingCoHostChange(userId, false));
    }

    public void makeHost(long userId) {
        InMeetingUserInfo u = users.get(userId);
        if (!isHostUser(myId) || u == null || userId == myId) return;
        users.get(myId).role = InMeetingUserRole.USERROLE_ATTENDEE;
        u.role = InMeetingUserRole.USERROLE_HOST;
        tell(l -> l.onMeetingHostChanged(userId));
    }

    public void removeUser(long userId) {
        if (!canManage() || userId == myId || users.remove(userId) == null) return;
        tell(l -> l.onMeetingUserLeave(List.of(userId)));
    }

    public void leaveCurrentMeeting(boolean end) { ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(end); }

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingServiceListener listener) { listeners.remove(listener); }

    public InMeetingAudioController getInMeetingAudioController() { return audio; }

    public VideoController getInMeetingVideoController() { return video; }

    public InMeetingChatController getInMeetingChatController() { return chat; }

    public InMeetingShareController getInMeetingShareController() { return share; }

    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() { return waitingRoom; }

    public AnnotationController getInMeetingAnnotationController() { return annotation; }

    public InterpretationController getInMeetingInterpretationController() { return interpretation; }

    public EmojiReactionController getEmojiReactionController() { return emoji; }

    public class VideoController {
        public void muteMyVideo(boolean mute) { setVideo(myId, !mute); }

        public boolean canUnmuteMyVideo() { return users.containsKey(myId); }

        public void askAttendeeStartVideo(long userId) {
            if (canManage() && users.containsKey(userId)) tell(l -> l.onHostAskStartVideo(userId));
        }

        public void stopAttendeeVideo(long userId) { if (canManage()) setVideo(userId, false); }
    }

    /** No drawing: the stand-in shares no screen image. */
    public static class AnnotationController {
        public void startAnnotation() {
        }
    }

    public static class InterpretationController {
        /**
         * Always false here; in the SDK it reports whether the own user is assigned as an
         * interpreter.
         */
        public boolean isInterpreter() { return false; }
    }

    /** Keeps the reaction listener; the stand-in meeting sends no reactions. */
    public static class EmojiReactionController {
        IEmojiReactionControllerEvent event;

        public void setEvent(IEmojiReactionControllerEvent event) { this.event = event; }
    }
}
