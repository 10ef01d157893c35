/*
 * Constrains the usage blocker's button to the parent's bottom and both side edges, as the block
 * applied to that element's ConstrainScope.
 */
package com.priveren.vc.ui.usageblocker

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so a single instance is reused.
 */
internal object UsageBlockerButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainsUsageBlockerButton: ConstrainScope) = with(constrainsUsageBlockerButton) {
        // Anchors the button to the parent bottom, whatever height the content above has.
        bottom.linkTo(anchor = parent.bottom)
        // Linking both start and end to the parent centres the button horizontally.
        start.linkTo(anchor = parent.start)
        end.linkTo(anchor = parent.end)
    }
}
