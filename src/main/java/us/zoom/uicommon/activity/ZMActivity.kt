package us.zoom.uicommon.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the meeting app's activities: keeps the in-process activity stack (oldest first) that other
 * screens read, and lets a screen refuse the back gesture.
 */
open class ZMActivity : AppCompatActivity() {
    private var finishByGestureDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stack.add(this)
    }

    override fun onResume() {
        super.onResume()
        stack.remove(this)
        stack.add(this)
    }

    override fun onDestroy() {
        stack.remove(this)
        super.onDestroy()
    }

    /** With [disabled], the back gesture (and key) no longer finishes this screen. */
    fun disableFinishActivityByGesture(disabled: Boolean) {
        finishByGestureDisabled = disabled
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!finishByGestureDisabled) super.onBackPressed()
    }

    companion object {
        private val stack = mutableListOf<ZMActivity>()

        /** The activity in front (the last one resumed), or null. */
        @JvmStatic fun getFrontActivity(): ZMActivity? = stack.lastOrNull()

        @JvmStatic fun getInProcessActivityCountInStack(): Int = stack.size

        @JvmStatic fun getInProcessActivityInStackAt(index: Int): ZMActivity? = stack.getOrNull(index)
    }
}
