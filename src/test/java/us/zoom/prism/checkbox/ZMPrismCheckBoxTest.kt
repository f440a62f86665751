/*
 * Tests ZMPrismCheckBox in a set-up Activity, with text and checked state set: its theme line
 * height, background resources, and the accessibility node it fills above and below API 30. The
 * API 29 case is reached by writing Build.VERSION.SDK_INT through reflection. restoreSdk writes
 * the saved value back after every test, so later tests see the real level.
 */
package us.zoom.prism.checkbox

import android.app.Activity
import android.os.Build
import android.util.TypedValue
import android.view.accessibility.AccessibilityNodeInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's older SDKs are not set up here (and its native runtime has no Linux Arm build), so
 * the checkbox runs on SDK 35; the branch below API 30 runs with Build.VERSION.SDK_INT set to 29.
 */
@RunWith(RobolectricTestRunner::class)
class ZMPrismCheckBoxTest {
    /**
     * Read when the test instance is built, before any test overrides the field.
     */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun checkBox() = ZMPrismCheckBox(Robolectric.buildActivity(Activity::class.java).setup().get()).apply {
        text = "Mute"
        isChecked = true
    }

    /**
     * Fills a fresh node from the view, the way the accessibility framework asks it to.
     */
    private fun nodeOf(box: ZMPrismCheckBox) = AccessibilityNodeInfo().also { box.onInitializeAccessibilityNodeInfo(it) }

    @Test
    fun themeStyleGivesTheCheckBoxItsTextAppearanceLineHeight() {
        val box = checkBox()
        // 24 sp is converted with the view's own display metrics. lineHeight is an integer, so the
        // expected value is rounded.
        val expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, box.resources.displayMetrics)
        assertEquals(Math.round(expected), box.lineHeight)
    }

    @Test
    fun aBackgroundResourceGoesToTheViewThroughTheHelper() {
        val box = checkBox()
        box.setBackgroundResource(com.jaldevex.app.R.drawable.ic_logo)
        assertTrue(box.background != null)
        // Resource id 0 clears the background.
        box.setBackgroundResource(0)
        assertEquals(null, box.background)
    }

    @Test
    fun belowApi30TheStateIsAppendedToTheTextOfANonCheckableNode() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        val node = nodeOf(checkBox())
        // At API 29 the node is not checkable, so the checked state is carried in its text
        // instead.
        assertFalse(node.isCheckable)
        assertEquals("Mute, Checked", node.text.toString())
    }

    @Test
    fun fromApi30TheNodeStaysCheckableWithItsOwnText() {
        val node = nodeOf(checkBox())
        // At the real SDK level, the checked state stays in the node's own flags and the text is
        // left as set.
        assertTrue(node.isCheckable)
        assertTrue(node.isChecked)
        assertEquals("Mute", node.text.toString())
    }
}
