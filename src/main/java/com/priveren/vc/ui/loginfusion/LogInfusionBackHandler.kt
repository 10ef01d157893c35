/*
 * Back-press handler that calls the activity's onBackNavigation each time it is invoked.
 */
package com.priveren.vc.ui.loginfusion


internal class LogInfusionBackHandler(val activity: LogInfusionActivity) : Function0<Unit> {
    override fun invoke() {
        // Close action: goes back through the navigator instead of finishing the activity
        // directly.
        activity.onBackNavigation()
    }
}
