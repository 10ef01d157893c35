/*
 * Passes a button click to the caller's handler with no arguments.
 */
package com.priveren.vc.ui.usageblocker

internal class UsageBlockerScreenUsageBlockerScreenClosure3x2x2x5x1(private val handleButtonClickEvent: () -> Unit) : () -> Unit {
    override fun invoke() {
        handleButtonClickEvent.invoke()
    }
}
