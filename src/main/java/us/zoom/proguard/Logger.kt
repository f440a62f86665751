package us.zoom.proguard

import android.util.Log

/** The meeting parts' log: each line goes to logcat under the caller's tag, in the short and long forms called. */
object Logger {
    @JvmStatic fun d(tag: String, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun debug(tag: String, message: String?) { Log.d(tag, message.toString()) }

    @JvmStatic fun i(tag: String, message: String?) { Log.i(tag, message.toString()) }

    /** With [args], [message] is a format string. */
    @JvmStatic fun info(tag: String, message: String?, vararg args: Any?) { Log.i(tag, if (args.isEmpty()) message.toString() else String.format(message.toString(), *args)) }

    @JvmStatic fun e(tag: String, message: String?) { Log.e(tag, message.toString()) }

    @JvmStatic fun error(tag: String, message: String?) { Log.e(tag, message.toString()) }

    @JvmStatic fun error(tag: String, throwable: Throwable?, message: String?) { Log.e(tag, message.toString(), throwable) }
}
