/*
 * Stand-in: the chat messenger of the meeting app's messaging host (not served; no network). Its
 * connection state is what the host (or a test) last set; it starts disconnected.
 */
package us.zoom.zmsg.ptapp.trigger;

public class ZoomMessenger {
    private volatile boolean connectionGood;

    public boolean isConnectionGood() {
        return connectionGood;
    }

    public void setConnectionGood(boolean connectionGood) {
        this.connectionGood = connectionGood;
    }
}
