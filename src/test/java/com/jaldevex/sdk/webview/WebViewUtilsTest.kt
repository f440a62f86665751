/*
 * Unit tests of WebViewUtils.parseMessage covering the full "prefix:action|data:payload" form, a
 * message with no data part, and text with no prefix at all.
 */
package com.jaldevex.sdk.webview

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WebViewUtilsTest {

    @Test
    fun parseMessageSplitsActionAndData() {
        val parsed = WebViewUtils.parseMessage("wise:joinMeeting|data:{\"classId\":\"c1\",\"url\":\"https://x\"}")
        assertEquals("joinMeeting", parsed["action"])
        assertEquals("{\"classId\":\"c1\",\"url\":\"https://x\"}", parsed["data"])
    }

    @Test
    fun parseMessageWithoutDataOrAction() {
        // Without a data part the "data" key is still present, with the value null.
        assertEquals(mapOf("action" to "goBack", "data" to null), WebViewUtils.parseMessage("wise:goBack"))
        assertNull(WebViewUtils.parseMessage("plain")["action"])
    }
}
