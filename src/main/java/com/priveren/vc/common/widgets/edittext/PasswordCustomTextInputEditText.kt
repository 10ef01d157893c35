/*
 * A password editor with a right-hand icon that toggles masking. setupTouchListener installs a
 * listener that, on a finger lift over the icon area, resets the default state, flips
 * passwordHidden together with the transformation method, and swaps the icon between hidePassword
 * and showPassword. The icon appears only when the text is not empty. Text changes and the
 * completed, error and focused states all call updateIcon, so the icon tracks the flag.
 */
package com.priveren.vc.common.widgets.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import logging.Logger2

class PasswordCustomTextInputEditText : CustomEditText {
    private var passwordHidden = false

    var hidePassword: Drawable? = null
    var showPassword: Drawable? = null
    var imgPasswordIcon: Drawable? = null

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        private fun handleIconTouch(pE: PasswordCustomTextInputEditText, view: View, event: MotionEvent): Boolean {
            // Example: width 500, paddingRight 20 and intrinsic width 60 give a hit area of x >
            // 420, even though the icon is drawn at 70 pixels.
            val iconSize = pE.imgPasswordIcon?.intrinsicWidth ?: 0
            val isIconTouched = event.x > pE.width - pE.paddingRight - iconSize

            // Acts on ACTION_UP, unlike the clear icon, which acts on press.
            if (isIconTouched && event.action == MotionEvent.ACTION_UP) {
                // Update the state
                pE.setDefaultState(pE.mDefaultColor)
                pE.togglePasswordVisibility()

                // Handle focus behavior
                if (!pE.isFocused) {
                    // After a toggle on an unfocused field, focus and the cursor are withheld so
                    // the tap does not focus it. On a focused field, only the soft keyboard is
                    // suppressed.
                    pE.setFocusable(false)
                    pE.setCursorVisible(false)
                } else {
                    pE.setShowSoftInputOnFocus(false)
                }
            } else {
                // Ensure the view is focusable
                pE.setFocusable(true)
                // Every other event, including the ACTION_DOWN that precedes the lift, restores
                // focusability and the soft keyboard.
                pE.setFocusableInTouchMode(true)
                pE.setShowSoftInputOnFocus(true)
            }
            return false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun showPasswordText() {
        transformationMethod = HideReturnsTransformationMethod.getInstance()
    }

    private fun hidePasswordText() {
        transformationMethod = PasswordTransformationMethod.getInstance()
    }

    private fun updateIcon() {
        // Hidden text shows the hidePassword drawable; visible text shows showPassword.
        imgPasswordIcon = if (passwordHidden) hidePassword else showPassword
        // A null text counts as empty, so no icon is placed.
        showIcon(text?.isNotEmpty() == true, imgPasswordIcon)
    }

    private fun togglePasswordVisibility() {
        // Toggle password visibility
        if (passwordHidden) showPasswordText() else hidePasswordText()
        // Update the hidden status and icon
        passwordHidden = !passwordHidden
        // Example: from passwordHidden true, the text becomes readable, the flag turns false and
        // the showPassword drawable is applied.
        updateIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupTouchListener() {
        super.setupTouchListener()
        val pE = this // captures the current instance of PasswordCustomTextInputEditText
        setOnTouchListener { view, event ->
            handleIconTouch(pE, view, event)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Exceptions are logged and swallowed, so typing cannot crash the view.
            updateIcon()
        } catch (e: Exception) {
            Logger2.d(e)
        }
    }

    fun showIcon(isShow: Boolean, drawableRight: Drawable?) {
        if (isShow) {
            drawableRight?.setBounds(0, 0, 70, 70) // Adjusting the bounds
            setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                drawableRight,
                compoundDrawables[3])
        }
        // When isShow is false the existing right drawable is left in place.
        refreshDrawables()
    }

    fun setPasswordHidden(passwordHidden: Boolean) {
        this.passwordHidden = passwordHidden
    }

    override fun setCompletedState(@ColorInt mColor: Int) {
        setBackgroundLayoutAndDrawables(mColor)
        updateIcon()
    }

    override fun setErrorState(@ColorInt color: Int) {
        super.setErrorState(color)
        updateIcon()
    }

    override fun setFocusedState(@ColorInt mColor: Int) {
        setTextColor(mSelectedTextColor)
        setBackGroundOfLayout(createBackgroundDrawable(mColor))
        setCursorVisible(true)

        // With empty text the icon is left untouched.
        if (text?.isNotEmpty() == true) updateIcon()
    }
}
