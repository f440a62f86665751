/*
 * Wraps the Android RemoteAction constructor in a static method that passes the icon, title,
 * content description and pending intent straight through.
 */
package com.belrozo.videobox.newcalling;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class PipRemoteActionFactory {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }
}
