/*
 * invoke passes the view to a private helper, which calls setRichText with the captured text,
 * provider and link callback.
 */
package com.priveren.vc.ui.compose

import android.widget.TextView
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.setRichText

/**
 * Update callback that applies fullText again, so a recomposition with new text is reflected in an
 * existing TextView.
 */
internal class HtmlTextViewUpdate(
    private val fullText: String,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val customLinkFunction: (String, String) -> Unit
) : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        applyHtmlText(p1)
    }

    /**
     * Only text and links are reapplied here; typeface, colours, spacing and size stay as they
     * were.
     */
    private fun applyHtmlText(textView: TextView) {
        textView.setRichText(fullText, baseUtilityProvider, customLinkFunction)
    }
}
