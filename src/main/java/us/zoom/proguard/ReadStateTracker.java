package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;

/** The reminders waiting to be read: the latest reminded message timestamp of each session. */
public final class ReadStateTracker {
    public static final ReadStateTracker INSTANCE = new ReadStateTracker();

    private final Map<String, Long> tracked = new HashMap<>();

    private ReadStateTracker() {
    }

    public synchronized void track(String sessionId, long timestamp) {
        Long known = tracked.get(sessionId);
        if (known == null || known < timestamp) {
            tracked.put(sessionId, timestamp);
        }
    }
}
