package us.zoom.proguard

import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

/**
 * The prism checkbox's background: the resource of its attributes or style, and each one set later,
 * as the view's background drawable (0 clears it).
 */
class CheckBoxBackgroundHelper(private val view: View) {
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background), defStyleAttr, 0)
        val resId = a.getResourceId(0, 0)
        a.recycle()
        if (resId != 0) setBackgroundResource(resId)
    }

    fun setBackgroundResource(resId: Int) {
        view.background = if (resId == 0) null else ContextCompat.getDrawable(view.context, resId)
    }
}

/**
 * The prism checkbox's text appearance: besides what TextView takes from it, its line height, from
 * the appearance of the attributes or style and from each one set later.
 */
class CheckBoxTextHelper(private val view: TextView) {
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textAppearance), defStyleAttr, 0)
        val resId = a.getResourceId(0, 0)
        a.recycle()
        if (resId != 0) setTextAppearanceResource(resId)
    }

    fun setTextAppearanceResource(resId: Int) {
        val a = view.context.obtainStyledAttributes(resId, intArrayOf(android.R.attr.lineHeight))
        val lineHeight = a.getDimensionPixelSize(0, -1)
        a.recycle()
        if (lineHeight > 0) TextViewCompat.setLineHeight(view, lineHeight)
    }
}
