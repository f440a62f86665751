package app.modules;

import android.content.Context;

import app.core.AppUtils;
import app.core.PreferenceStorage;

import com.jaldevex.app.remote.ConnectivityInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The backend client: every request carries the stored session token and the app's identification
 * headers, read from the preferences at each request (a device id is made first when none is stored).
 */
public final class HttpClientFactory {
  public static OkHttpClient provideHttpClient(AppModule module, Context context,
      PreferenceStorage preferenceStorage, ConnectivityInterceptor connectivityInterceptor) {
    return new OkHttpClient.Builder()
        .connectTimeout(50, TimeUnit.SECONDS)
        .readTimeout(50, TimeUnit.SECONDS)
        .addInterceptor(connectivityInterceptor)
        .addInterceptor(chain -> {
          AppUtils.Companion.ensureUniqueId(preferenceStorage);
          Request request = chain.request().newBuilder()
              .header("Authorization", preferenceStorage.getToken())
              .header("X-Wise-Package-Name", context.getPackageName())
              .header("X-Wise-Platform", "android")
              .header("X-Wise-Uuid", preferenceStorage.getXWiseUuid())
              .header("X-Wise-Namespace", preferenceStorage.getNamespace())
              .header("X-Wise-Fid", preferenceStorage.getXWiseFid())
              .build();
          return chain.proceed(request);
        })
        .build();
  }
}
