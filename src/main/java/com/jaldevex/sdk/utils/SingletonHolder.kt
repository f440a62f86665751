package com.jaldevex.sdk.utils

/**
 * SingletonHolder is a utility class that handles "Double-Checked Locking"
   taking one parameter to be used for the object creation
 * */

open class SingletonHolder<out T, in A>(creator: ((A)-> T)) {

    @Volatile
    private var instance : T? = null
    private var creator : ((A) -> T)? = creator

    fun getInstance(arg: A):T {
        // The fast path reads the volatile field without locking; the second check inside the lock
        // stops two threads creating separate instances.
        return instance ?: synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // The creator is released once the instance exists. The !! above cannot fail,
                // because creator is cleared only after instance is set.
                creator = null
            }
        }
    }
}
