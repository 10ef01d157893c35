/*
 * Paints one slider page's full-size background in the light primary colour and places it in the
 * caller's ConstraintLayout using the constraints the caller passes in.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The background of slider page [pagerIndex]: a surface in the design system's light primary colour, laid
 * into the page's ConstraintLayout by [constrainTopBottomLeftRight] and filling the space it is given.
 */
@Composable
fun ConstraintLayoutScope.SliderBackground(
    constrainTopBottomLeftRight: (ConstrainScope) -> Unit,
    composeComponents: ComposeComponents,
    pagerIndex: Int
) {
    // A fresh reference from this layout scope, attached only to the box below, so the caller
    // positions it solely through its lambda.
    val background = createRef()
    // The test tag carries the page index, for example slider_background_2 for the third page.
    Box(
        modifier = Modifier
            .constrainAs(background, constrainTopBottomLeftRight)
            .fillMaxSize()
            .background(composeComponents.composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT))
            .testTag("slider_background_$pagerIndex")
    )
}
