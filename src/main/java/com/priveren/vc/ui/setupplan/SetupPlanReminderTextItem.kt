/*
 * Lazy list item holding the centred reminder title and description with fixed spacing from
 * ComposeSpacing. The two texts come from the view model's reminderTitle and reminderDescription
 * at composition time. They go through the textViewCompose helper in SetupPlanComposeComponents,
 * which maps font, size and colour onto the design system's text. Apart from the view model text,
 * nothing here holds state.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Draws the reminder title and description as one lazy list item, using the activity's view model
 * text.
 */
internal class SetupPlanReminderTextItem(
    private val activity: SetupPlanAndPhasesActivity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope) = renderReminderText(itemScope)

    @Composable
    private fun renderReminderText(itemScope: LazyItemScope) {
        // Only the title gets the first layout modifier, so its sizing can differ from the
        // description below.
        activity.composeComponents.textViewCompose(
            activity.activityViewModel.reminderTitle,
            Modifier.fillMaxWidth().padding(horizontal = ComposeSpacing.horizontalMargin).wrapContentHeight(),
            textAlign = TextAlign.Center,
            textFont = Weight.LIGHT,
            textSize = Typography.TITLE1,
            textColor = ColorSheet.BLACK
        )
        // The vertical gap separates title and description; the trailing spacer leaves room before
        // the next item.
        Spacer(Modifier.height(ComposeSpacing.verticalGap))
        // The description differs from the title only in size and colour, using BODY instead of
        // TITLE1 and BLACK_64 instead of BLACK, and in having no full-width modifier.
        activity.composeComponents.textViewCompose(
            activity.activityViewModel.reminderDescription,
            Modifier.padding(horizontal = ComposeSpacing.horizontalMargin).wrapContentHeight(),
            textAlign = TextAlign.Center,
            textFont = Weight.LIGHT,
            textSize = Typography.BODY,
            textColor = ColorSheet.BLACK_64
        )
        // This spacer has no size of its own, so padding on every side makes it twice smallPadding
        // in each direction; for example, 8.dp of padding gives a 16.dp square.
        Spacer(Modifier.padding(ComposeSpacing.smallPadding))
    }
}
