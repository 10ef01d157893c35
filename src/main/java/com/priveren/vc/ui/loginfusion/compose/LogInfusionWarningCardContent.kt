/*
 * Composes the body of the infusion warning card as a full-width column: an optional centred info
 * icon, followed by the view model's warning message as centred callout text. The icon bitmap is
 * resolved through ComposeBinding on each composition. The message is observed from the view
 * model's LiveData, so the card recomposes when the message changes. The icon is tinted
 * PRIMARY_DEFAULT and the text is BLACK, and every colour, font and spacing comes from the shared
 * design values.
 */
package com.priveren.vc.ui.loginfusion.compose

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.foundation.layout.wrapContentWidth

/**
 * Warning card body: an optional info icon above the observed warning message, both full width.
 */
internal class LogInfusionWarningCardContent(
    private val composeBinding: ComposeBinding,
    private val context: Context,
    private val viewModel: LogInfusionVM,
    private val composeComponents: ComposeComponents,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The column's full width is what both children centre themselves against.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The icon is looked up by a name held in a string resource; when the lookup returns
            // null the icon is skipped and only the message is shown.
            val icon = composeBinding.getImageBitmap(context.getString(R.string.infoIcon))
            // The if has no braces, so only the Icon call depends on it; the message below is
            // always composed.
            if (icon != null)
                // fillMaxWidth followed by wrapContentWidth(CenterHorizontally) lets the icon
                // measure at its own width while being centred across the column, and the padding
                // adds contentSpacing above it.
                Icon(
                    icon,
                    context.getString(R.string.accessibility_off_schedule_info),
                    Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .padding(top = ComposeSpacing.contentSpacing),
                    composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                )
            // Starts as an empty string until the view model's message emits, so the text never
            // receives null.
            val message by viewModel.messageText2.observeAsState("")
            // Padding is start, top, end, bottom: content spacing on both sides, a small top gap
            // below the icon and section spacing beneath.
            composeComponents.textViewCompose(
                message,
                Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .padding(
                        ComposeSpacing.contentSpacing,
                        ComposeSpacing.textTopSpacing,
                        ComposeSpacing.contentSpacing,
                        ComposeSpacing.sectionSpacing
                    ), textAlign = TextAlign.Center,
                fontWeight = Weight.NORMAL, textType = Typography.CALLOUT, textColor = ColorSheet.BLACK
            )
        }
    }
}
