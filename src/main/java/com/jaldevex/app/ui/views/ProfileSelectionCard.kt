/*
 * A custom card that shows a label, an end icon and a start icon, and changes its look with its
 * selection state. The constructor inflates the binding and reads the card's attributes from XML.
 * It then calls updateView, which setSelected also calls whenever the selection changes.
 */
package com.jaldevex.app.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import app.ui.base.ClickableFrameLayout
import app.databinding.ImagePairBinding

import com.jaldevex.app.R

class ProfileSelectionCard(context: Context, attrs: AttributeSet?) :
    ClickableFrameLayout(context, attrs) {

    private lateinit var binding: ImagePairBinding

    /**
     * Nullable, but updateView only changes the background and tint for true or false, so a null
     * value would leave the previous look in place.
     */
    private var selected: Boolean? = false
    private var title: String? = null
    private var iconResId: Int? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the defaults
     * above are set first and then overwritten here; moving the fields below this block would
     * reset what init reads.
     */
    init {
        init(context, attrs, 0)
    }

    private fun updateView() {
        binding.label.text = title
        // init assigns iconResId before its first updateView call, so the non-null assertion holds
        // from then on.
        binding.endIcon.setImageResource(iconResId!!)
        if (selected == true) {
            binding.backgroundView.setBackgroundResource(R.drawable.bg_profile_card_selected)
            binding.startIcon.clearColorFilter()
        } else if (selected == false) {
            binding.backgroundView.setBackgroundResource(R.drawable.bg_profile_card)
            binding.startIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.profile_card_icon_tint),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ImagePairBinding.inflate(inflater, this, true)

        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileSelectionCard, 0, 0)

        // If the layout omits cardSelected, the card starts in the selected style.
        selected = a.getBoolean(R.styleable.ProfileSelectionCard_cardSelected, true)

        title = a.getString(R.styleable.ProfileSelectionCard_cardLabel)

        iconResId = a.getResourceId(R.styleable.ProfileSelectionCard_cardIcon, -1)

        // Called only after every attribute has been read, because a recycled TypedArray must not
        // be used again.
        a.recycle()

        updateView()
    }


    override fun setSelected(selected: Boolean) {
        // The super call keeps View's own selected state in step; updateView then redraws with the
        // new value.
        super.setSelected(selected)
        this.selected = selected
        updateView()
    }

}
