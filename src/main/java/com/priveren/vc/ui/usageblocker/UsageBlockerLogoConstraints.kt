/*
 * Places the element it is applied to in the usage blocker layout: an XL margin below the parent's
 * top, and centred between the parent's sides. It has no bottom link, so the element's height
 * follows its content.
 */
package com.priveren.vc.ui.usageblocker

import androidx.constraintlayout.compose.ConstrainScope

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Stateless, so one shared instance serves every composition.
 */
internal object UsageBlockerLogoConstraints : (ConstrainScope) -> Unit {
    /**
     * Each call goes explicitly through the parameter, which is also the with() receiver, so every
     * link sets the same element.
     */
    override fun invoke(constrainedUsageBlockerDescription: ConstrainScope) = with(constrainedUsageBlockerDescription) {
        // Pins the description a fixed XL margin below the parent top.
        constrainedUsageBlockerDescription.top.linkTo(anchor = parent.top, margin = ComposeSpacing.XL)
        constrainedUsageBlockerDescription.start.linkTo(anchor = parent.start)
        constrainedUsageBlockerDescription.end.linkTo(anchor = parent.end)
        // Linking both start and end to the parent already centres it; this repeats that centring.
        constrainedUsageBlockerDescription.centerHorizontallyTo(parent)
    }
}
