package app.cast

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A checked cast that names the wanted class when it fails. */
class CastHelperTest {

    @Test
    fun castsInstancesAndRejectsOthersAndNull() {
        assertEquals("x", CastHelper.cast(CharSequence::class, "x"))
        assertEquals("Value cannot be cast to kotlin.String", assertThrows(ClassCastException::class.java) { CastHelper.cast(String::class, 1) }.message)
        assertThrows(ClassCastException::class.java) { CastHelper.cast(String::class, null) }
    }
}
