package com.priveren.vc.ui.loginfusion

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.successScreen
import com.priveren.vc.samd.enums.LogMedicationScreenType
import java.io.Serializable

/**
 * Success screen shown by the log infusion navigation once an infusion has been logged.
 */
internal class LogInfusionActivityLogInfusionNavigationClosure3x2(
    private val activity: LogInfusionActivity
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Shows the success screen and, on Done, may set a result, sends analytics, then finishes the
     * activity.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        successScreen(
            composeComponents = activity.composeComponents,
            composeBinding = activity.composeBinding,
            headerText = activity.takeIf {
                // The header text is only passed in insulin view; otherwise it is null, and a null
                // LiveData value also counts as not insulin view.
                activity.lazyViewModel.getIsInsulinView().value == true
            }?.currentViewModel?.getHeaderText(),
            mainContentText = activity.currentViewModel.getMainContentText(),
            mainContentSubText = activity.currentViewModel.getMainContentSubText(),
            primaryActionButtonText = activity.currentViewModel.getPrimaryActionButtonText(),
            baseUtilityProvider = activity.baseUtilityProvider,
            closeButtonClickAction = LogInfusionActivityLogInfusionNavigationClosure3x2x1(activity),
            primaryActionButtonClickAction = {
                // Hand the logged time back when opened from the progress screen
                activity.intent?.let {
                    // Reads the boolean extra with a default of false, so a missing key means no
                    // result is set.
                    it.extras?.takeIf { extras -> extras.getBoolean("isCallFromProgressFragment") }
                        ?.run {
                            val intent = Intent()
                            intent.putExtra(
                                "infusion_logged_time",
                                activity.lazyViewModel.getInfusionLoggedTime().value as Serializable?
                            )
                            // Result code 100 is what the caller sees; the extra holds the logged
                            // time, which may be null.
                            activity.setResult(100, intent)
                        }
                }

                activity.currentViewModel.getScreenType().let { screenType ->
                    when (screenType) {
                        // Only the warning and default cases record a Done tap, each under a
                        // different screen type.
                        LogMedicationScreenType.WARNING -> {
                            activity.sendAnalyticsEvent(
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
                            activity.sendAnalyticsEvent(
                                ScreenType.LOG_INFUSION_SUCCESS_TIMESTAMP,
                                EventType.TAP_DONE
                            )
                        }
                    }
                }

                activity.finish()
            },
            isInsulinView = (activity.lazyViewModel.getIsInsulinView().value as? Boolean)
                ?: false,
            insulinNotesText = activity.lazyViewModel.getInsulinNotes().value ?: "",
            insulinOnValueChangedAction = {
                activity.onValueChanged()
            }
        )
    }
}
