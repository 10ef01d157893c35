/*
 * Forwards link clicks from FAQ content to a stored handler, keeping the argument order and doing
 * no filtering or changes of its own.
 */
package com.priveren.vc.ui.faq

/**
 * Passes each link click to handleLinkClick with tagKey and displayText unchanged.
 */
internal class FaqScreenLinkClick(
    private val handleLinkClick: (String, String) -> Unit,
) : (String, String) -> Unit {
    /**
     * Gives the (String, String) handler a stable class type wherever this wrapper is used in
     * place of handleLinkClick.
     */
    override fun invoke(tagKey: String, displayText: String) {
        handleLinkClick.invoke(tagKey, displayText)
    }
}
