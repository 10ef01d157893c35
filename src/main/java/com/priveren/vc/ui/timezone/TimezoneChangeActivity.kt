/*
 * Shows a full-screen timezone-change sheet in Compose, backed by a TimezoneVM. Before setting
 * content, onCreate asks the view model to load its description, set the timezone and fetch
 * unconfirmed doses. Back navigation hides the screen, checks the next step and logs a tap-back
 * event. It then closes the activity only when no unconfirmed doses are reported.
 */
package com.priveren.vc.ui.timezone

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.timezone.TimezoneVM

class TimezoneChangeActivity : TimezoneChangeActivityBase<TimezoneVM>() {

    fun secondaryViewModel(): Nothing? = null

    override fun createViewModel(): TimezoneVM = viewModel

    /**
     * Created lazily on first access from a store, factory and extras built around this activity;
     * createViewModel hands out this same instance.
     */
    internal val viewModel: TimezoneVM by ViewModelLazy(
        TimezoneVM::class,
        TimezoneChangeActivityVMStore(this),
        TimezoneChangeActivityVMFactory(this),
        TimezoneChangeActivityVMExtras(null, this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadDescription()
        viewModel.setTimezone()
        viewModel.getUnconfirmedDoses()
        setContent {
            BackHandler(onBack = TimezoneChangeBackAction(this@TimezoneChangeActivity))
            TimezoneChangeParentContainer()
        }
    }

    @Composable
    fun TimezoneChangeParentContainer() {
        DefaultTheme {
            Box {
                FullScreenBottomSheet(
                    content = { TimezoneChangeSheetContent(this@TimezoneChangeActivity).invoke() },
                )
                // Placed after the sheet in the Box, so the progress bar draws on top of it.
                composeComponents.progressBar(viewModel.loading.get())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Unconfirmed doses are requested again on each resume, not only in onCreate.
        viewModel.getUnconfirmedDoses()
    }

    override fun onBackNavigation() {
        viewModel.hideTimezoneScreen()
        viewModel.checkNextStep()
        trackEvent(
            screenType = ScreenType.TIMEZONE,
            eventType = EventType.TAP_BACK
        )
        // Only an explicit true keeps the activity open; false or null finishes it.
        if (viewModel.hasUnconfirmedDoses() != true) {
            super.onBackNavigation()
            finish()
        }
    }

    override fun onDestroy() {
        viewModel.hideTimezoneScreen()
        super.onDestroy()
    }

    companion object
}
