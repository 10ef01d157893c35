/*
 * Places the error title below the logo box, linking its top to the reference's bottom with margin
 * ComposeSpacing.L and letting both sizes wrap their content. Writing the block as a class
 * implementing (ConstrainScope) -> Unit lets the screen cache one instance per reference with
 * remember.
 */
package com.priveren.vc.ui.usageblocker

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class UsageBlockerScreenUsageBlockerScreenClosure3x2x2x1x1(
    private val errorImageContainer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainedErrorImage: ConstrainScope) = with(constrainedErrorImage) {
        top.linkTo(
            anchor = errorImageContainer.bottom,
            margin = ComposeSpacing.L,
        )
        // Dimension.preferredWrapContent is applied to both axes; a change here resizes the image.
        width = Dimension.preferredWrapContent
        height = Dimension.preferredWrapContent
    }
}
