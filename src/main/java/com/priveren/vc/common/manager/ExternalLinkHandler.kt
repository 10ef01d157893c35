/*
 * Passes tapped urls to whichever activity observes externalLinkEvent; the observer decides how to
 * open them. handleUrl posts each url with no callbacks and reports it as handled. isInternalUrl
 * lets the observer check a url against the configured internal sites with a case-insensitive
 * substring match. The two link-click setters accept an action and discard it, so the event is the
 * only state this class keeps.
 */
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
        // isInternalUrl is not consulted here, so internal and external urls are posted alike, and
        // the observer decides whether to show the alert.
        externalLinkEvent.postValue(ExternalLink(url, okCallback = null, cancelCallback = null))
        // The result is true for every url, including empty ones.
        return true
    }

    /**
     * Plan details hands in its tracking of brand and off-label dose link taps. Nothing in the app
     * tells such a link from any other: the links come as bare urls from the rich texts, web views
     * and banners of every screen, and the plan details screen's own texts show theirs in a web
     * view that opens them itself. So no tap is counted as either kind, and the action is not kept
     * on this app-wide handler, where it would outlive the screen that set it.
     */
    fun setOnBrandLinkClick(action: () -> Unit) = Unit

    /** As [setOnBrandLinkClick], for the off-label dose link. */
    fun setOnOffLabelDoseLinkClick(action: () -> Unit) = Unit
}
