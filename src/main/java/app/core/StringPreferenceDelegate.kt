/*
 * Backs a Kotlin var with a String SharedPreferences entry. It reads through the shared Lazy
 * handle each time and writes with the androidx edit block, which applies changes asynchronously.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreferenceDelegate(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // getString may return null, so null is mapped back to defaultValue.
        return preferences.value.getString(name, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.value.edit {
            putString(name, value)
        }
    }
}
