/*
 * Draws the body of the warning card: an optional info icon above the message for the picked date.
 * The icon is looked up through the binding by a resource-named id and is drawn only if a bitmap
 * comes back. The message is the view model's infoMessage LiveData observed as Compose state, so
 * each new message recomposes the card. Its text is centre-aligned, so wrapped lines are centred
 * too.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Holds the binding for icons and colours, the view model for the message, and the components for
 * styled text. All three are read again on each invocation.
 */
internal class UpdateInfusionWarningCardContent(
    private val composeBinding: ComposeBinding,
    private val vm: UpdateInfusionVM,
    private val composeComponents: ComposeComponents,
    // Change flags of the enclosing composable.
    dirty: Int,
) : @Composable () -> Unit {

    /**
     * The icon and the message are stacked in a column. Both use the same alignment, so they line
     * up with each other.
     */
    @Composable
    override fun invoke() {
        // The column's alignment is Start, but each child fills the width and then wraps its
        // content centred. Both the icon and the text therefore end up centred.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The info icon is shown only when the binding can resolve it.
            val infoIcon = composeBinding.getIcon(stringResource(R.string.infoIcon))
            // When no info icon resolves, this step is skipped and only the message is shown, with
            // its top padding of text spacing.
            if (infoIcon != null) {
                // Section spacing above the icon separates it from the card's top. The icon is
                // tinted PRIMARY_DEFAULT, while the message below is black.
                Icon(
                    bitmap = infoIcon,
                    contentDescription = stringResource(R.string.accessibility_off_schedule_info),
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally).padding(top = ComposeSpacing.sectionSpacing),
                    tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                )
            }
            // Starts as an empty string until the LiveData emits, so the first frame shows blank
            // text rather than failing on null. Recomposes on each new message.
            val infoMessage: String = vm.infoMessage.observeAsState("").value
            // The padding arguments are start, top, end and bottom. This gives item spacing on
            // both sides, text spacing above and section spacing below the message.
            composeComponents.StyledText(
                text = infoMessage,
                modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally).padding(
                    ComposeSpacing.itemSpacing,
                    ComposeSpacing.textSpacing,
                    ComposeSpacing.itemSpacing,
                    ComposeSpacing.sectionSpacing,
                ),
                textAlign = TextAlign.Center,
                weight = Weight.NORMAL,
                typography = Typography.CALLOUT,
                color = ColorSheet.BLACK,
            )
        }
    }
}
