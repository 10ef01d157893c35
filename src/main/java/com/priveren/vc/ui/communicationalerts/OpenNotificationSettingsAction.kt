/*
 * Wraps the notification-settings callback as a no-argument function object that forwards each
 * call unchanged.
 */
package com.priveren.vc.ui.communicationalerts

internal class OpenNotificationSettingsAction(
    private val openNotificationSettings: () -> Unit
) : () -> Unit {

    override fun invoke() {
        openNotificationSettings()
    }
}
