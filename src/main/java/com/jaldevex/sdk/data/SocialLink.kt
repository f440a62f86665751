/*
 * Holds a nullable link string and a nullable type string, both read-only.
 */
package com.jaldevex.sdk.data

data class SocialLink(val link: String?, val type: String?)
