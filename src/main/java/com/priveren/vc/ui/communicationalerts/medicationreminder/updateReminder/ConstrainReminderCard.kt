/*
 * Constrain block for the reminder card: invoke delegates to applyConstraints, which places the
 * element sectionSpacing below the not-enabled notice and links its start and end to the parent.
 * When that notice draws nothing, its row has zero height, so the card still sits sectionSpacing
 * below where the row lies.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Only the card reference is captured. Width comes from the parent, so no other sibling is needed.
 */
internal class ConstrainReminderCard(
    private val pushNotificationNotEnabledCard: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(p1: ConstrainScope) {
        applyConstraints(p1)
    }

    // Places the item below the "push notifications not enabled" card, spanning the parent width
    fun applyConstraints(constrainAs: ConstrainScope) {
        // Only the section spacing is passed as a margin here, which is why the mask is 4 rather
        // than 6.
        constrainAs.top.linkTo(pushNotificationNotEnabledCard.bottom, ComposeSpacing.sectionSpacing())
        // Start and end both link to the parent, so a wrap-content card is centred horizontally.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

}
