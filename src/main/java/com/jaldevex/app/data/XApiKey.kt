package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * key is non-nullable, so an instance always holds a key string.
 */
data class XApiKey(@c_2("key") val key: String)
