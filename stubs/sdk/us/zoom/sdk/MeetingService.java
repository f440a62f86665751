// Stand-in for the meeting SDK's meeting service: joins and leaves the in-memory meeting on the main looper,
// moving its status (CONNECTING, INMEETING; DISCONNECTING, IDLE) and opening the meeting activity. A participant
// joining without a password or a name is asked for them and stays CONNECTING.
package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeetingService {
    private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;

    public MeetingStatus getMeetingStatus() { return status; }

    public String getCurrentMeetingUrl() { return ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingUrl(); }

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(MeetingServiceListener listener) { listeners.remove(listener); }

    public void joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        boolean needPassword = params.password == null || params.password.isBlank();
        boolean needName = params.displayName == null || params.displayName.isBlank();
        if (needPassword || needName) {
            post(() -> setStatus(MeetingStatus.MEETING_STATUS_CONNECTING));
            // The handler is null here, so the listener cannot hand back a password or name and
            // the join never gets past CONNECTING; the real SDK passes a handler for that answer.
            post(() -> ZoomSDK.getInstance().getInMeetingService()
                    .tell(l -> l.onMeetingNeedPasswordOrDisplayName(needPassword, needName, null)));
            return;
        }
        join(context, params.meetingNo, params.password, params.displayName, options, false);
    }

    public void joinMeetingWithParams(Context context, JoinMeetingParam4WithoutLogin params, JoinMeetingOptions options) {
        String token = params.zoomAccessToken;
        join(context, params.meetingNo, null, params.displayName, options, token != null && !token.isEmpty());
    }

    private void join(Context context, String number, String password, String name, JoinMeetingOptions options,
                      boolean host) {
        String customerKey = options == null ? null : options.customer_key;
        post(() -> setStatus(MeetingStatus.MEETING_STATUS_CONNECTING));
        post(() -> {
            if (number == null || number.isBlank()) {
                // Reported through setStatus, which gives error codes 0 and 0 even for FAILED,
                // whereas the real SDK passes the failure's error code.
                setStatus(MeetingStatus.MEETING_STATUS_FAILED);
                setStatus(MeetingStatus.MEETING_STATUS_IDLE);
                return;
            }
            ZoomSDK.getInstance().getInMeetingService().start(number, password, name, customerKey, host);
            setStatus(MeetingStatus.MEETING_STATUS_INMEETING);
            showMeeting(context);
        });
    }

    /** Leaves the meeting, or ends it for all when end is true (leave reason 2, else 0). */
    public void leaveCurrentMeeting(boolean end) {
        post(() -> {
            if (status == MeetingStatus.MEETING_STATUS_IDLE) return;
            setStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
            ZoomSDK.getInstance().getInMeetingService().end(end ? 2 : 0);
            setStatus(MeetingStatus.MEETING_STATUS_IDLE);
        });
    }

    public void returnToMeeting(Context context) {
        if (status == MeetingStatus.MEETING_STATUS_INMEETING) showMeeting(context);
    }

    private void showMeeting(Context context) {
        Class<?> ui = ZoomSDK.getInstance().getZoomUIService().meetingUI;
        Context c = context != null ? context : ZoomSDK.getInstance().context;
        if (ui != null && c != null) c.startActivity(new Intent(c, ui).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private void setStatus(MeetingStatus newStatus) {
        status = newStatus;
        for (MeetingServiceListener l : listeners) l.onMeetingStatusChanged(newStatus, 0, 0);
    }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
