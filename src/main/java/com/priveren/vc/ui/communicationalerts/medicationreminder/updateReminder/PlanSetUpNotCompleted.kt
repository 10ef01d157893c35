/*
 * Builds a themed screen with a top bar and a body, and lays a loading indicator over both. The
 * title and back icon come from the view model, and a tap on the icon calls
 * handleBackButtonPressed. The body is drawn by PlanSetUpNotCompletedContent, which gets the
 * Scaffold padding, the view model, both component helpers and setUpMedicationReminder. The view
 * model is read while composing, so the title, icon and loading flag take whatever values it holds
 * at that moment.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
 * The suppression is kept from the form in which the Scaffold content was a separate object that did
 * not read the padding parameter; the content now keeps clear of the top bar with it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun PlanSetUpNotCompleted(
    viewModel: MedicationReminderVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    handleBackButtonPressed: () -> Unit,
    setUpMedicationReminder: () -> Unit,
) {
    // The theme wraps the whole tree, so the top bar, the content and the progress bar all draw
    // with the same theme values.
    DefaultTheme {
        Box(contentAlignment = Alignment.Center) {
            // navIcon may be null, and then the safe calls pass null as the icon. Otherwise the
            // drawable is turned into a bitmap again on each recomposition.
            Scaffold(
                topBar = {
                    AppTopBar(
                        title = viewModel.title,
                        composeComponents = composeComponents,
                        navIconDrawable = viewModel.navIcon?.toBitmap()?.asImageBitmap(),
                        navIconColor = Color.White,
                        navDescription = stringResource(id = R.string.accessibility_back),
                        onNavIconClick = handleBackButtonPressed,
                    )
                },
                content = { PlanSetUpNotCompletedContent(it,
                    viewModel,
                    composeComponents,
                    composeBinding,
                    setUpMedicationReminder,
                ) },
            )
            // This is the last child of the Box, so it draws above the Scaffold and is centred by
            // the Box alignment, covering the screen while viewModel.loading is true.
            composeComponents.progressBar(showProgressBar = viewModel.loading, true)
        }
    }
}
