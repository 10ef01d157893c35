package com.priveren.vc.ui.timezone

/**
 * Callback created in onCreate that navigates back from the screen.
 *
 * @param parent instance of TimezoneChangeActivity
 */
internal class TimezoneChangeBackAction(private val parent: TimezoneChangeActivity) : () -> Unit {
    /**
     * Runs only when invoked by the screen, not when onCreate creates it.
     */
    override fun invoke() {
        // Delegates to the activity's navigator, so back handling follows whatever that navigator
        // does.
        parent.onBackNavigation()
    }
}
