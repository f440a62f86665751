package com.jaldevex.app.data

import b7.c_2

/**
 * key is non-nullable, so an instance always holds a key string.
 */
data class XApiKey(@c_2("key") val key: String)
