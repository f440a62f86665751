/*
 * Holds two independent static setters, one per injected field of the player; each only assigns
 * its argument, so their call order does not matter.
 */
package app.videoplayer;

import app.core.AnalyticsTracker;
import app.core.PreferenceStorage;

import com.jaldevex.app.ui.videoplayer.YoutubeFullscreenPlayer;

/** Field writers of YoutubeFullscreenPlayer's injected members. */
public final class YoutubeFullscreenPlayerMembersInjector {
  public static void injectAnalyticsTracker(YoutubeFullscreenPlayer instance, AnalyticsTracker analyticsTracker) {
    // The tracker goes into the field named analyticsUtils.
    instance.analyticsUtils = analyticsTracker;
  }

  public static void injectPreferenceStorage(YoutubeFullscreenPlayer instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
