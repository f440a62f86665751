/*
 * Groups branding, contact, app-store, policy and help links into one value with read-only
 * properties. Every field is nullable, so readers must handle absent values, including a missing
 * socialLinks list.
 */
package com.jaldevex.sdk.data

data class DisplayConfig(
    val androidAppUrl: String?,
    val appIconLink: String?,
    val brandingFavicon: String?,
    val brandingLogo: String?,
    val brandingName: String?,
    val contactEmail: String?,
    val contactMobile: String?,
    val defaultCountryCode: String?,
    val footerString: String?,
    val iosAppUrl: String?,
    val siteUrl: String?,
    val socialLinks: List<SocialLink>?,
    val tollFreeNumber: String?,
    val trialClassId: String?,
    val webappUrl: String?,
    val privacyPolicyUrl: String?,
    val tncUrl: String?,
    val faqUrl: String?,
    val homeURL: String?,
    val lensInMeetingIcon: String?
)
