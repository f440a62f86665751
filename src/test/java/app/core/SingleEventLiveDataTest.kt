/*
 * Checks SingleEventLiveData with two observers on one started activity. A value set before the
 * second observer subscribes is not replayed to it, and a later value reaches the first observer
 * only.
 */
package app.core

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The view models' one-shot results reach one observer once and are not redelivered on subscribing. */
@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {

    @Test
    fun aValueReachesOneObserverOnce() {
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val results = SingleEventLiveData<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        results.observe(owner) { first += it }
        results.value = "registered"
        results.observe(owner) { second += it }
        results.value = "fetched"

        assertEquals(listOf("registered", "fetched"), first)
        // The second observer gets not even the later value, so each value goes to one observer,
        // not to all of them.
        assertEquals(emptyList<String>(), second)
    }
}
