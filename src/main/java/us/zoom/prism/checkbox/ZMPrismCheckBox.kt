/*
 * Extends MaterialCheckBox and hands background and text-appearance handling to two helpers. The
 * helpers read the view's XML attributes during construction and then receive later resource
 * changes. On older platforms the accessibility node is rewritten so that screen readers hear the
 * check state as part of the label.
 */
package us.zoom.prism.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.R
import com.google.android.material.checkbox.MaterialCheckBox
import us.zoom.prism.R.attr
import us.zoom.proguard.CheckBoxBackgroundHelper
import us.zoom.proguard.CheckBoxTextHelper

/**
 * Base on [com.google.android.material.checkbox.MaterialCheckBox]
 */
open class ZMPrismCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = attr.ZMPrismCheckBoxStyle,
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    /**
     * getButtonStateDescription compares checkedState with these values; any value other than 0 or
     * 1 is read out as indeterminate.
     */
    companion object {
        const val STATE_UNCHECKED = 0
        const val STATE_CHECKED = 1
        const val STATE_INDETERMINATE = 2
    }

    /**
     * Property initializers run before the init block below, so both helpers exist by the time
     * loadFromAttributes is called on them.
     */
    private val backgroundHelper = CheckBoxBackgroundHelper(this)
    private val textAppearanceHelper = CheckBoxTextHelper(this)

    init {
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textAppearanceHelper.loadFromAttributes(attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun getButtonStateDescription() = when (checkedState) {
        STATE_CHECKED -> resources.getString(R.string.mtrl_checkbox_state_description_checked)
        STATE_UNCHECKED -> resources.getString(R.string.mtrl_checkbox_state_description_unchecked)
        else -> resources.getString(R.string.mtrl_checkbox_state_description_indeterminate)
    }

    /**
     * Below API 30 the node is not reported as checkable; the check state
     * is appended to its text instead.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)

        // A null node, or API 30 (R) and newer, leaves the node exactly as the superclass filled
        // it in.
        if (info == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }

        info.isCheckable = false
        val nextStateDescription = getButtonStateDescription()
        info.text = if (text.isNullOrEmpty()) {
            nextStateDescription
        } else {
            // For example, a checked box labelled "Remember me" gets its text, a comma and a
            // space, then the checked description string.
            text.toString() + ", " + nextStateDescription
        }
    }

    /**
     * The superclass method is not called, so the helper alone decides how the resource is
     * applied.
     */
    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setTextAppearance(resId: Int) {
        // The superclass applies the appearance first; the helper then receives the same resource
        // id.
        super.setTextAppearance(resId)
        textAppearanceHelper.setTextAppearanceResource(resId)
    }
}
