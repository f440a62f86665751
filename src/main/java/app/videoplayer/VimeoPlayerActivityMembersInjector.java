/*
 * Sets the activity's preferenceStorage field to the given instance and does nothing else.
 */
package app.videoplayer;

import app.core.PreferenceStorage;

import com.jaldevex.app.ui.videoplayer.VimeoPlayerActivity;

/** Field writer of VimeoPlayerActivity's injected members. */
public final class VimeoPlayerActivityMembersInjector {
  public static void injectPreferenceStorage(VimeoPlayerActivity instance, PreferenceStorage preferenceStorage) {
    // A second call replaces any earlier value.
    instance.preferenceStorage = preferenceStorage;
  }
}
