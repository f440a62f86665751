/*
 * Turns the given Retrofit into a WiseWebApiService whose calls use its base URL, client and
 * converter.
 */
package app.modules;

import com.jaldevex.app.remote.WiseWebApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory {
  public static WiseWebApiService provideApiService(AppModule module, Retrofit retrofit) {
    return retrofit.create(WiseWebApiService.class);
  }
}
