/*
 * Returns null for any argument, ignoring its input and keeping no state.
 */
package com.priveren.vc.ui.communicationalerts

/**
 * Default content type: every item gets null, so all items share one content type.
 */
object CommunicationAlertsNullContentType : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
