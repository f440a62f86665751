package com.jaldevex.app.ui.home

import android.Manifest
import android.content.pm.PackageManager
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.jaldevex.sdk.core.WiseSDK
import com.jaldevex.sdk.meeting.WiseMeetingActivity
import com.karumi.dexter.DexterActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

/**
 * A class the page joins opens the meeting screen, and its end is told to the page. In a sandbox of
 * its own: WiseSDK stays bound to the first activity of a sandbox.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "wise.zoom"])
class WebMeetingTest {
    companion object {
        private val backend = BackendStandIn()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = backend.start()
            System.setProperty("wise.backend.url", url)
            System.setProperty("wise.meetings.url", url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun joiningAClassOpensTheMeetingAndItsEndIsToldToThePage() {
        val page = WebPage()
        // A start the user denied the permissions for: the join below still joins
        page.post("wise:startMeeting|data:{}")
        val ask = generateSequence { shadowOf(page.app).nextStartedActivity }.first { it.component?.className == DexterActivity::class.java.name }
        Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get().onRequestPermissionsResult(0,
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        page.idle()
        shadowOf(page.app).clearNextStartedActivities()
        shadowOf(page.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val token = backend.signIn(backend.addUser("Asha"))
        page.post("wise:userJWTtoken|data:Bearer $token")
        // The join data as the page has it from the backend
        val join = (URL(backend.baseUrl + "sdk/joinClass?classId=class-1").openConnection(Proxy.NO_PROXY) as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }
            .inputStream.reader().readText().let { JsonParser.parseString(it).asJsonObject["data"].toString() }

        page.post("wise:joinMeeting|data:$join")
        page.waitFor { shadowOf(page.app).peekNextStartedActivity()?.component?.className == WiseMeetingActivity::class.java.name }

        WiseSDK.getInstance(page.app).leaveCurrentMeeting(false)
        page.waitFor { page.answer?.startsWith("nativeClassEnded(") == true }
        val ended = JsonParser.parseString(page.answer!!.removePrefix("nativeClassEnded('").removeSuffix("')")).asJsonObject
        assertEquals("class-1", ended["classId"].asString)
        assertEquals("1000000001", ended["meetingNumber"].asString)
        // The leave status (0: left, not ended for all) as its reason
        assertEquals(0L, ended["endReasonCode"].asLong)
    }
}
