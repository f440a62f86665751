/*
 * Assembles Retrofit from that base URL, the given converter factory and the given client, so
 * every service it creates sends requests through that client and parses bodies with that
 * converter.
 */
package app.modules;

import network.ApiClient;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit on the backend of the setting wise.backend.url (network.ApiClient.baseUrl()). */
public final class RetrofitFactory {
  public static Retrofit provideRetrofit(AppModule module, Converter.Factory converterFactory,
      OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(ApiClient.Companion.baseUrl())
        .addConverterFactory(converterFactory)
        .client(client)
        .build();
  }
}
