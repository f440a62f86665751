/*
 * Inflates the profile_selection layout through data binding under the app theme and checks its
 * two role cards. It covers their labels and icons, the background and icon tint that follow the
 * selected state, and which touch and key events make a click. The binding is built for each test
 * instance, so every test starts from the layout's initial state. In that state the student card
 * is selected and the teacher card is not.
 */
package com.jaldevex.app.ui.views

import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.ProfileSelectionBinding
import com.jaldevex.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The role cards of the profile screen (ProfileSelectionCard on ClickableFrameLayout). */
@RunWith(RobolectricTestRunner::class)
class ProfileSelectionCardTest {

    /**
     * The app theme is applied so the layout's themed attributes resolve when it is inflated
     * outside an activity.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val binding: ProfileSelectionBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.profile_selection, null, false)

    /**
     * Reads the resource id that the background drawable was created from, which tells the
     * selected and plain backgrounds apart.
     */
    private fun View.backgroundRes() = shadowOf(findViewById<View>(R.id.backgroundView).background).createdFromResId

    @Test
    fun cardsShowTheirAttributesAndSelectedState() {
        val student = binding.personalCard
        val teacher = binding.businessCard
        assertEquals(context.getString(R.string.profile_student), student.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(context.getString(R.string.profile_teacher), teacher.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(R.drawable.ic_noti_icon, shadowOf(student.findViewById<ImageView>(R.id.endIcon).drawable).createdFromResId)
        // cardSelected: the selected background and an untinted icon; else the plain one, tinted.
        assertEquals(R.drawable.bg_profile_card_selected, student.backgroundRes())
        assertNull(student.findViewById<ImageView>(R.id.startIcon).colorFilter)
        assertEquals(R.drawable.bg_profile_card, teacher.backgroundRes())
        assertNotNull(teacher.findViewById<ImageView>(R.id.startIcon).colorFilter)

        // Selection is switched by setting isSelected on each card. The background and the icon
        // tint must both follow without a rebind.
        teacher.isSelected = true
        student.isSelected = false
        assertEquals(R.drawable.bg_profile_card_selected, teacher.backgroundRes())
        assertNull(teacher.findViewById<ImageView>(R.id.startIcon).colorFilter)
        assertEquals(R.drawable.bg_profile_card, student.backgroundRes())
    }

    @Test
    fun cardClicksOnTouchUpAndOnDpadCentreRelease() {
        val card = binding.personalCard
        // Laying the card out at 200 by 80 gives it bounds, so touch points can fall inside or
        // outside it.
        card.layout(0, 0, 200, 80)
        var clicks = 0
        card.setOnClickListener { clicks++ }
        val now = SystemClock.uptimeMillis()
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(0, clicks)
        // The click fires on the up event, not on the down.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(1, clicks)
        // A finger dragged off the card before it lifts
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // An up event at y 300 lies outside the 80-pixel-tall card, so no click is counted.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 300f, 0))
        assertEquals(1, clicks)
        // A centre key press clicks on its release. The lone left-key release adds no click, so
        // the count ends at 2.
        card.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        card.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        card.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(2, clicks)
    }
}
