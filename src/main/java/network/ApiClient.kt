/*
 * Builds the meeting-events Retrofit service, along with the OkHttp client behind it, for a
 * context. The companion extends SingletonHolder constructed with ::ApiClient and also supplies
 * the backend and meeting-event URLs from system properties, with defaults. The first read of api
 * builds Retrofit, which builds the client; while doing so it calls ensureXWiseUuid on the
 * session. After that, a request interceptor reads the session on every call to fill in the auth
 * and identification headers.
 */
package network

import app.settings.PreferenceStorage
import app.settings.SdkPreferences
import android.content.Context
import android.util.Base64
import android.util.Log
import com.google.gson.GsonBuilder
import com.jaldevex.sdk.utils.AppUtils
import com.jaldevex.sdk.utils.SingletonHolder
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import calladapter.CallAdapters
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient(private val context: Context) {
    private var session: PreferenceStorage = SdkPreferences(context)

    companion object : SingletonHolder<ApiClient, Context>(::ApiClient) {
        /** The backend, setting `wise.backend.url`; the app's Retrofit uses it too. */
        fun baseUrl(): String = System.getProperty("wise.backend.url", "https://backend.example/")

        /** The meeting-events endpoint, below the setting `wise.meetings.url`. */
        fun meetingEventsUrl(): String = System.getProperty("wise.meetings.url", "https://api.meetings.example/") + "lens/meetingEvents"
    }

    /**
     * Lazy, so Retrofit and OkHttp are built only on the first access to api, and the service is
     * reused after that.
     */
    private val serviceLazy = lazy {
        getRetrofit().create(MeetingEventApi::class.java)
    }

    val api: MeetingEventApi
        get() = serviceLazy.value

    /**
     * Retrofit asks converter factories in the order they were added, so the empty-body factory
     * sees each response first and hands it on to the Gson converter.
     */
    private fun getRetrofit(): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(CallAdapters.factory())
        .client(createOkHttpClient())
        .addConverterFactory(EmptyBodyConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .baseUrl(baseUrl())
        .build()

    private fun createOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE

        // Called once while the client is built, before the interceptor reads session.uuid on each
        // request.
        AppUtils.ensureXWiseUuid(session)

        // Header values are read from the session when each request runs, so a token saved later
        // is still sent; a blank token yields an empty Authorization header. The display name is
        // Base64-encoded with NO_WRAP so no line break ends up in the header value.
        return OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .addInterceptor(logging)
            // Adds auth and client identification headers to every request.
            .addInterceptor { chain: Interceptor.Chain ->
                val request = chain.request().newBuilder()
                    .header(
                        "Authorization",
                        if (session.authToken.isBlank()) "" else "Bearer ${session.authToken}"
                    )
                    .header("X-Wise-Package-Name", context.packageName)
                    .header("X-Wise-Platform", "android")
                    .header("X-Wise-SDK-Version", "1.1.8")
                    .header(
                        "X-Lens-User-Name",
                        Base64.encodeToString(session.displayName.toByteArray(), Base64.NO_WRAP)
                    )
                    .header("X-Lens-User-Id", session.lensUserId)
                    .header("X-Wise-Uuid", session.uuid)
                    .header("X-Wise-Namespace", session.namespace)
                    .header("X-Wise-Zoom-Sdk-Version", "6.1.10.23878")
                    .build()

                // Only header names are logged here, never their values.
                Log.d("ApiClient", "Headers ${request.headers.names()}")
                chain.proceed(request)
            }
            .build()
    }
}
