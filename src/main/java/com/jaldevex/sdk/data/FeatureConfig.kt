/*
 * Holds a fixed set of feature switches, mostly Boolean flags, along with an optional list of
 * admin user IDs and an optional vendor ID.
 */
package com.jaldevex.sdk.data

/**
 * The first nine properties have no defaults and must be given; the last five take their defaults
 * when omitted.
 */
data class FeatureConfig(
    val adminUserIds: List<String>?,
    val canCreateClassrooms: Boolean,
    val canSignup: Boolean,
    val enableJWTBasedLogin: Boolean,
    val enableSocialLogin: Boolean,
    val disableGoogleLogin: Boolean,
    val disablePhoneLogin: Boolean,
    val disableEmailLogin: Boolean,
    val disableFees: Boolean,
    val enableLens: Boolean = true,
    val vendorId: String? = null,
    val enablePip: Boolean = true,
    val enableIntegrityCheck: Boolean = false,
    val enableCustomYTPlayer:Boolean = false,
)
