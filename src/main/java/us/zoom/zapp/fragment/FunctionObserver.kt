/*
 * Wraps a lambda as a LiveData Observer of Any?, passing each new value straight through.
 */
package us.zoom.zapp.fragment

import androidx.lifecycle.Observer

/**
 * The name is capitalised like a constructor, so the naming warning is silenced.
 */
@Suppress("FunctionName")
internal inline fun FunctionObserver(crossinline function: (Any?) -> Unit) : Observer<Any?> = Observer<Any?> { function(it) }
