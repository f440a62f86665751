package us.zoom.proguard;

/** The message a reminder notification stands for: its session and its timestamp. */
public class ReadStateCallback {
    private final String sessionId;
    private final long timestamp;

    public ReadStateCallback(String sessionId, long timestamp) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
