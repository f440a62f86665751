// Stand-in for the push registration that Google Play services does for Firebase Cloud Messaging
// (there are no Play services here, so the served client's own token call fails with
// MISSING_INSTANCEID_SERVICE). Registered in the manifest as the instance-id component that the
// served firebase-messaging asks for its token: the token is made on this machine (an instance id and
// a random secret), kept per Firebase app until it is deleted, and each new token is handed to the
// token listeners. Everything else of firebase-messaging stays the served library.
package com.google.firebase.iid

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

class LocalInstanceId(context: Context, app: FirebaseApp) : FirebaseInstanceIdInternal {
    private val prefs = context.getSharedPreferences("com.google.firebase.iid.local", Context.MODE_PRIVATE)
    private val key = app.name
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    @Synchronized
    override fun getId(): String = prefs.getString("$key|id", null)
        ?: random(16).also { prefs.edit().putString("$key|id", it).apply() }

    /** The current token; the first call makes one. */
    override fun getToken(): String {
        val made: String
        synchronized(this) {
            prefs.getString("$key|token", null)?.let { return it }
            made = "$id:${random(32)}"
            prefs.edit().putString("$key|token", made).apply()
        }
        listeners.forEach { it.onNewToken(made) }
        return made
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(token)

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        prefs.edit().remove("$key|token").apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    private fun random(bytes: Int): String = ByteArray(bytes).also { SecureRandom().nextBytes(it) }
        .let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
}

/** Provides [LocalInstanceId] to each Firebase app (manifest: ComponentDiscoveryService). */
class LocalInstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(Context::class.java))
            .add(Dependency.required(FirebaseApp::class.java))
            .factory { LocalInstanceId(it.get(Context::class.java), it.get(FirebaseApp::class.java)) }
            .build(),
    )
}
