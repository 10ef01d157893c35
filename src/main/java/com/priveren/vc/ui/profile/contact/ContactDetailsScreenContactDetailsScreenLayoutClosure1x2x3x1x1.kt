package com.priveren.vc.ui.profile.contact

/**
 * Wraps the phone card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsScreenContactDetailsScreenLayoutClosure1x2x3x1x1(private val onPhoneCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onPhoneCardClick.invoke() }
}
