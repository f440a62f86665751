/*
 * Supplies Dispatchers.IO, the shared pool meant for blocking work, as the dispatcher.
 */
package app.modules;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ViewModelDependencyFactory {
  public static CoroutineDispatcher provide(ViewModelModule module) {
    return Dispatchers.getIO();
  }
}
