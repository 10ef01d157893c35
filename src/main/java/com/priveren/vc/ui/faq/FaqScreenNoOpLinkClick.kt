package com.priveren.vc.ui.faq

// Link click handler that ignores every click.
internal object FaqScreenNoOpLinkClick : (String, String) -> Unit {
    /**
     * Returns Unit for every tagKey and displayText without acting on them.
     */
    override fun invoke(tagKey: String, displayText: String) = Unit
}
