/*
 * Draws the label of the profile screen's bottom button. The button passes its RowScope in through
 * invoke. The label text is looked up in ComposeBinding by two resource strings, read through the
 * captured Context. A private adapter maps this file's parameter names onto the design-system
 * textViewCompose.
 */
package com.priveren.vc.ui.profile.myprofile

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the delete text button, drawn inside the button's RowScope.
 */
internal class ProfileScreenDeleteButtonContent(
    private val composeBinding: ComposeBinding,
    private val context: Context,
    private val composeComponents: ComposeComponents,
    private val dirty: Int
) :
    @Composable (RowScope) -> Unit {
    /**
     * Constructor used by the profile screen; it sets dirty to 0.
     */
    constructor(composeBinding: ComposeBinding, context: Context, composeComponents: ComposeComponents) :
        this(composeBinding, context, composeComponents, 0)

    /**
     * Reads both resource strings through the captured Context on every composition rather than
     * remembering them.
     */
    @Composable
    override fun invoke(
        textButton: RowScope
    ) {
        // The label is resolved through composeBinding using the account module and delete button
        // resource strings as its lookup keys.
        val text = composeBinding.getText(
            context.getString(R.string.module_account),
            context.getString(R.string.delete_primary_button)
        )
        // Shown bold in the error colour with a text decoration; the tag "deletetitle" lets UI
        // tests find it.
        composeComponents.textViewCompose(
            text = text,
            typography = Typography.CALLOUT,
            weight = Weight.BOLD,
            sheet = ColorSheet.TYPE_ERROR_DANGER,
            textDecoration = TextAlign.Center,
            testTag = "deletetitle"
        )
    }
}

/** The design-system text under the parameter names of the delete button ([textDecoration] is the alignment). */
@Composable
private fun ComposeComponents.textViewCompose(
    text: String?,
    typography: Typography,
    weight: Weight,
    sheet: ColorSheet,
    textDecoration: TextAlign,
    testTag: String,
) = textViewCompose(
    text = text, typography = typography, weight = weight, color = sheet, textAlign = textDecoration, testTag = testTag
)
