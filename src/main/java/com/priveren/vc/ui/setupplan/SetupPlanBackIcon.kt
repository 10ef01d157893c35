/*
 * Composable back arrow that appears only while the visibility state holds true and otherwise
 * draws nothing. It reads the state's value during composition, so a change to that state
 * recomposes this content and shows or hides the arrow. It pairs with SetupPlanBackIconClick,
 * which reads the same state to decide whether a tap does anything.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet

/**
 * Displays the back button UI.
 *
 * The back icon is rendered only when [isBackVisibleState] is true.
 *
 * @param icon The bitmap used for the back arrow.
 * @param activity The parent [SetupPlanAndPhasesActivity] for theme colors and string resources.
 * @param isBackVisibleState Controls whether the back action is visible in the UI.
 */
internal class SetupPlanBackIcon(
    private val icon: ImageBitmap,
    private val activity: SetupPlanAndPhasesActivity,
    private val isBackVisibleState: State<Boolean?>,
) : @Composable () -> Unit {

    /**
     * No click handling happens here; the matching tap logic is in SetupPlanBackIconClick, and the
     * two must use the same visibility rule so that a hidden icon cannot be activated.
     */
    @Composable
    override fun invoke() {
        // Only true shows the icon; null and false both leave the slot empty, so this check and
        // the click handler must stay in agreement.
        if (isBackVisibleState.value == true) {
            // The icon is aligned to the start of its slot so it sits at the leading edge, tinted
            // black from the theme, with a localized description for accessibility.
            Icon(
                bitmap = icon,
                contentDescription = activity.getString(com.priveren.lillytogether.R.string.accessibility_back),
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart),
                tint = activity.themeColors().getColor(ColorSheet.BLACK),
            )
        }
    }
}
