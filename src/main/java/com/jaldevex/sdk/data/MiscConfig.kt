/*
 * Holds app-wide settings as an immutable data class, so equality, hashing, copy and componentN
 * functions come from every listed property.
 */
package com.jaldevex.sdk.data

/**
 * Numeric, text and list settings are nullable, so readers must handle null. The flags are
 * non-null and must be supplied. Only defaultCoverBackground has a default, and because
 * wisePayoutNote follows it, it can be omitted only when named arguments are used.
 */
data class MiscConfig(
    val defaultCountryCode: Int?,
    val defaultFaqUrl: String?,
    val defaultPrivacyPolicyUrl: String?,
    val defaultTncUrl: String?,
    val enableFirebaseAnalytics: Boolean,
    val enableMixPanel: Boolean,
    val enableTimeline: Boolean,
    val feeCollectionChargesInfo: String?,
    val showStudentReports: Boolean,
    val hlsConvertibleVideoFormats: List<String>?,
    val inAppReviewMinCallDuration: Int?,
    val inAppReviewShownLimit: Int?,
    val jwtTokenExpiryInMinutes: Int?,
    val keyShowNewReferAndEarn: Boolean,
    val maxFileUploadCount: Int?,
    val maxFileUploadSize: Int?,
    val maxSubdomainChanges: Int?,
    val mimeTypesCreateTest: List<String>?,
    val otpTimeout: Int?,
    val pageSize: Int?,
    val pageSizeClassrooms: Int?,
    val profileImageWidth: Int?,
    val showWisePayoutInfo: Boolean,
    val showWisePremium: Boolean,
    val wisePayoutTime: String?,
    val defaultCoverBackground: String? = null,
    val wisePayoutNote: String?
)
