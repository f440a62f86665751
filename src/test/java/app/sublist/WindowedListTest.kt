/*
 * Checks WindowedList.SubList over a list-backed source: reads pass through to the source, offsets
 * add up for a window of a window, and both indices and bounds are checked.
 */
package app.sublist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Windows over a list read through to the source, and a window of a window stays on the source. */
class WindowedListTest {
    /**
     * A small source: a list view over items whose subList returns the SubList under test.
     */
    private class Source(private val items: MutableList<String>) : AbstractList<String>(), WindowedList<String> {
        override val size get() = items.size
        override fun get(index: Int) = items[index]
        override fun subList(fromIndex: Int, toIndex: Int): WindowedList<String> = WindowedList.SubList(this, fromIndex, toIndex)
    }

    @Test
    fun windowsReadThroughWithShiftedOffsetsAndCheckTheirBounds() {
        val items = mutableListOf("a", "b", "c", "d", "e", "f")
        val window = Source(items).subList(2, 6)
        val inner = window.subList(1, 3)
        // Offsets add: window starts at source index 2 and inner at 1 within it, so inner[0] is
        // source index 3, d.
        assertEquals(listOf("d", "e"), inner)
        items[3] = "D"
        // A write to the backing list shows through the inner window, so it reads the source, not
        // a copy.
        assertEquals("D", inner[0])

        // inner has size 2, so index 2 is out of range even though the source has an element
        // there.
        assertThrows(IndexOutOfBoundsException::class.java) { inner[2] }
        // window has size 4, so a toIndex of 5 overruns it.
        assertThrows(IndexOutOfBoundsException::class.java) { window.subList(2, 5) }
        // A from index past the to index is an argument error, not an index error.
        assertThrows(IllegalArgumentException::class.java) { window.subList(3, 1) }
    }
}
