// Stand-in for Firebase Remote Config (its server can't be reached here): no network. The template
// that the project's console would publish is the setting `firebase.remoteconfig.template` (a JVM
// system property holding a JSON object of parameter names to values; unset, the template is
// empty). fetchAndActivate fetches that template and makes its values active; only the members the
// app calls are here.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.gson.JsonParser

class FirebaseRemoteConfig private constructor() {
    /** The activated values, empty before the first fetchAndActivate. */
    private var active: Map<String, String> = emptyMap()

    /**
     * Fetches the published template and activates it: true when the active values changed; a
     * template that is not a JSON object fails the task.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = try {
            publishedTemplate()
        } catch (e: RuntimeException) {
            return Tasks.forException(e)
        }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    /** The active value of key; "" when it has none, the static default for strings. */
    fun getString(key: String): String = active[key] ?: ""

    companion object {
        private val instances = HashMap<String, FirebaseRemoteConfig>()

        /** One instance per FirebaseApp (by name); the default app must be initialised. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            synchronized(instances) { instances.getOrPut(app.name) { FirebaseRemoteConfig() } }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        /** Parameter values as strings: a JSON value that is not a string is its JSON text. */
        private fun publishedTemplate(): Map<String, String> {
            val json = System.getProperty("firebase.remoteconfig.template") ?: return emptyMap()
            return JsonParser.parseString(json).asJsonObject.entrySet().associate { (name, value) ->
                name to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
    }
}
