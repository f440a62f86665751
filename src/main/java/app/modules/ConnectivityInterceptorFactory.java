/*
 * Each call creates and returns a new ConnectivityInterceptor bound to the given context.
 */
package app.modules;

import android.content.Context;

import com.jaldevex.app.remote.ConnectivityInterceptor;

public final class ConnectivityInterceptorFactory {
  public static ConnectivityInterceptor provideConnectivityInterceptor(AppModule module, Context context) {
    return new ConnectivityInterceptor(context);
  }
}
