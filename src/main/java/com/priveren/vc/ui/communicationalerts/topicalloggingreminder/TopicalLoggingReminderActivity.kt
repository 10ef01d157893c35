/*
 * Hosts the topical logging reminder screen. onCreate initializes the view model, subscribes to
 * its close and open-settings events, then shows Compose content inside the default theme. A close
 * event records a back tap and finishes the activity. An open-settings event records a toggle tap,
 * flips the toggle state and updates the notification status.
 */
package com.priveren.vc.ui.communicationalerts.topicalloggingreminder

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM

class TopicalLoggingReminderActivity : TopicalLoggingReminderHiltActivity<TopicalLoggingReminderVM>() {

    private val topicalLoggingReminderVM: TopicalLoggingReminderVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialization runs before the observers are attached and before content is set, so the
        // first composition uses a model whose initialize has already run.
        getViewModel().initialize()
        initObservers()

        setContent {
            // Back presses are redirected to the callback from getBackPressedCallback.
            BackHandler {
                getBackPressedCallback().handleOnBackPressed()
            }
            ParentContainer()
        }
    }

    @Composable
    fun ParentContainer() {
        DefaultTheme {
            TopicalLoggingReminderScreen(
                composeComponents,
                composeBinding,
                getViewModel()
            )
        }
    }

    fun initObservers() {
        getViewModel()
            .closeEvent
            .observe(
                this,
                FunctionObserver { notificationEvent ->
                    trackEvent(ScreenType.TOPICAL_LOGGING_REMINDER, EventType.TAP_BACK)
                    this@TopicalLoggingReminderActivity.closeScreen()
                }
            )

        getViewModel()
            .openSettingsEvent
            .observe(
                this,
                FunctionObserver { openSettingsEvent ->
                    with(getViewModel()) {
                        this@TopicalLoggingReminderActivity.trackEvent(
                            ScreenType.TOPICAL_LOGGING_REMINDER,
                            EventType.TAP_TOGGLE
                        )
                        // The toggle flips before updateTopicalNotificationStatus is called, so
                        // any read of toggleState there sees the new value.
                        toggleState.value = !toggleState.value
                        updateTopicalNotificationStatus()
                    }
                }
            )
    }

    /**
     * Gives the superclass the same lazily created instance that getViewModel returns.
     */
    override fun createViewModel(): TopicalLoggingReminderVM = topicalLoggingReminderVM

    override fun getTitleResId(): Int? = null

    fun getViewModel(): TopicalLoggingReminderVM = topicalLoggingReminderVM

    /** Closes the screen once its close tap is tracked. */
    private fun closeScreen() {
        finish()
    }
}
