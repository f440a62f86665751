/*
 * Two independent static setters each assign one injected field of a BaseDialogFragment; they
 * share no state, so either may run first.
 */
package app.base;

import app.core.AnalyticsTracker;
import app.core.PreferenceStorage;

import dialog.BaseDialogFragment;

/** Field writers of BaseDialogFragment's injected members. */
public final class BaseDialogFragmentMembersInjector {
  public static void injectAnalyticsTracker(BaseDialogFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferenceStorage(BaseDialogFragment instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
