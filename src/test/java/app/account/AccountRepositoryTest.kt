/*
 * Checks AccountRepository against a local backend that is started once for the class. Its address
 * goes into the wise.backend.url system property before any test runs. Each repository is built by
 * the same factories as the app's dependency graph: connectivity interceptor and HTTP client,
 * converter and Retrofit, then API service and sign-in client. All of them share the app's own
 * preference storage.
 */
package app.account

import androidx.test.core.app.ApplicationProvider
import app.modules.ApiServiceFactory
import app.modules.AppModule
import app.modules.ConnectivityInterceptorFactory
import app.modules.ConverterFactoryProvider
import app.modules.HttpClientFactory
import app.modules.RetrofitFactory
import app.modules.SignInClientFactory
import backend.BackendStandIn
import com.jaldevex.app.WiseWebApplication
import com.jaldevex.sdk.network.result.succeeded
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AccountRepository's app config and logout against the backend stand-in, built as the DI graph builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend"])
class AccountRepositoryTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Set once per class, before the first test builds a repository.
            System.setProperty("wise.backend.url", backend.start())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<WiseWebApplication>()
    private val prefs = app.preferenceStorage

    /**
     * Builds a new repository, with a new HTTP stack, on every call. The fetch and the logout
     * below use different instances that share only prefs.
     */
    private fun repository(): AccountRepository {
        val module = AppModule()
        val client = HttpClientFactory.provideHttpClient(
            module, app, prefs, ConnectivityInterceptorFactory.provideConnectivityInterceptor(module, app),
        )
        val retrofit = RetrofitFactory.provideRetrofit(module, ConverterFactoryProvider.provideConverterFactory(module), client)
        return AccountRepository(ApiServiceFactory.provideApiService(module, retrofit), prefs, SignInClientFactory.provideSignInClient(module, app))
    }

    @Test
    fun appConfigIsStoredAndLogoutKeepsOnlyIt() = runBlocking {
        assertTrue(repository().fetchAppConfig().succeeded)
        // The stored config's web app address is the backend's base URL plus webapp/, which shows
        // that the config really came from this backend.
        assertEquals(backend.baseUrl + "webapp/", prefs.getAppConfigData()?.displayConfig?.webappUrl)
        val config = prefs.getAppConfig()

        prefs.setToken("Bearer tok-1")
        prefs.setLoggedIn(true)
        prefs.setLanguage("hi")
        // Logout must clear the session values set just above, but leave the app config that was
        // stored before them.
        repository().logout()

        assertEquals(config, prefs.getAppConfig())
        // Cleared values read back as empty text or false, not as null.
        assertEquals("", prefs.getToken())
        assertFalse(prefs.isLoggedIn())
        assertEquals("", prefs.getLanguage())
    }
}
