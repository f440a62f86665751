// Stand-in for the meeting SDK's notification data: holds the resource ids of the in-meeting notification.
package us.zoom.sdk;

public class CustomizedNotificationData {
    int contentTitleId, contentTextId, largeIconId, smallIconForLorLaterId, smallIconId;

    public void setContentTitleId(int id) { contentTitleId = id; }

    public void setContentTextId(int id) { contentTextId = id; }

    public void setLargeIconId(int id) { largeIconId = id; }

    public void setSmallIconForLorLaterId(int id) { smallIconForLorLaterId = id; }

    public void setSmallIconId(int id) { smallIconId = id; }
}
