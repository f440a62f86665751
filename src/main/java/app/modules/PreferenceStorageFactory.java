/*
 * Supplies app.core.PreferenceStorage as a new AppPreferences on the given context, one per call.
 */
package app.modules;

import android.content.Context;

import app.core.AppPreferences;
import app.core.PreferenceStorage;

public final class PreferenceStorageFactory {
  public static PreferenceStorage providePreferenceStorage(AppModule module, Context context) {
    return new AppPreferences(context);
  }
}
