package app.text

import java.text.BreakIterator
import java.util.Locale

/** Word boundaries of a range of a text, by the rules of a locale. */
class LocalizedBreakIterator(text: CharSequence, start: Int, end: Int, locale: Locale) {
    private val iterator: BreakIterator = BreakIterator.getWordInstance(locale).apply {
        setText(text.subSequence(start, end).toString())
    }
    private val offset = start

    /** The first boundary after [index] (an index of the whole text), or -1 at the end. */
    fun following(index: Int): Int =
        iterator.following(index - offset).let { if (it == BreakIterator.DONE) -1 else it + offset }

    /** The last boundary before [index], or -1 at the start. */
    fun preceding(index: Int): Int =
        iterator.preceding(index - offset).let { if (it == BreakIterator.DONE) -1 else it + offset }
}
