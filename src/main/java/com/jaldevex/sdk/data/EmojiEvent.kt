/*
 * A mutable emoji reaction record: skinTone defaults to 1, and userId and type default to null.
 */
package com.jaldevex.sdk.data

data class EmojiEvent(
    var skinTone: Int = 1,
    var userId: Long? = null,
    var type: Int? = null,
)
