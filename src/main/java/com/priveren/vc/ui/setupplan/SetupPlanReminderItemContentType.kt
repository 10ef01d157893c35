/*
 * A singleton that returns null for any item, null included.
 */
package com.priveren.vc.ui.setupplan

/**
 * Default content-type lookup: every item maps to null, so all items share one content type.
 */
object SetupPlanReminderItemContentType :
    (Any?) -> Nothing? {
    override operator fun invoke(item: Any?): Nothing? = null
}
