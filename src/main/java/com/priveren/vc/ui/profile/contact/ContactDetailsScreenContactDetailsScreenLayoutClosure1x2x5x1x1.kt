package com.priveren.vc.ui.profile.contact

/**
 * Wraps the address card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsScreenContactDetailsScreenLayoutClosure1x2x5x1x1(private val onAddressCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onAddressCardClick.invoke() }
}
