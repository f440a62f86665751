// Stand-in for the meeting SDK's error codes: the codes the stand-in answers initialisation with.
package us.zoom.sdk;

public final class ZoomError {
    public static final int ZOOM_ERROR_SUCCESS = 0;
    public static final int ZOOM_ERROR_INVALID_JWT = 1;

    private ZoomError() {
    }
}
