/*
 * Stand-in: the meeting app's application context of its messaging host (not served). It holds the one
 * chat messenger of the process.
 */
package us.zoom.proguard;

import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

public final class ZmAppContext {
    private static final ZmAppContext INSTANCE = new ZmAppContext();

    private final ZoomMessenger zoomMessenger = new ZoomMessenger();

    private ZmAppContext() {
    }

    public static ZmAppContext getInstance() {
        return INSTANCE;
    }

    public ZoomMessenger getZoomMessenger() {
        return zoomMessenger;
    }
}
