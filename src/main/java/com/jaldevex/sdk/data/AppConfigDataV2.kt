/*
 * Holds the display, feature and misc configuration, and each part may be null.
 */
package com.jaldevex.sdk.data

data class AppConfigDataV2(
    val displayConfig: DisplayConfig?,
    val featureConfig: FeatureConfig?,
    val miscConfig: MiscConfig?,
)
