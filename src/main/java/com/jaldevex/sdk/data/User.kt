/*
 * Gson fills id from the JSON "_id" key; id and profile are mutable, and the other fields are
 * read-only.
 */
package com.jaldevex.sdk.data

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName(value = "_id")
    var id: String,
    val name: String?,
    var profile: String?,
    val isAdmin: Boolean?,
    val profilePicture: String?,
    val config: Config?,
    val phoneNumber: String?,
    val email: String?
)
