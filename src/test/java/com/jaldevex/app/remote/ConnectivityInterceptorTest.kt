/*
 * Builds the backend API client through the DI module's factory functions, the way the graph
 * chains them: the connectivity interceptor into the HTTP client, the client into Retrofit,
 * Retrofit into the API service. The backend URL points at a loopback port nothing listens on. A
 * call must then fail with NoConnectivityException carrying the app's connectivity error string.
 */
package com.jaldevex.app.remote

import androidx.test.core.app.ApplicationProvider
import app.modules.ApiServiceFactory
import app.modules.AppModule
import app.modules.ConnectivityInterceptorFactory
import app.modules.ConverterFactoryProvider
import app.modules.HttpClientFactory
import app.modules.RetrofitFactory
import com.jaldevex.app.R
import com.jaldevex.app.WiseWebApplication
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's backend client (as the DI graph builds it) reports an unreachable backend as no connectivity. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    @Test
    fun unreachableBackendIsNoConnectivity() {
        val app = ApplicationProvider.getApplicationContext<WiseWebApplication>()
        // Binds a free loopback port and closes it at once, so the port number is known and
        // nothing listens on it.
        val closedPort = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        // Set before any factory below runs.
        System.setProperty("wise.backend.url", "http://127.0.0.1:$closedPort/")
        val module = AppModule()
        val client = HttpClientFactory.provideHttpClient(
            module, app, app.preferenceStorage, ConnectivityInterceptorFactory.provideConnectivityInterceptor(module, app),
        )
        val api = ApiServiceFactory.provideApiService(
            module, RetrofitFactory.provideRetrofit(module, ConverterFactoryProvider.provideConverterFactory(module), client),
        )

        // runBlocking, as getAppConfigV2 is a suspend function.
        val error = assertThrows(NoConnectivityException::class.java) { runBlocking { api.getAppConfigV2() } }
        // Cleared so later tests in the same JVM don't get the closed port.
        System.clearProperty("wise.backend.url")
        assertEquals(app.getString(R.string.error_connectivity), error.message)
    }
}
