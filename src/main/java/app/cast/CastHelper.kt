package app.cast

import kotlin.reflect.KClass

object CastHelper {

  // Casts the value to the given class, throwing ClassCastException when it is not an instance
  @JvmStatic
  fun <T : Any> cast(kClass: KClass<T>, value: Any?): T {
    // A null value always throws, because isInstance rejects null.
    return if (kClass.isInstance(value)) {
      @Suppress("UNCHECKED_CAST") value as T
    } else {
      throw ClassCastException("Value cannot be cast to ${kClass.qualifiedName}")
    }
  }
}
