/*
 * Backs a Kotlin var with a Long SharedPreferences entry. It reads through the shared Lazy handle
 * on each access, so the delegate itself caches nothing.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreferenceDelegate(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        // Returns defaultValue when the key has never been written.
        return preferences.value.getLong(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        preferences.value.edit {
            putLong(name, value)
        }
    }
}
