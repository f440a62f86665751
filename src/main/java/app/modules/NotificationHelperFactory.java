/*
 * Each call constructs a new NotificationHelper from the given context and returns it.
 */
package app.modules;

import android.content.Context;

import app.core.AnalyticsTracker;
import app.core.NotificationHelper;
import app.core.PreferenceStorage;

public final class NotificationHelperFactory {
  public static NotificationHelper provideNotificationHelper(AppModule module, Context context,
      AnalyticsTracker analyticsTracker, PreferenceStorage preferenceStorage) {
    return new NotificationHelper(context);
  }
}
