package logging

import android.util.Log

/**
 * The app's log: every line goes to logcat under one tag. Reached as `Logger.x(...)` or
 * `Logger.instance.x(...)`.
 */
object Logger {
    private const val TAG = "WiseWeb"

    val instance: Logger get() = this

    fun logV(message: String?) { Log.v(TAG, message.toString()) }

    fun logD(message: String?) { Log.d(TAG, message.toString()) }

    fun log(message: String?) { Log.d(TAG, message.toString()) }

    fun log(tag: String, message: String?) { Log.d(tag, message.toString()) }

    fun debug(message: String?) { Log.d(TAG, message.toString()) }

    fun info(message: String?) { Log.i(TAG, message.toString()) }

    fun error(message: String?) { Log.e(TAG, message.toString()) }

    fun error(throwable: Throwable?, message: String?) { Log.e(TAG, message.toString(), throwable) }
}
