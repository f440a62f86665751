/*
 * Checks QualityMapper's plain mappings between menu ids, PlaybackRate values, quality tags and
 * label resources; no Android runtime is needed, so it runs without Robolectric.
 */
package app.core

import com.jaldevex.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The YouTube player's speed menu ids and quality tags. */
class QualityMapperTest {

    @Test
    fun speedMenuIdsMapToRatesAndAnyOtherIdToNormalSpeed() {
        assertEquals(PlaybackRate.RATE_0_25, QualityMapper.toPlaybackRate(R.id.rate_0_25))
        assertEquals(PlaybackRate.RATE_1_75, QualityMapper.toPlaybackRate(R.id.rate_1_75))
        assertEquals(PlaybackRate.RATE_2, QualityMapper.toPlaybackRate(R.id.rate_2))
        assertEquals(PlaybackRate.RATE_1, QualityMapper.toPlaybackRate(R.id.rate_1))
    }

    @Test
    fun qualitiesParseWithAutoFirstAndTagsRoundTrip() {
        // Four tags give four results. An AUTO is put first, auto comes before hd720 although it
        // was given after it, and the uppercase HD1080 has no entry.
        assertEquals(
            listOf(VideoQuality.AUTO, VideoQuality.AUTO, VideoQuality.HD720, VideoQuality.TINY),
            QualityMapper.parseQualities("[\"hd720\",\"auto\",\"tiny\",\"HD1080\"]"),
        )
        // Round trip over every enum value: itemId goes to a tag through qualityName and back
        // through qualityFromTag, and must return the same value.
        for (quality in VideoQuality.values()) {
            assertEquals(quality, QualityMapper.qualityFromTag(QualityMapper.qualityName(quality.itemId)))
        }
        assertEquals(R.string.quality_720, QualityMapper.qualityLabelRes(VideoQuality.HD720))
        assertEquals(R.string.quality_auto, QualityMapper.qualityLabelRes(VideoQuality.AUTO))
    }
}
