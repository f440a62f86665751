// Stand-in for the meeting SDK's error codes: the one code the stand-in answers with.
package us.zoom.sdk;

public final class ZoomError {
    public static final int ZOOM_ERROR_SUCCESS = 0;

    private ZoomError() {
    }
}
