/*
 * Builds a compound input field by inflating a layout that holds a label, an error text, a plain
 * editor and a password editor. initView reads the CustomizeTextInputLayout attributes, shows only
 * one editor according to the input type and exposes it as etData. The public state setters
 * forward to etData and show the error text only in the error state; setError and setErrorColor
 * change the message without showing it.
 */
package com.priveren.vc.common.widgets.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.priveren.vc.common.extensions.setInvisible
import com.priveren.vc.common.extensions.setVisible
import com.priveren.lillytogether.R

class LillyCustomTextInputLayout : ConstraintLayout {
    private lateinit var attribute: TypedArray
    private var clearIconEnabled = false
    lateinit var tvError: TextView
    lateinit var tvLabel: TextView
    /**
     * Points at whichever of etText or etPassword initView chose; every setter below relies on it
     * having been assigned.
     */
    lateinit var etData: CustomEditText
    lateinit var etText: LillyCustomTextInputEditText
    lateinit var etPassword: PasswordCustomTextInputEditText
    private var iconSize = 0F
    private var topSpacing = 0F
    private var bottomSpacing = 0F

    companion object {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initView(context: Context, attrs: AttributeSet) {
        inflate(context, R.layout.lilly_custom_text_input_layout, this)
        attribute =
            context.obtainStyledAttributes(attrs, R.styleable.CustomizeTextInputLayout)
        val labelText = attribute.getString(R.styleable.CustomizeTextInputLayout_label).orEmpty()
        val error = attribute.getBoolean(R.styleable.CustomizeTextInputLayout_showError, false)
        // Keeps this layout and all its children out of autofill.
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        clearIconEnabled = attribute.getBoolean(R.styleable.CustomizeTextInputLayout_showClearIcon, false)
        iconSize = attribute.getDimension(R.styleable.CustomizeTextInputLayout_iconSize, 20F)
        topSpacing = attribute.getDimension(R.styleable.CustomizeTextInputLayout_topSpacing, 10F)
        bottomSpacing = attribute.getDimension(R.styleable.CustomizeTextInputLayout_bottomSpacing, 10F)
        // Defaults: 1 is InputType.TYPE_CLASS_TEXT and, below, 5 is EditorInfo.IME_ACTION_NEXT.
        val inputType = attribute.getInt(R.styleable.CustomizeTextInputLayout_inputType, 1)
        val actionType = attribute.getInt(R.styleable.CustomizeTextInputLayout_imeOptions, 5)

        etText = findViewById(R.id.etData)
        etPassword = findViewById(R.id.etPassword)
        tvLabel = findViewById(R.id.tvLabel)
        tvError = findViewById(R.id.tvError)

        // 129 is a text password input type
        etData = if (inputType == 129) {
            // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so only that
            // exact value selects the password editor.
            etText.setInvisible()
            etPassword.setVisible()
            // Sets only the flag that picks the icon and the direction of the next toggle; the
            // transformation method is not changed here.
            etPassword.setPasswordHidden(true)
            etPassword
        } else {
            etText.setVisible()
            etPassword.setInvisible()
            // The layout's showClearIcon attribute is forwarded only to the plain editor.
            etText.setClearIconVisible(clearIconEnabled)
            etText
        }

        tvLabel.setText(labelText)

        with(tvError) {
            visibility = if (!error) GONE else VISIBLE
        }
        etData.inputType = inputType
        tvError.text = ""
        etData.imeOptions = actionType
        tvError.visibility = GONE
        etData.inputType = attribute.getInt(R.styleable.CustomizeTextInputLayout_inputType, 1)
        // The typed array is released after its last read and must not be used afterwards.
        attribute.recycle()
    }

    private fun setErrorVisible(isVisible: Boolean) {
        tvError.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setInputColor(@ColorInt color: Int) {
        etData.setFocusState(color)
        setErrorVisible(false)
    }

    fun setCompletedState(@ColorInt color: Int) {
        etData.setCompletedState(color)
        setErrorVisible(false)
    }

    fun setDefaultState(@ColorInt color: Int) {
        etData.setDefaultState(color)
        setErrorVisible(false)
    }

    fun setDisabledState(@ColorInt color: Int) {
        etData.setDisabledState(color)
        setErrorVisible(false)
    }

    /**
     * Only sets the message; setErrorState is what makes it visible.
     */
    fun setError(error: String) {
        tvError.text = error
    }

    fun setErrorColor(@ColorInt color: Int) {
        tvError.setTextColor(color)
    }

    /**
     * This is the only state setter that shows the error text; every other one hides it.
     */
    fun setErrorState(@ColorInt color: Int) {
        etData.setErrorState(color)
        setErrorVisible(true)
    }

    fun setFocusedState(@ColorInt color: Int) {
        etData.setFocusedState(color)
        setErrorVisible(false)
    }

    fun setHint(hintText: String?) {
        // A null hint is ignored and the previous hint stays.
        hintText?.let { etData.setHint(it) }
    }

    fun setHintColor(@ColorInt color: Int) {
        etData.setHintTextColor(color)
    }

    fun setLabel(labelText: String) {
        tvLabel.text = labelText
    }

    fun setLabelColor(@ColorInt color: Int) {
        tvLabel.setTextColor(color)
    }
}
