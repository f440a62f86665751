/*
 * Converts between video player settings: view ids to playback rates, itags and tag strings to
 * VideoQuality values, and qualities to label string resources. qualityName and qualityFromTag use
 * the same nine tag strings, so a name produced for a listed quality reads back to that quality.
 * Every unmatched input falls back to RATE_1, "auto" or AUTO. parseQualities uses qualityFromTag
 * to read several tags from one bracketed, quoted string.
 */
package app.core

import kotlin.collections.ArrayList
import logging.Logger
import com.jaldevex.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate

abstract class QualityMapper {
    companion object {

        /**
         * Any view id not listed yields RATE_1, so a new rate button needs its own branch here.
         */
        fun toPlaybackRate(viewId: Int): PlaybackRate {
            return when (viewId) {
                R.id.rate_0_25 -> PlaybackRate.RATE_0_25
                R.id.rate_0_5 -> PlaybackRate.RATE_0_5
                R.id.rate_0_75 -> PlaybackRate.RATE_0_75
                R.id.rate_1_25 -> PlaybackRate.RATE_1_25
                R.id.rate_1_5 -> PlaybackRate.RATE_1_5
                R.id.rate_1_75 -> PlaybackRate.RATE_1_75
                R.id.rate_2 -> PlaybackRate.RATE_2
                else -> PlaybackRate.RATE_1
            }
        }

        /**
         * Depends on VideoQuality.fromItag, and anything it returns outside the nine listed
         * qualities is named "auto".
         */
        fun qualityName(itag: Int): String {
            return when (VideoQuality.fromItag(itag)) {
                VideoQuality.HD4320 -> "highres"
                VideoQuality.HD2160 -> "hd2160"
                VideoQuality.HD1440 -> "hd1440"
                VideoQuality.HD1080 -> "hd1080"
                VideoQuality.HD720 -> "hd720"
                VideoQuality.LARGE -> "large"
                VideoQuality.MEDIUM -> "medium"
                VideoQuality.SMALL -> "small"
                VideoQuality.TINY -> "tiny"
                else -> "auto"
            }
        }

        fun qualityFromTag(tag: String): VideoQuality {
            return when (tag) {
                "highres" -> VideoQuality.HD4320
                "hd2160" -> VideoQuality.HD2160
                "hd1440" -> VideoQuality.HD1440
                "hd1080" -> VideoQuality.HD1080
                "hd720" -> VideoQuality.HD720
                "large" -> VideoQuality.LARGE
                "medium" -> VideoQuality.MEDIUM
                "small" -> VideoQuality.SMALL
                "tiny" -> VideoQuality.TINY
                else -> VideoQuality.AUTO
            }
        }

        /**
         * Qualities not listed, AUTO included, get the auto label.
         */
        fun qualityLabelRes(quality: VideoQuality): Int {
          return when (quality) {
              VideoQuality.HD4320 -> R.string.quality_4320
              VideoQuality.HD2160 -> R.string.quality_2160
              VideoQuality.HD1440 -> R.string.quality_1440
              VideoQuality.HD1080 -> R.string.quality_1080
              VideoQuality.HD720 -> R.string.quality_720
              VideoQuality.LARGE -> R.string.quality_480
              VideoQuality.MEDIUM -> R.string.quality_360
              VideoQuality.SMALL -> R.string.quality_240
              VideoQuality.TINY -> R.string.quality_144
              else -> R.string.quality_auto
          }
        }

        fun parseQualities(quality: String): List<VideoQuality>? {
            try {
                val list: MutableList<VideoQuality> = ArrayList<VideoQuality>()
                // Example: ["hd720","auto","large"] loses its brackets and quotes, becomes
                // hd720,auto,large and splits into three tags. Spaces are not trimmed, so " large"
                // would not match and would become AUTO. An empty string yields a single AUTO.
                val qualityStrings: List<String> =
                    quality.replace("[", "").replace("]", "").replace("\"", "").split(",")
                for (q in qualityStrings) {
                    val videoQuality: VideoQuality = qualityFromTag(q)
                    // AUTO always goes to the front of the list
                    if (videoQuality == VideoQuality.AUTO) {
                        // Each AUTO is inserted at index 0, so the example returns [AUTO, HD720,
                        // LARGE]. Other tags keep their input order, and duplicates are kept.
                        list.add(0, videoQuality)
                    } else {
                        list.add(videoQuality)
                    }
                }
                return list
            } catch (ex: Exception) {
                // null is returned only when an exception escapes the parsing above, so callers
                // must handle it.
                Logger.error("Invalid qualities string!")
            }
            return null
        }
    }
}
