/*
 * Models one institute record read from JSON, where each @SerializedName key names the JSON field
 * for its property, so "_id" fills id and "type" fills role. Only id is required, and every other
 * property defaults to null or false. The nested settings object is an InstituteSettings, and
 * toString prints it through that class's own toString.
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

/**
 * profilePicture, settings and isSelected are var, so they can be changed in place, and because
 * they are constructor properties a change also alters equals and hashCode.
 */
data class Institute(
    @SerializedName("_id")
    val id: String,
    @SerializedName("profilePicture")
    var profilePicture: String? = null,
    @SerializedName("coverPicture")
    val coverPicture: String? = null,
    @SerializedName("instituteType")
    val instituteType: String? = null,
    @SerializedName("type")
    val role: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ownerId")
    val ownerId: String? = null,
    @SerializedName("instituteCode")
    val instituteCode: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("settings")
    var settings: InstituteSettings? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("ownerName")
    val ownerName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("whitelabelInstitute")
    val whitelabelInstitute: Boolean? = null,
    @SerializedName("namespace")
    val namespace: String? = null,
    var isSelected: Boolean = false
) {
    override fun toString(): String {
        // Only id is quoted, and a null value prints as the word null through the string
        // templates.
        return "Institute(id='$id', profilePicture=$profilePicture, coverPicture=$coverPicture, " +
            "instituteType=$instituteType, role=$role, name=$name, ownerId=$ownerId, " +
            "instituteCode=$instituteCode, createdAt=$createdAt, updatedAt=$updatedAt, " +
            "settings=$settings, status=$status, ownerName=$ownerName, phoneNumber=$phoneNumber, " +
            "email=$email, whitelabelInstitute=$whitelabelInstitute, namespace=$namespace, " +
            "isSelected=$isSelected)"
    }
}
