/*
 * Kotlin extension helpers for Android views, bundles, text input, package lookups, JSON checks
 * and YouTube URL recognition. The view helpers set visibility directly or animate alpha, with
 * fadeOut returning alpha to 1 once the view is gone so that a later show displays it opaque. The
 * YouTube regex checks are used by the video dispatch to pick a player, where list and video
 * matches are combined and channel matches excluded.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.jaldevex.app.data.Institute
import com.jaldevex.sdk.data.User
import java.util.HashMap

fun Bundle.bundleToMap(): Map<String, Any> {
    val map = HashMap<String, Any>()
    for (key in this.keySet()) {
        // Keys whose value is null are left out of the map.
        this.get(key)?.let { map[key] = it }
    }
    return map
}

fun EditText.applyInputFilter(blockCharacterSet: String, maxLength: Int) {
    // Create a filter that limits the input length
    val lengthFilter = InputFilter.LengthFilter(maxLength)

    // Block input that is contained in the given character set
    val emojiFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterBlockedCharacters(blockCharacterSet, source, start, end, dest, dstart, dend)
    }

    // Apply both filters to the EditText
    filters = arrayOf(emojiFilter, lengthFilter)
}

/**
 * Returning "" rejects the inserted text and null accepts it unchanged. The inserted text is
 * rejected when any of its characters is in the set, whether typed or pasted.
 */
private fun filterBlockedCharacters(
    blockCharacterSet: String,
    source: CharSequence?, start: Int, end: Int,
    dest: Spanned?, dstart: Int, dend: Int,
): CharSequence? {
    return if (source != null) {
        // Example: with the set "#@" a paste of "a#b" is rejected whole, not just the '#', so the
        // field stays unchanged.
        return if (source.any { blockCharacterSet.contains(it) })
            ""
        else null
    } else {
        null
    }

}

/**
 * From API 33 the int flags must be wrapped in PackageInfoFlags; both branches throw
 * NameNotFoundException when the package isn't installed.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

fun View.fadeIn() {
    val fadeDuration = resources
        .getInteger(android.R.integer.config_shortAnimTime).toLong()
    // Alpha starts at 0 before the view becomes visible, so it doesn't flash at full opacity
    // before the animation begins.
    alpha = 0f
    visibility = View.VISIBLE
    animate()
        .alpha(1f)
        .setDuration(fadeDuration)
        .setListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
            }
        })
}

fun View.fadeOut() {
    val fadeDuration = resources
        .getInteger(android.R.integer.config_shortAnimTime).toLong()

    // The view fades to transparent and only becomes GONE when the animation ends, so it keeps its
    // layout space during the fade.
    animate()
        .alpha(0f)
        .setDuration(fadeDuration)
        .setListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                alpha = 1f
            }
        })

}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Returns true whenever Gson parses the text into an Institute without throwing; fields missing
 * from the JSON don't cause a false result.
 */
fun String.isInstituteJson(): Boolean {
    return try {
        val gson = Gson()
        gson.fromJson(this, Institute::class.java)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun String.isYoutubeChannelUrl(): Boolean {
    return Regex("(https?:\\/\\/)?(www\\.)?((?:youtube\\.com|youtu.be|youtube-nocookie.com))\\/(channel|user|c)\\/[\\w-]+").matches(this)
}

fun String.isYoutubeListUrl(): Boolean {
    // Any youtu.be link matches as well as any URL with a list= parameter, so short video links
    // also pass this check.
    return Regex("^.*(youtu.be\\/|list=)([^#\\&\\?]*).*").matches(this)
}

fun String.isYoutubeVideoUrl(): Boolean {
    return Regex("^((?:https?:)?//)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be|youtube-nocookie.com))(/(?:[\\w\\-]+\\?v=|feature=|watch\\?|e/|embed/|v/)?)([\\w\\-]+)(\\S+)?$").matches(this)
}

fun User.toJson(): String {
    return Gson().toJson(this)
}

/**
 * SHOW_IMPLICIT asks for the keyboard as a soft request, so the system may decline to show it.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setTextOrHide(message: String?) {
    // Blank text counts as no message: the view is cleared and set to GONE rather than left
    // showing whitespace.
    if (!message.isNullOrEmpty() && !message.isBlank()) {
        text = message
        show()
    } else {
        text = ""
        hide()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}
