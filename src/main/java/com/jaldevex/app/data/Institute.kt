package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only id is required; every other field may be null. isSelected takes part in equals and
 * hashCode, so toggling it changes equality.
 */
data class Institute(
    @c_2("_id")
    val id: String,
    @c_2("profilePicture")
    var profilePicture: String? = null,
    @c_2("coverPicture")
    val coverPicture: String? = null,
    @c_2("instituteType")
    val instituteType: String? = null,
    @c_2("type")
    val role: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("ownerId")
    val ownerId: String? = null,
    @c_2("instituteCode")
    val instituteCode: String? = null,
    @c_2("createdAt")
    val createdAt: String? = null,
    @c_2("updatedAt")
    val updatedAt: String? = null,
    @c_2("settings")
    var settings: InstituteSettings? = null,
    @c_2("status")
    val status: String? = null,
    @c_2("ownerName")
    val ownerName: String? = null,
    @c_2("phoneNumber")
    val phoneNumber: String? = null,
    @c_2("email")
    val email: String? = null,
    @c_2("whitelabelInstitute")
    val whitelabelInstitute: Boolean? = null,
    @c_2("namespace")
    val namespace: String? = null,
    var isSelected: Boolean = false
) {
    /**
     * Written by hand, so a property added to the constructor is left out here until it is listed
     * too. Only id is quoted.
     */
    override fun toString(): String {
        return "Institute(id='$id', profilePicture=$profilePicture, coverPicture=$coverPicture, " +
            "instituteType=$instituteType, role=$role, name=$name, ownerId=$ownerId, " +
            "instituteCode=$instituteCode, createdAt=$createdAt, updatedAt=$updatedAt, " +
            "settings=$settings, status=$status, ownerName=$ownerName, phoneNumber=$phoneNumber, " +
            "email=$email, whitelabelInstitute=$whitelabelInstitute, namespace=$namespace, " +
            "isSelected=$isSelected)"
    }
}
