/*
 * Composable close icon drawn at the trailing edge of its slot in the theme's black, with a
 * localized accessibility label; it has no visibility state of its own.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet

/**
 * Displays the close icon UI.
 *
 * This icon allows the user to exit the flow.
 *
 * @param icon The bitmap used as the close icon.
 * @param activity The parent [SetupPlanAndPhasesActivity] used for theme colors and string resources.
 */
internal class SetupPlanCloseIcon(
    private val icon: ImageBitmap,
    private val activity: SetupPlanAndPhasesActivity,
) : @Composable () -> Unit {

    /**
     * Taps are not handled here; SetupPlanCloseIconClick records the close event and then asks the
     * activity to go back, so anything placing this icon must attach that handler to close the
     * flow.
     */
    @Composable
    override fun invoke() {
        // Unlike the back icon, this one has no visibility condition and is always drawn, aligned
        // to the end of its slot with a localized description.
        Icon(
            bitmap = icon,
            contentDescription = activity.getString(com.priveren.lillytogether.R.string.accessibility_close),
            modifier = Modifier
                .wrapContentSize(Alignment.CenterEnd),
            tint = activity.themeColors().getColor(ColorSheet.BLACK),
        )
    }
}
