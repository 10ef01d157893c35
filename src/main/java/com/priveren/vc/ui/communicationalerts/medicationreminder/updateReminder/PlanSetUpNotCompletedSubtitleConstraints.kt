/*
 * Constrains the not-set subtitle: preferredWrapContent on both axes sizes it to its text but lets
 * it shrink to fit its constraints, and only its start is tied to the parent.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Sizes the element on both axes and links it to the parent.
internal object PlanSetUpNotCompletedSubtitleConstraints : (ConstrainScope) -> Unit {
    /**
     * Both axes take the same Dimension value, so width and height follow one sizing rule.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.width = Dimension.preferredWrapContent
        constrainScope.height = Dimension.preferredWrapContent
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
