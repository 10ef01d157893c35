/*
 * Contract for sending screen-based action events or prebuilt event names with optional
 * dimensions.
 */
package analytics

interface EventTracker {
    fun trackActionEvent(actionEvent: ActionEvent, customDimens: CustomDimens?)
    fun trackConstructedEvent(constructedEvent: String, customDimens: CustomDimens?)
}
