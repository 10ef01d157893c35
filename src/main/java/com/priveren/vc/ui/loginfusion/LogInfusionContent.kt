/*
 * Root composable content for the log infusion activity, drawing LogInfusionParentContainer with
 * the activity as its receiver.
 */
package com.priveren.vc.ui.loginfusion

import androidx.compose.runtime.Composable

internal class LogInfusionContent(val activity: LogInfusionActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.apply {
            // Content lambda that draws the parent container within the activity's scope.
            LogInfusionParentContainer()
        }
    }
}
