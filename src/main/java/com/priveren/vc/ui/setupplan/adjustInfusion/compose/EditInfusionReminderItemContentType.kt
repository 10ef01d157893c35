/*
 * A singleton content-type function that ignores its argument and always returns null.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

// Default content type of the reminder list items: none.
object EditInfusionReminderItemContentType : (Any?) -> Void? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(p1: Any?): Void? {
        return null
    }
}
