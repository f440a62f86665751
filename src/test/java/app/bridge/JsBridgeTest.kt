/*
 * Feeds JsBridge one message of each kind, in order. It checks the single listener call each one
 * causes, recorded as text in call order.
 */
package app.bridge

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The meeting panel's page messages reach the listener by their prefix. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    @Test
    fun messagesAreDispatchedByPrefix() {
        val calls = mutableListOf<String>()
        val bridge = JsBridge(object : JsBridge.MessageListener {
            override fun onHeader(message: String) { calls += "header $message" }
            override fun onPageDirty() { calls += "dirty" }
            override fun onImageLink(bannerId: String?, imageLink: String?) { calls += "image $imageLink $bannerId" }
            override fun onCloseWebView() { calls += "close" }
            override fun onExternalLink(link: String) { calls += "link $link" }
            override fun onOtherMessage(message: String) { calls += "other $message" }
        })

        // A header reaches onHeader whole, prefix included. An image link may carry a banner id
        // after a bar; without one, the id is null. Text matching no prefix, such as JSON, goes to
        // onOtherMessage.
        listOf(
            "header:Quiz", "page_dirty", "image_link:a.png|banner_id:7", "image_link:b.png", "CLOSE_WEBVIEW",
            "external_link:https://example.org/x", "{\"type\":\"poll\"}",
        ).forEach(bridge::postMessage)

        assertEquals(
            listOf(
                "header header:Quiz", "dirty", "image a.png 7", "image b.png null", "close",
                "link https://example.org/x", "other {\"type\":\"poll\"}",
            ),
            calls,
        )
    }
}
