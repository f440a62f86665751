/*
 * Runs a loopback HTTP server that records each request's headers and answers 200 with no body,
 * and points the client at it through a system property. It then makes two calls, one before and
 * one after a token is stored in SdkPreferences, and checks the headers each call carried.
 * startServer starts the server and sets the property before each test, ahead of the first
 * getInstance, and stopServer stops it afterwards.
 */
package network

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.settings.SdkPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's client (network.ApiClient) names the session on each request, and reads an empty
 * reply (EmptyBodyConverterFactory) as an empty envelope. A sandbox of its own: ApiClient is a
 * process-wide singleton built on the first call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["network"])
class ApiClientTest {
    /**
     * A thread-safe list, because the server's handler threads append while the test thread reads.
     * It holds one map per request, keeping only the first value of each header.
     */
    private val requests = CopyOnWriteArrayList<Map<String, String>>()
    /**
     * Port 0 lets the system pick a free port, which startServer reads back from server.address. A
     * backlog of 0 takes the default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // A reply without a body: Content-Length 0.
        createContext("/") { exchange ->
            requests += exchange.requestHeaders.mapValues { it.value.first() }
            // A length of -1 sends no body at all. This is the empty reply the client must turn
            // into an empty envelope.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
    }

    @Before
    fun startServer() {
        server.start()
        // The base address ends with a slash, so that request paths resolve under it.
        System.setProperty("wise.backend.url", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun requestsCarryTheSessionAndAnEmptyReplyIsAnEmptyEnvelope() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val session = SdkPreferences(app)
        session.setDisplayName("Asha Rao")
        session.setLensUserId("lens-7")
        session.setNamespace("sampleacademy")
        val api = ApiClient.getInstance(app).api

        // The first call goes out before any token is stored and the second after, so the two
        // recorded requests show the headers without and with the token.
        val first = api.getAppConfigV2()
        session.setAuthToken("tok-1")
        api.getAppConfigV2()

        assertTrue(first.isSuccessful)
        // body() is not null even though the reply had no bytes: the empty body became an envelope
        // whose data is null.
        assertNull(first.body()!!.data)
        // Destructuring takes the first two recorded requests, in the order the sequential calls
        // sent them.
        val (anonymous, signedIn) = requests
        // The anonymous request passes whether it had no Authorization header or an empty one.
        assertEquals("", anonymous["Authorization"] ?: "")
        assertEquals("Bearer tok-1", signedIn["Authorization"])
        assertEquals(app.packageName, signedIn["X-wise-package-name"])
        assertEquals("android", signedIn["X-wise-platform"])
        assertEquals("1.1.8", signedIn["X-wise-sdk-version"])
        // The display name is sent Base64-encoded without line breaks, so it is decoded before
        // comparing.
        assertEquals("Asha Rao", String(Base64.decode(signedIn["X-lens-user-name"], Base64.NO_WRAP)))
        assertEquals("lens-7", signedIn["X-lens-user-id"])
        assertEquals(session.uuid, signedIn["X-wise-uuid"])
        // The uuid must not be blank, so that the equality above shows a real value was sent.
        assertTrue(session.uuid.isNotBlank())
        assertEquals("sampleacademy", signedIn["X-wise-namespace"])
        assertEquals("6.1.10.23878", signedIn["X-wise-zoom-sdk-version"])
    }
}
