/*
 * Pairs an optional User with an optional token, either of which may be null.
 */
package com.jaldevex.app.data

import com.jaldevex.sdk.data.User

data class Data(
    val user: User?,
    val token: String?
)
