/*
 * Checks that PipParamsBuilderFactory's builder and PipRemoteActionFactory's remote action keep
 * what they are given: the aspect ratio, and the action's title, description, PendingIntent and
 * Icon.
 */
package com.belrozo.videobox.newcalling

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Icon
import android.util.Rational
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picture-in-picture factories' results. */
@RunWith(RobolectricTestRunner::class)
class PipFactoriesTest {
    @Test
    fun builderAndRemoteActionCarryWhatTheyAreGiven() {
        val params = PipParamsBuilderFactory.createBuilder().setAspectRatio(Rational(16, 9)).build()
        assertEquals(Rational(16, 9), params.aspectRatio)

        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // FLAG_IMMUTABLE, since recent Android versions require a mutability flag on a
        // PendingIntent.
        val intent = PendingIntent.getBroadcast(context, 0, Intent("mute"), PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithResource(context, android.R.drawable.ic_lock_silent_mode)
        val action = PipRemoteActionFactory.createRemoteAction(icon, "Mute", "Mute the call", intent)
        assertEquals("Mute", action.title)
        assertEquals("Mute the call", action.contentDescription)
        // assertSame: the action must hold the very intent and icon passed in, not equal objects.
        assertSame(intent, action.actionIntent)
        assertSame(icon, action.icon)
    }
}
