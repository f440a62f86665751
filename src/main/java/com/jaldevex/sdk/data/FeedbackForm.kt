/*
 * Holds one flag saying whether a feedback form is enabled; it defaults to off.
 */
package com.jaldevex.sdk.data

data class FeedbackForm (val enabled: Boolean=false)
