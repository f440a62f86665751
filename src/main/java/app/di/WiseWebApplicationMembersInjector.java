/*
 * Static setters for three injected fields of WiseWebApplication; each touches a different field,
 * so call order does not matter.
 */
package app.di;

import app.core.PreferenceStorage;
import app.core.RemoteConfigFetcher;

import com.jaldevex.app.WiseWebApplication;

/**
 * Plain field writers: each stores its argument into one WiseWebApplication field and does nothing
 * else.
 */
public abstract class WiseWebApplicationMembersInjector {
  public static void injectRemoteConfigFetcher(WiseWebApplication instance, RemoteConfigFetcher remoteConfigFetcher) {
    instance.remoteConfigFetcher = remoteConfigFetcher;
  }

  public static void injectWorkerFactory(WiseWebApplication instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * A null argument is stored as given, and a second call replaces the earlier value.
   */
  public static void injectPreferenceStorage(WiseWebApplication instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
