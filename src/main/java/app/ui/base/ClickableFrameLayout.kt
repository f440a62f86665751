package app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

abstract class ClickableFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var clickListener: OnClickListener? = null

    // Keeps the listener for the dispatch methods instead of registering it with the view
    override fun setOnClickListener(l: OnClickListener?) {
        // Not forwarded to super, so only the dispatch methods below invoke it.
        clickListener = l
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Fires on key release; the event still continues to normal dispatch.
        if (event.action == KeyEvent.ACTION_UP) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    clickListener?.onClick(this)
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Fires on an ACTION_UP inside the view, not after the finger has left it; ACTION_CANCEL
        // never fires it.
        if (event.action == MotionEvent.ACTION_UP && event.x in 0f..width.toFloat() && event.y in 0f..height.toFloat()) {
            clickListener?.onClick(this)
        }
        return super.dispatchTouchEvent(event)
    }
}
