/*
 * Forwards every invoke, once per call, to the address card callback given by the screen's caller.
 */
package com.priveren.vc.ui.profile.contact

/**
 * Wraps the address card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsAddressCardClick(private val onAddressCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onAddressCardClick.invoke() }
}
