/*
 * Assigns the supplied PreferenceStorage to BaseFragment's field, for a fragment of any type
 * argument.
 */
package app.base;

import app.core.PreferenceStorage;
import app.ui.base.BaseFragment;

/** Field writers of BaseFragment's injected members. */
public final class BaseFragmentMembersInjector {
  public static void injectPreferenceStorage(BaseFragment<?> instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
