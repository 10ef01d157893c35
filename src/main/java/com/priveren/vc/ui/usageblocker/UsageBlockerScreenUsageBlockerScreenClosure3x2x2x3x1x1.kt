/*
 * Passes each link click's tag and display text unchanged to the caller's handler.
 */
package com.priveren.vc.ui.usageblocker

internal class UsageBlockerScreenUsageBlockerScreenClosure3x2x2x3x1x1(private val handleLinkClick: (String, String) -> Unit) : (String, String) -> Unit {
    override fun invoke(tagKey: String, displayText: String) {
        handleLinkClick.invoke(tagKey, displayText)
    }
}
