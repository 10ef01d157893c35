/*
 * Adds a right-hand clear icon to CustomEditText, switched on by the showClearIcon attribute, by
 * setClearIconVisible or by entering the focused state. The constructor reads the attribute and
 * loads the icons. setupTouchListener installs a listener that empties the field when a press
 * lands on the icon area, then applies the error or default state. Text changes and the focused
 * state place imgCloseButton in the right compound-drawable slot whenever the text is not empty.
 * The completed state turns the icon flag off, which stops both the clearing and the re-showing.
 */
package com.priveren.vc.common.widgets.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import logging.Logger2
import com.priveren.lillytogether.R

class LillyCustomTextInputEditText : CustomEditText {
    private var clearIconSecondary: Drawable? = null
    var imgCloseButton: Drawable? = null

    private var clearIconVisible = false

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouch(editText: LillyCustomTextInputEditText, v: View, event: MotionEvent): Boolean {
            // Touches act only while the icon flag is on and the base class does not report input
            // as disabled.
            if (editText.clearIconVisible && !editText.isInputDisabled()) {
                // With no drawable the width is 0, so the hit area starts right at the inner edge
                // of the right padding.
                val intrinsicWidth = editText.imgCloseButton
                    ?.intrinsicWidth ?: 0
                // A touch on the right-hand icon area clears the text
                val isClicked = event.x > editText.width - editText.paddingRight - intrinsicWidth
                // Example: width 400, paddingRight 16 and icon width 48 give a hit area of x >
                // 336. Clearing happens on ACTION_DOWN, not on release.
                if (isClicked && event.action == MotionEvent.ACTION_DOWN) {
                    editText.setDefaultState(editText.mDefaultColor)
                    editText.setText("")
                    editText.imgCloseButton?.setBounds(0, 0, 50, 50)
                    if (editText.text != null) {
                        if (editText.text.isNullOrEmpty()) {
                            editText.setBackgroundLayoutAndDrawables(editText.mFocusColor)
                        } else {
                            editText.setCompoundDrawables(editText.compoundDrawables[0],
                                editText.compoundDrawables[1],
                                editText.imgCloseButton,
                                editText.compoundDrawables[3]
                            )
                        }
                    } else {
                        editText.setCompoundDrawables(editText.compoundDrawables[0],
                            editText.compoundDrawables[1],
                            editText.imgCloseButton,
                            editText.compoundDrawables[3])
                    }
                    editText.refreshDrawables()
                }
            }
            // Returning false leaves the event to normal EditText handling, so focus and the
            // cursor still respond to the same touch.
            return false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    @SuppressLint("ClickableViewAccessibility", "CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        imgCloseButton = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)
        clearIconSecondary = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)

        // Defaults to false when the attribute is absent.
        clearIconVisible = typedArray.getBoolean(R.styleable.CustomEditText_showClearIcon, false)
    }

    @SuppressLint("NewApi")
    private fun refreshClearIcon() {
        // With empty text the default-colour layout is reapplied. With text, the right drawable is
        // removed until the next text change or focus brings it back.
        if (clearIconVisible) {
            imgCloseButton?.setBounds(0, 0, 50, 50)
            if (text != null) {
                if (text.isNullOrEmpty()) {
                    setBackgroundLayoutAndDrawables(mDefaultColor)
                } else {
                    setCompoundDrawables(compoundDrawables[0],
                        compoundDrawables[1],
                        null,
                        compoundDrawables[3])
                }
            } else {
                setCompoundDrawables(compoundDrawables[0],
                    compoundDrawables[1],
                    null,
                    compoundDrawables[3])
            }
            refreshDrawables()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupTouchListener() {
        super.setupTouchListener()
        // The instance is passed explicitly to the companion-object handler, which reads its
        // private state.
        val editText = this // captures the current instance of LillyCustomTextInputEditText
        setOnTouchListener { v, event ->
            handleTouch(editText, v, event)
        }
        if (isErrorState()) {
            setErrorState(mErrorColor)
        } else {
            setDefaultState(mDefaultColor)
            refreshClearIcon()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Any exception is logged and swallowed, so a text change cannot crash the view.
            if (clearIconVisible) showClearIcon(s.isNotEmpty(), imgCloseButton)
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    /**
     * The drawable passed in is what shows on the right; on text changes the close button is
     * passed.
     */
    fun showClearIcon(isShow: Boolean, imgOpenEye: Drawable?) {
        // When isShow is false nothing is removed: the right drawable stays as it was and only
        // refreshDrawables runs.
        if (isShow) {
            // setCompoundDrawables draws with each drawable's own bounds, so imgCloseButton is
            // given a 50×50 pixel box here.
            imgCloseButton?.setBounds(0, 0, 50, 50)
            setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                imgOpenEye,
                compoundDrawables[3])
        }
        refreshDrawables()
    }

    fun setClearIconVisible(clearIconVisible: Boolean) {
        this.clearIconVisible = clearIconVisible
    }

    override fun setCompletedState(@ColorInt mColor: Int) {
        setSuccess(false)
        // With the flag off, touches on the icon area and later text changes no longer clear the
        // text or show the icon, until setFocusedState turns it back on.
        clearIconVisible = false
        setBackgroundLayoutAndDrawables(mColor)
    }

    override fun setFocusedState(@ColorInt mColor: Int) {
        setSuccess(false)
        // Stored so that a later clear from the touch handler restores this same focus colour.
        mFocusColor = mColor
        // Focusing enables the icon even if the attribute or setClearIconVisible had left it off.
        clearIconVisible = true
        setTextColor(mSelectedTextColor)
        setBackGroundOfLayout(createBackgroundDrawable(mColor))
        showClearIcon(text.toString().isNotEmpty(), imgCloseButton)
    }
}
