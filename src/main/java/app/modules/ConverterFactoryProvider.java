/*
 * Supplies Retrofit a Gson converter factory built with a default Gson instance.
 */
package app.modules;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryProvider {
  public static Converter.Factory provideConverterFactory(AppModule module) {
    return GsonConverterFactory.create();
  }
}
