/*
 * Places an element just after the subtitle reference's end, separated by the subtitle spacing.
 * Its top and bottom both link to the parent, so it is centered vertically within the parent.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class UpdateCarouselSymptomsComposeUpdateCarouselSymptomsClosure7x1x1x1x7x1(
    private val subtitleView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(subtitleView.end, margin = ComposeSpacing.subtitleSpacing())
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
