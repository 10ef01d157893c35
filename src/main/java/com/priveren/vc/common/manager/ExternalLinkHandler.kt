package com.priveren.vc.common.manager

import app.data.SingleLiveEvent
import app.events2.ExternalLink
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator

/**
 * Receives the links the user taps (rich text, web views, banners) and hands them to the screen in
 * front, which opens them: links to the app maker's own sites open at once, every other website is
 * opened only after the user confirms the external website alert.
 */
class ExternalLinkHandler(
    private val externalLinkConfigurator: ExternalLinkConfigurator,
) {
    /** Each tapped link, observed by the activity in front. */
    val externalLinkEvent = SingleLiveEvent<ExternalLink>()

    /**
     * True when the url belongs to one of the configured internal sites, so no alert is needed.
     */
    fun isInternalUrl(url: String): Boolean =
        externalLinkConfigurator.getInternalLillyUrls().any { url.contains(it, ignoreCase = true) }

    /**
     * Passes the url on to the screen and returns true: the caller (e.g. a WebView) must not load
     * it itself.
     */
    fun handleUrl(url: String): Boolean {
        // A link to one of the maker's own sites is a brand link; any other site is an external
        // link (the off-label dose information).
        if (isInternalUrl(url)) onBrandLinkClick?.invoke() else onOffLabelDoseLinkClick?.invoke()
        externalLinkEvent.postValue(ExternalLink(url, okCallback = null, cancelCallback = null))
        return true
    }

    private var onBrandLinkClick: (() -> Unit)? = null
    private var onOffLabelDoseLinkClick: (() -> Unit)? = null

    /** Runs [action] each time a link to one of the maker's own sites is tapped. */
    fun setOnBrandLinkClick(action: () -> Unit) {
        onBrandLinkClick = action
    }

    /** Runs [action] each time a link to any other (external) site is tapped. */
    fun setOnOffLabelDoseLinkClick(action: () -> Unit) {
        onOffLabelDoseLinkClick = action
    }
}
