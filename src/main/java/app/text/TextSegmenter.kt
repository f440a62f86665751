/*
 * Builds a LocalizedBreakIterator spanning the whole text for the given locale.
 */
package app.text

import java.util.Locale

class TextSegmenter(
    locale: Locale,
    text: CharSequence
) {
    private val segmenter =
        LocalizedBreakIterator(text, 0, text.length, locale)
}
