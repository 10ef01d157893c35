/*
 * Constraint lambda for the title, built with the app bar row's reference so the title's top sits
 * ComposeSpacing.appBarBottomMargin below that row and moves with it.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Places this element below the app bar row, centered horizontally by linking both sides to the
 * parent.
 */
internal class LogInfusionTitleConstraints(
    private val appBarRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(appBarRow.bottom, ComposeSpacing.appBarBottomMargin)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
