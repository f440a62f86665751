package us.zoom.libtools.storage;

import android.content.Context;

import com.belrozo.videobox.VideoBoxApplication;

/** The meeting app's stored settings (one preferences file of the running Application). */
public final class PreferenceUtil {
    public static final String PREFS_NAME = "zm_settings";

    private PreferenceUtil() {
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return VideoBoxApplication.getGlobalContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
