/*
 * Turns a two-argument link callback into a one-argument deep link call, so code that reports a
 * tag and a value can drive it.
 */
package com.priveren.vc.common.ui.compose

/**
 * Adapts a two-string callback to the single-string deep link handler.
 */
internal class SuccessScreenSubtitleLinkHandler(private val deepLink: (String) -> Unit) : Function2<String, String, Unit> {
    override fun invoke(tagKey: String, value: String) {
        // Only the tag key is forwarded; the second argument is ignored.
        deepLink(tagKey)
    }
}
