/*
 * Assigns the supplied PreferenceStorage straight to BaseActivity's field, which the activity then
 * reads.
 */
package app.base;

import app.core.PreferenceStorage;
import app.ui.base.BaseActivity;

/** Field writers of BaseActivity's injected members. */
public final class BaseActivityMembersInjector {
  public static void injectPreferenceStorage(BaseActivity instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
