/*
 * A bordered choice field built from an inflated layout: a label, a title text and a chevron
 * inside a box whose outline colour marks its state. Each state setter replaces the box background
 * with a new rounded rectangle stroked in the given colour. The three states therefore differ only
 * by the colour the caller passes. The field starts with the textDisabled colour.
 */
package com.priveren.vc.common.widgets.spinner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.priveren.lillytogether.R

/**
 * A field that opens a bottom sheet of choices: a label above a box holding the chosen value (or a placeholder)
 * and a chevron. The box's border shows the state: default, focused or completed.
 */
class LillyBottomSheetSpinnerLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val tvLabel: TextView
    val tvTitle: TextView
    private val ivChevron: ImageView
    private val box: android.view.View
    /**
     * Both dimensions are read in property initializers declared before init, which Kotlin runs in
     * order, so they are already set when init first calls border.
     */
    private val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.defaultStrokeWidth)
    private val cornerRadius = context.resources.getDimension(R.dimen.CORNER_RADIUS)

    init {
        inflate(context, R.layout.lilly_bottom_sheet_spinner_layout, this)
        tvLabel = findViewById(R.id.tvLabel)
        tvTitle = findViewById(R.id.tvTitle)
        ivChevron = findViewById(R.id.ivChevron)
        box = findViewById(R.id.spinnerBox)
        // Lets the field take focus, including from a touch.
        isFocusable = true
        isFocusableInTouchMode = true
        setDefaultState(ContextCompat.getColor(context, R.color.textDisabled))
    }

    fun getChevronIcon(): ImageView = ivChevron

    fun setLabel(labelText: String) {
        tvLabel.text = labelText
    }

    fun setLabelColor(@ColorInt color: Int) {
        tvLabel.setTextColor(color)
    }

    fun setTitleText(text: String) {
        tvTitle.text = text
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    fun setDefaultState(@ColorInt color: Int) {
        box.background = border(color)
    }

    fun setFocusedState(@ColorInt color: Int) {
        box.background = border(color)
    }

    fun setCompletedState(@ColorInt color: Int) {
        box.background = border(color)
    }

    private fun border(@ColorInt color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Inside apply, a bare cornerRadius would be the drawable's own property, so the qualifier
        // picks the layout's dimension.
        cornerRadius = this@LillyBottomSheetSpinnerLayout.cornerRadius
        setStroke(strokeWidth, color)
    }
}
