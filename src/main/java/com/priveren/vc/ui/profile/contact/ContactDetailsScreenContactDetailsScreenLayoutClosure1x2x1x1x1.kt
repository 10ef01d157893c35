package com.priveren.vc.ui.profile.contact

/**
 * Wraps the email card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsScreenContactDetailsScreenLayoutClosure1x2x1x1x1(private val onEmailCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onEmailCardClick.invoke() }
}
