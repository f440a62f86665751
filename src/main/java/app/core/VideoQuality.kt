package app.core

/**
 * Qualities of the YouTube player's quality menu. itemId is the menu item id and the value
 * fromItag maps back (the vertical resolution; 0 for AUTO).
 */
enum class VideoQuality(val itemId: Int) {
    AUTO(0), HD4320(4320), HD2160(2160), HD1440(1440), HD1080(1080), HD720(720),
    LARGE(480), MEDIUM(360), SMALL(240), TINY(144);

    companion object {
        fun fromItag(itag: Int): VideoQuality = values().firstOrNull { it.itemId == itag } ?: AUTO
    }
}
