/*
 * Builds the success screen for a logged infusion as a navigation destination, filling the shared
 * success layout with the current view model's title, subtitle and button text. A logbook icon tap
 * is handled by LogInfusionSuccessLogbookTap. The Done button may return the logged time to the
 * caller, records a TAP_DONE event chosen by the view model's screen type, and closes the
 * activity.
 */
package com.priveren.vc.ui.loginfusion

import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.SuccessScreenCompose
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.enums.LogMedicationScreenType
import java.io.Serializable

/**
 * Success screen shown by the log infusion navigation once an infusion has been logged.
 */
internal class LogInfusionSuccessDestination(
    private val activity: LogInfusionActivity
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    /**
     * Shows the success screen and, on Done, may set a result, sends analytics, then finishes the
     * activity.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // currentViewModel is called for each field rather than cached, so every text comes from
        // whatever view model the activity returns during this composition.
        activity.composeComponents.SuccessScreenCompose(
            buttonFactory = activity.composeBinding,
            headerText = activity.currentViewModel().successTitle,
            bodyText = activity.currentViewModel().successSubtitle,
            primaryText = activity.currentViewModel().successButtonText,
            provider = activity.baseUtilityProvider,
            onIconContent = LogInfusionSuccessLogbookTap(activity),
            onFinishContent = {
                // Hand the logged time back when opened from the progress screen
                activity.intent?.let {
                    // Reads the boolean extra with a default of false, so a missing key means no
                    // result is set.
                    it.extras?.takeIf { extras -> extras.getBoolean("isCallFromProgressFragment") }
                        ?.run {
                            // A fresh Intent carries only the logged time, not the intent that
                            // started the activity; setResult has to happen before finish at the
                            // end of this lambda for the caller to receive it.
                            val intent = Intent()
                            // Casting the LiveData value to Serializable selects the Serializable
                            // putExtra overload; a null millis value is stored as a null extra.
                            intent.putExtra(
                                "infusion_logged_time",
                                activity.currentViewModel().selectedDateMillis.value as Serializable?
                            )
                            // Result code 100 is what the caller sees; the extra holds the logged
                            // time, which may be null.
                            activity.setResult(100, intent)
                        }
                }

                activity.currentViewModel().getScreenType().let { screenType ->
                    when (screenType) {
                        // Only the warning and default cases record a Done tap, each under a
                        // different screen type.
                        LogMedicationScreenType.WARNING -> {
                            // trackEvent runs before finish below, so the event is recorded while
                            // the activity is still running.
                            activity.trackEvent(
                                ScreenType.LOG_INFUSION_SUCCESS_TIMESTAMP_WARNING,
                                EventType.TAP_DONE
                            )
                        }
                        // A blocked screen records no analytics but still finishes the activity
                        // below.
                        LogMedicationScreenType.BLOCKED -> { /* No op */
                        }
                        else -> {
                            // Any other screen type, null included, is logged as the plain
                            // timestamp success.
                            activity.trackEvent(
                                ScreenType.LOG_INFUSION_SUCCESS_TIMESTAMP,
                                EventType.TAP_DONE
                            )
                        }
                    }
                }

                activity.finish()
            },
            secondaryText = null,
            isPrimaryFlow = false,
            spacing = ComposeSpacing.spacingLarge,
            onLogbookClicked = {}
        )
    }
}
