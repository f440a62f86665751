package com.belrozo.videobox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The meeting app's view of the running Application: its statics give the process's Application
 * (the one the manifest starts), whatever its class.
 */
public class VideoBoxApplication extends ContextWrapper {
    private VideoBoxApplication(Context base) {
        super(base);
    }

    /** The running Application, wrapped. */
    public static VideoBoxApplication getNonNullSelfInstance() {
        return new VideoBoxApplication(getGlobalContext());
    }

    /** The running Application (the process's, from the activity thread). */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Context getGlobalContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
