/*
 * A Material text input that reads its colors, padding, corner radius, stroke width and optional
 * suffix text from styled attributes once, at construction. Callers then switch it between focus,
 * error, default and disabled looks. The focus, error and default setters store the new border
 * color and clear the success flag. They rebuild the background by calling
 * setBackgroundLayoutAndDrawables, which calls createBackgroundDrawable, then
 * setBackGroundOfLayout, then applyRoundPadding. Padding is always set through applyRoundPadding,
 * which adds DEFAULT_PADDING to the left side when a background is set and to the bottom when it
 * is not. onDraw paints the suffix text over the normal text.
 */
package com.priveren.vc.common.widgets.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import logging.Logger2
import com.priveren.lillytogether.R

/**
 * Takes a non-null AttributeSet because initAttributes reads the CustomEditText styleable from it.
 */
open class CustomEditText(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    private var mDisabledColor = 0
    var mSelectedTextColor = 0
    var mDefaultColor = 0
    /**
     * -1 means no padding attribute was given; applyRoundPadding then uses the four per-side
     * values.
     */
    private var mPaddingOverride: Int = 0
    private var mHintTextColor = 0
    var mFocusColor = 0
    private var mPaddingLeft: Int = 0
    private var mPaddingTop: Int = 0
    private var mPaddingRight: Int = 0
    private var mPaddingBottom: Int = 0
    private var mFillColor = 0
    private var mRounded = DEFAULT_ROUNDED
    private var mCornerRadius: Float = 5f

    private var mHintText: String? = null
    private var mSuffixText: String? = null

    private var mActiveColor = 0
    var mErrorColor = 0
    private var mSuffixColor = 0

    private var mSuccess = false

    private var mStrokeWidth = 5f

    private var mFilterEnabled = false
    private var mErrorState = false

    /**
     * X position, in view pixels, at which onDraw draws the suffix text.
     */
    private var mTextOffsetX = -1f

    init {
        initAttributes(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility", "CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        // These colors are read before the styled attributes so that mDefaultColor and
        // mSelectedTextColor can serve as fallbacks for the borderColor and hintTextColor
        // attributes.
        mDisabledColor = ContextCompat.getColor(context, R.color.textDisabled)
        mSelectedTextColor = ContextCompat.getColor(context, R.color.textSelected)
        mDefaultColor = ContextCompat.getColor(context, R.color.textDisabled)
        mActiveColor = ContextCompat.getColor(context, R.color.borderActive)
        mErrorColor = ContextCompat.getColor(context, R.color.borderError)
        mFocusColor = ContextCompat.getColor(context, R.color.borderFocus)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        // getDimensionPixelSize returns the -1 sentinel when the attribute is absent, which keeps
        // the per-side paddings in effect.
        mPaddingOverride =
            typedArray.getDimensionPixelSize(R.styleable.CustomEditText_padding, -1)
        mPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_paddingLeft, 0)
        mPaddingTop = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_paddingTop, 0)
        mPaddingRight = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_paddingRight, 0)
        mPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.CustomEditText_paddingBottom, 0)

        mRounded = typedArray.getBoolean(R.styleable.CustomEditText_rounded, DEFAULT_ROUNDED)
        val backgroundEnabled =
            typedArray.getBoolean(R.styleable.CustomEditText_showBackground, false)
        val borderColor = typedArray.getColor(R.styleable.CustomEditText_borderColor, mDefaultColor)
        mFillColor = typedArray.getColor(R.styleable.CustomEditText_fillColor, Color.WHITE)

        mStrokeWidth = typedArray.getDimension(R.styleable.CustomEditText_strokeWidth, mStrokeWidth)
        mHintTextColor =
            typedArray.getColor(R.styleable.CustomEditText_hintTextColor, mSelectedTextColor)

        val hintText: String? = typedArray.getString(R.styleable.CustomEditText_hintText)
        hintText?.let { mHintText = it }

        val suffix: String? = typedArray.getString(R.styleable.CustomEditText_suffixText)
        suffix?.let { mSuffixText = it }
        mSuffixColor = typedArray.getColor(R.styleable.CustomEditText_suffixColor, 0)

        // The fallback is half a pixel, not the field's 5f initial value, so an unset attribute
        // gives nearly square corners.
        mCornerRadius =
            typedArray.getDimension(R.styleable.CustomEditText_cornerRadius, 0.5f)
        mFilterEnabled =
            typedArray.getBoolean(R.styleable.CustomEditText_filterEnabled, false)

        mErrorState = typedArray.getBoolean(R.styleable.CustomEditText_errorState, false)

        // Background handling
        if (backgroundEnabled) {
            // setBackGroundOfLayout applies rounded padding, so only this branch adds
            // DEFAULT_PADDING on the left.
            setBackGroundOfLayout(createBackgroundDrawable(borderColor))
        } else {
            // Without a background, DEFAULT_PADDING goes to the bottom instead of the left.
            applyRoundPadding(false)
        }

        // Input type handling
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            keyListener = DigitsKeyListener.getInstance("0123456789")
        }

        setupTouchListener()

        // The TypedArray must not be read after recycle, so every attribute is fetched above this
        // line.
        typedArray.recycle()
    }

    /**
     * Example: with rounded true and mPaddingOverride 10, the padding is left 15, top 10, right
     * 10, bottom 10. With rounded false, no override and all sides 0, it is left 0, top 0, right
     * 0, bottom 5.
     */
    private fun applyRoundPadding(rounded: Boolean) {
        val paddingSize = if (rounded) DEFAULT_PADDING else 0
        val paddingSize2 = if (rounded) 0 else DEFAULT_PADDING

        if (mPaddingOverride != -1) {
            super.setPadding(
                paddingSize + mPaddingOverride,
                mPaddingOverride,
                mPaddingOverride,
                paddingSize2 + mPaddingOverride
            )
        } else {
            super.setPadding(
                paddingSize + mPaddingLeft,
                mPaddingTop,
                mPaddingRight,
                paddingSize2 + mPaddingBottom
            )
        }
    }

    /**
     * Unlike setFocusedState, this overload actually restyles the field: the text gets the
     * selected color and the border gets the given color.
     */
    fun setFocusState(@ColorInt color: Int) {
        mSuccess = false
        mFocusColor = color
        setTextColor(mSelectedTextColor)
        setBackgroundLayoutAndDrawables(color)
    }

    @SuppressLint("WrongConstant")
    fun createBackgroundDrawable(borderColor: Int): Drawable {
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = mCornerRadius
        backgroundDrawable.setColor(mFillColor)
        backgroundDrawable.setStroke(mStrokeWidth.toInt(), borderColor)
        return backgroundDrawable
    }

    /**
     * This overload only recolors the border. It leaves mErrorState untouched, which only the
     * Boolean overload sets.
     */
    open fun setErrorState(@ColorInt color: Int) {
        mErrorColor = color
        mSuccess = false
        setBackgroundLayoutAndDrawables(color)
    }

    fun isErrorState(): Boolean {
        return mErrorState
    }

    fun isSuccess(): Boolean {
        return mSuccess
    }

    open fun setupTouchListener() {
        Logger2.d("On touch listener called")
    }

    /**
     * True when the field takes no input (disabled), so its text is not to be cleared by a tap.
     */
    fun isInputDisabled(): Boolean {
        return !isEnabled
    }

    /**
     * Redraws the field after its compound drawables changed.
     */
    fun refreshDrawables() {
        refreshDrawableState()
        invalidate()
    }

    fun applyDrawablePadding() {
        this.compoundDrawablePadding = 30
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mSuffixText?.let {
            // A separate paint is built only when suffixColor was set; otherwise the view's own
            // text paint is reused.
            val paint = if (mSuffixColor != 0) {
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                    color = mSuffixColor
                    textAlign = Paint.Align.LEFT
                    textSize = this@CustomEditText.textSize
                }
            } else null

            // getLineBounds returns the baseline of the first line, so the suffix sits on the same
            // baseline as the first line of text.
            canvas.drawText(it, mTextOffsetX, getLineBounds(0, null).toFloat(), paint ?: this.paint)
        }
    }

    fun setBackGroundOfLayout(drawable: Drawable?) {
        background = drawable
        applyRoundPadding(true)
    }

    /**
     * Rebuilds the background with the given border color. It also removes the right compound
     * drawable (index 2), while the left, top and bottom drawables stay.
     */
    fun setBackgroundLayoutAndDrawables(borderColor: Int) {
        val backgroundDrawable = createBackgroundDrawable(borderColor)
        setBackGroundOfLayout(backgroundDrawable)
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            null,
            compoundDrawables[3]
        )
    }

    open fun setCompletedState(@ColorInt color: Int) {
        Logger2.d("set completed state")
    }

    fun setDefaultState(@ColorInt color: Int) {
        mSuccess = false
        mDefaultColor = color
        setTextColor(mSelectedTextColor)
        setBackgroundLayoutAndDrawables(mDefaultColor)
    }

    /**
     * Only the text color changes here; the background keeps its current border because it is not
     * rebuilt.
     */
    fun setDisabledState(@ColorInt color: Int) {
        mSuccess = false
        mDefaultColor = color
        setTextColor(mDisabledColor)
    }

    /**
     * Only sets the flag returned by isErrorState; the look of the field does not change.
     */
    fun setErrorState(errorState: Boolean) {
        mErrorState = errorState
    }

    open fun setFocusedState(@ColorInt color: Int) {
        Logger2.d("set focused state")
    }

    fun setSuccess(isSuccess: Boolean) {
        mSuccess = isSuccess
    }

    companion object {
        private const val DEFAULT_PADDING = 5
        private const val DEFAULT_ROUNDED = false
    }
}
