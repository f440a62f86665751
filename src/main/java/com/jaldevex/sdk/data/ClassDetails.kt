/*
 * Maps the JSON "_id" field onto classId, which defaults to null.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class ClassDetails(
    @SerializedName("_id")
    val classId: String? = null
)
