// Stand-in for the meeting SDK's UI delegate: answers false (not handled) by default.
package us.zoom.sdk;

public class SimpleZoomUIDelegate {
    public boolean onClickShareButton() {
        return false;
    }
}
