package com.priveren.vc.ui.about

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Constrain compose function which places the call icon between the top of 'call us' text and
 * the bottom of 'phone number' text, at the end of the parent.
 */
internal class ConstrainPhoneNumberText(
    private val callUsText: ConstrainedLayoutReference,
    private val phoneNumberText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Linking top and bottom to different texts centres the icon across both lines;
            // IconSpacing is applied on each side so the centring stays symmetric.
            top.linkTo(callUsText.top, ComposeSpacing.IconSpacing)
            bottom.linkTo(phoneNumberText.bottom, ComposeSpacing.IconSpacing)
            // Xxxl mirrors the start inset of the texts, giving the card equal side margins.
            end.linkTo(parent.end, ComposeSpacing.Xxxl)
        }
    }
}
