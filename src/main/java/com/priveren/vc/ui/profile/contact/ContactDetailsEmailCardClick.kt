/*
 * Forwards every invoke, once per call, to the e-mail card callback given by the screen's caller.
 */
package com.priveren.vc.ui.profile.contact

/**
 * Wraps the email card click so the card receives a plain () -> Unit.
 */
internal class ContactDetailsEmailCardClick(private val onEmailCardClick: () -> Unit) : () -> Unit {
    override fun invoke() { onEmailCardClick.invoke() }
}
