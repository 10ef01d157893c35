/*
 * Shows the symptoms logging reminder screen in Compose, backed by one SymptomsLoggingReminderVM
 * from viewModels() that is also handed to the base class through createViewModel. onCreate asks
 * the view model for the notification status, subscribes to its update result and then sets the
 * content with a back handler. Each update result emission logs a toggle tap, flips the expanded
 * state and pushes the notification update. The screen is a themed Scaffold whose top bar uses the
 * view model's title and icon, with the body drawn by SymptomsLoggingReminderContent and a
 * progress bar driven by the view model's loading value.
 */
package com.priveren.vc.ui.communicationalerts.symptomsLoggingReminder

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM

@Suppress("TooManyFunctions")
class SymptomsLoggingReminderActivity : SymptomsLoggingReminderHiltActivity<SymptomsLoggingReminderVM>() {

    /**
     * Always null, because the getter returns null on every read.
     */
    val toolbarMenuId: Int?
        get() = null
    private val viewModel: SymptomsLoggingReminderVM by viewModels()

    /**
     * Returns the lazily created instance, so the base class and this activity work on the same
     * view model.
     */
    override fun createViewModel(): SymptomsLoggingReminderVM {
        return viewModel
    }

    private fun requireViewModel(): SymptomsLoggingReminderVM = viewModel

    override fun onBackNavigation() {
        // The back tap is tracked before delegating, so it is logged before the base navigation
        // runs.
        trackEvent(screenType = ScreenType.SYMPTOMS_LOGGING_REMINDER, eventType = EventType.TAP_BACK)
        super.onBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewModel().getNotificationStatus()
        initObservers()
        setContent {
            // Compose's BackHandler is enabled by default, so system back presses go to
            // SymptomsLoggingReminderBackHandler instead of default handling.
            BackHandler(onBack = SymptomsLoggingReminderBackHandler(this))
            SymptomsLoggingReminderParentContainer()
        }
    }

    private fun initObservers() {
        requireViewModel().getUpdateResult().observe(
            this,
            {
                trackEvent(screenType = ScreenType.SYMPTOMS_LOGGING_REMINDER, eventType = EventType.TAP_TOGGLE)
                // The emitted value is ignored, so every emission toggles and a repeated emission
                // flips the state back.
                requireViewModel().toggleExpanded()
                requireViewModel().updatePushNotification()
            },
        )
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun SymptomsLoggingReminderParentContainer() {
        DefaultTheme {
            Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                Scaffold(
                    topBar = {
                        AppTopBar(
                            toolbarTitle = viewModel.getTitle(),
                            onBackPressed = { onBackNavigation() },
                            componentFactory = composeComponents,
                            icon = viewModel.getIcon().toBitmap().asImageBitmap(),
                            contentDescription = stringResource(
                                id = R.string.accessibility_back,
                            ),
                            backgroundColor = Color.Transparent,
                        )
                    },
                    content = { SymptomsLoggingReminderContent(it,
                        this@SymptomsLoggingReminderActivity,
                    ) },
                )
            }
            // Visibility follows the view model's loading value each time this composable runs.
            composeComponents.progressBar(visible = requireViewModel().loading, window = true)
        }
    }
}
