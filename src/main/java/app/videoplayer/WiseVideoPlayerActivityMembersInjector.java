/*
 * Assigns the supplied AnalyticsTracker to the activity's analyticsUtils field, so the tracker's
 * type and the field's name differ.
 */
package app.videoplayer;

import app.core.AnalyticsTracker;

import com.jaldevex.app.ui.videoplayer.WiseVideoPlayerActivity;

/** Field writer of WiseVideoPlayerActivity's injected members. */
public final class WiseVideoPlayerActivityMembersInjector {
  public static void injectAnalyticsTracker(WiseVideoPlayerActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsUtils = analyticsTracker;
  }
}
