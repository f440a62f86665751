/*
 * Gson writes both nullable fields under the keys firebaseId and firebaseToken.
 */
package com.jaldevex.app.data

import com.google.gson.annotations.SerializedName

data class FirebaseTokenPayload(@SerializedName("firebaseId") val firebaseId: String?, @SerializedName("firebaseToken") val firebaseToken: String?) {
}
