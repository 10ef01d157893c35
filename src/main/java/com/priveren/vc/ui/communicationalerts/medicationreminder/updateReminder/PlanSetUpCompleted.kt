/*
 * Builds a themed screen from the reminder view model: a Scaffold whose top bar shows the view
 * model's title and optional back icon, and whose body is laid out by renderConstraintContent. The
 * Scaffold and a progress bar share one Box, so the progress bar can overlay the whole screen
 * while the view model reports loading. Back presses go to handleBackButtonPressed, and
 * medicationReminder is only forwarded to the body content.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import android.annotation.SuppressLint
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
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The Scaffold's padding values are passed on to renderConstraintContent as `it`.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PlanSetUpCompleted(
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    handleBackButtonPressed: () -> Unit,
    medicationReminder: () -> Unit
) {
    DefaultTheme {
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // When navIcon is null, the null propagates and the top bar receives no icon bitmap,
            // because the drawable is converted to an ImageBitmap only when present.
            Scaffold(
                topBar = {
                    AppTopBar(
                        title = viewModel.title,
                        composeComponents = composeComponents,
                        navIcon = viewModel.navIcon?.toBitmap()?.asImageBitmap(),
                        navIconContentDescription = stringResource(R.string.accessibility_back),
                        tint = Color.White,
                        onBackButtonPressed = { handleBackButtonPressed() })
                }
            ) {
                renderConstraintContent(it, viewModel, composeComponents,
                    composeBinding, medicationReminder)
            }
            // Declared after the Scaffold inside the same Box, so it is drawn on top of it.
            composeComponents.progressBar(viewModel.isLoading, withBackground = true)
        }
    }
}
