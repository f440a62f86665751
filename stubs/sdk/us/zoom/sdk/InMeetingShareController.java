// Stand-in for the meeting SDK's share controller: marks the own screen as shared (no capture) and tells the
// share listeners.
package us.zoom.sdk;

import android.content.Intent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InMeetingShareController {
    public interface InMeetingShareListener {
        void onShareActiveUser(long userId);

        void onSharingStatus(SharingStatus status, long userId);

        void onShareUserReceivingStatus(long userId);

        void onShareSettingTypeChanged(ShareSettingType type);

        void onShareContentChanged(MobileRTCShareContentType type);
    }

    private final List<InMeetingShareListener> listeners = new CopyOnWriteArrayList<>();
    private final InMeetingService meeting;
    boolean sharing;

    InMeetingShareController(InMeetingService meeting) { this.meeting = meeting; }

    public void addListener(InMeetingShareListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(InMeetingShareListener listener) { listeners.remove(listener); }

    public void startShareScreenSession(Intent screenCapture) {
        long me = meeting.getMyUserID();
        if (screenCapture == null || me == 0 || sharing) return;
        sharing = true;
        for (InMeetingShareListener l : listeners) l.onSharingStatus(SharingStatus.Sharing_Self_Send_Begin, me);
        for (InMeetingShareListener l : listeners) l.onShareActiveUser(me);
    }

    /**
     * Empty here, so no screen content is ever sent, whereas the real SDK starts sending the
     * captured screen after startShareScreenSession.
     */
    public void startShareScreenContent() {
    }

    public boolean isSharingScreen() { return sharing; }

    public boolean isSharingOut() { return sharing; }

    public void stopShareScreen() {
        if (!sharing) return;
        sharing = false;
        for (InMeetingShareListener l : listeners) l.onSharingStatus(SharingStatus.Sharing_Self_Send_End, meeting.getMyUserID());
    }
}
