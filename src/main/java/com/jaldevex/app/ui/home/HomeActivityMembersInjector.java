/*
 * Writes a HomeActivity's injected services straight into its fields, one static method per field,
 * so those fields must stay visible within this package.
 */
package com.jaldevex.app.ui.home;

import app.core.NotificationHelper;

import com.google.android.play.core.appupdate.AppUpdateManager;

/** Field writers of HomeActivity's injected members. */
public final class HomeActivityMembersInjector {
  /**
   * Stores the helper in the field named notificationUtils.
   */
  public static void injectNotificationHelper(HomeActivity instance, NotificationHelper notificationHelper) {
    instance.notificationUtils = notificationHelper;
  }

  public static void injectUpdateManager(HomeActivity instance, AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }
}
