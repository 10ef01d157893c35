/*
 * Forwards every invoke, once per call, to the phone card callback given by the screen's caller.
 */
package com.priveren.vc.ui.profile.contact

/**
 * Wraps the phone card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsPhoneCardClick(private val onPhoneCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onPhoneCardClick.invoke() }
}
