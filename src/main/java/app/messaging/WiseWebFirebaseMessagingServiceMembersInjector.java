/*
 * Static setters that fill three injected fields of WiseWebFirebaseMessagingService, each writing
 * its argument straight into one field with no checks.
 */
package app.messaging;

import app.core.AnalyticsTracker;
import app.core.NotificationHelper;
import app.core.PreferenceStorage;

import com.jaldevex.app.service.WiseWebFirebaseMessagingService;

/** Field writers of WiseWebFirebaseMessagingService's injected members. */
public final class WiseWebFirebaseMessagingServiceMembersInjector {
  public static void injectPreferenceStorage(WiseWebFirebaseMessagingService instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectAnalyticsTracker(WiseWebFirebaseMessagingService instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The helper lands in the field named notificationUtils, not one named after its type.
   */
  public static void injectNotificationHelper(WiseWebFirebaseMessagingService instance, NotificationHelper notificationHelper) {
    instance.notificationUtils = notificationHelper;
  }
}
