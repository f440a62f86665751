/*
 * Holds one non-null key, mapped by Gson to the JSON name "key".
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

data class XApiKey(@SerializedName("key") val key: String)
