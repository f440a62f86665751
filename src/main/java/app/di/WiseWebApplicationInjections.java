package app.di;

import app.core.PreferenceStorage;
import app.core.RemoteConfigFetcher;

import com.jaldevex.app.WiseWebApplication;

/**
 * Plain field writers: each stores its argument into one WiseWebApplication field and does nothing
 * else.
 */
public abstract class WiseWebApplicationInjections {
  public static void setNetworkClient(WiseWebApplication instance, RemoteConfigFetcher remoteConfigFetcher) {
    instance.remoteConfigFetcher = remoteConfigFetcher;
    return;
  }

  /**
   * Despite the name, this stores the worker factory into workerFactory.
   */
  public static void setAnalytics(WiseWebApplication instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
    return;
  }

  public static void setUserAgent(WiseWebApplication instance, PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
    return;
  }
}
