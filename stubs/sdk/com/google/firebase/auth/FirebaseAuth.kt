// Stand-in for Firebase Authentication (firebase-auth is not served here): a plain sign-in with no
// network. Signing in with a credential succeeds at once with a user whose ID token is derived from
// the credential's token; only the members the app calls are here.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseAuth private constructor() {
    /** The user of the last successful sign-in, null before it. */
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = credential.token
            ?: return Tasks.forException(IllegalArgumentException("credential has no token"))
        val user = FirebaseUser(
            UUID.nameUUIDFromBytes("${credential.provider}:$token".toByteArray()).toString().replace("-", ""),
            "id-token.${credential.provider}.$token",
        )
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instances = HashMap<String, FirebaseAuth>()

        /** One instance per FirebaseApp (by name), as the app expects. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseAuth() } }

        @JvmStatic
        fun getInstance(): FirebaseAuth = getInstance(FirebaseApp.getInstance())
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

fun Firebase.auth(app: FirebaseApp): FirebaseAuth = FirebaseAuth.getInstance(app)

open class AuthCredential internal constructor(val provider: String, internal val token: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    /** The ID token wins over the access token; with neither, signing in fails. */
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken ?: accessToken)
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseUser internal constructor(val uid: String, private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult internal constructor(val token: String?)
