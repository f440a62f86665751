package us.zoom.proguard;

import android.content.Context;

import java.util.List;

/**
 * Formats a localized push message: the first entry is the key (with %N$@ placeholders), the rest its
 * arguments. Without a key, or when the arguments don't fit it, the fallback is returned.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String formatMessage(List<String> keyAndArgs, String fallback, Context context) {
        if (keyAndArgs == null || keyAndArgs.isEmpty() || StringUtils.isEmpty(keyAndArgs.get(0))) {
            return fallback;
        }
        String format = keyAndArgs.get(0).trim().replaceAll("%([0-9])[$]@", "%$1\\$s");
        try {
            return String.format(format, keyAndArgs.subList(1, keyAndArgs.size()).toArray());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
