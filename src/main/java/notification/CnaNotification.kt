/*
 * A plain holder with no storage of its own: the caller copies stored values into the switches and
 * reads them back. The medication switch goes through updateNotificationToggle and
 * isNotificationEnabled, while the other three are set and read directly.
 */
package notification

/**
 * The notification switches a reminder screen works with: the app-wide notification setting and
 * the per-reminder settings read from and written to the app settings. Every switch starts off
 * until the stored value has been loaded.
 */
class CnaNotification(list: List<AlertItem?>? = null) {
    /** The alert categories of the communication-alerts screen, without empty entries. */
    val items: List<AlertItem>? = list?.filterNotNull()

    var isAppNotificationEnabled: Boolean = false
    var isTopicalNotificationEnabled: Boolean = false
    var isSymptomNotificationEnabled: Boolean = false

    /** The medication (dosing reminder) notification switch. */
    var pushNotificationEnabled: Boolean = false

    /** Takes the toggle's value as the medication switch; an unset toggle counts as off. */
    fun updateNotificationToggle(enabled: Boolean?) {
        // Null and false both give false; only an explicit true turns the switch on.
        pushNotificationEnabled = enabled == true
    }

    fun isNotificationEnabled(): Boolean = pushNotificationEnabled
}
