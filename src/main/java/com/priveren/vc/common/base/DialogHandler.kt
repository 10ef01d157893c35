/*
 * Keeps dialog state for a screen; its one ExternalLinkState holds a single pending link that
 * update overwrites and take hands back once.
 */
package com.priveren.vc.common.base

import app.events2.ExternalLink

/**
 * What the screen's dialogs wait on: the external link the user is asked about before leaving the
 * app, kept until the user answers the external website alert.
 */
class DialogHandler {

    val externalLinkState = ExternalLinkState()

    class ExternalLinkState {
        // A second update before take replaces the first link, and update(null) clears it.
        private var externalLink: ExternalLink? = null

        fun update(link: ExternalLink?) {
            externalLink = link
        }

        /** Returns the waiting link and forgets it, so each answer acts on it once. */
        fun take(): ExternalLink? = externalLink.also { externalLink = null }
    }
}
