/*
 * SubList is a read-only window over a range of a WindowedList. get adds offset to the index and
 * reads from the source, and size is fixed at construction as endIndex minus offset.
 */
package app.sublist

import app.bounds.ListBounds

interface WindowedList<out E> : List<E>, WindowedCollection<E> {

  class SubList<out E>(
    private val source: WindowedList<E>,
    private val offset: Int,
    private val endIndex: Int,
  ) : AbstractList<E>(), WindowedList<E> {

    init {
      ListBounds.checkRangeIndexes(offset, endIndex, source.size)
    }
    override val size: Int = endIndex - offset

    /**
     * Offsets add up and the new view points straight at the original source. For a view at offset
     * 2, subList(1, 3) covers source indices 3 until 5.
     */
    override fun subList(fromIndex: Int, toIndex: Int): WindowedList<E> {
      ListBounds.checkRangeIndexes(fromIndex, toIndex, this.size)
      return SubList(
        this.source,
        this.offset + fromIndex,
        this.offset + toIndex,
      )
    }

    override fun get(index: Int): E {
      ListBounds.checkElementIndex(index, size)
      return source[offset + index]
    }
  }
}
