/*
 * Composable top bar for the treatment screen that reads the title and back icon from the
 * activity's view model. It makes the navigation icon call a new FinishOnBackAction.
 */
package com.priveren.vc.ui.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.core.graphics.drawable.toBitmap
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.component.AppTopBar

internal class TopBarContent(private val activity: TreatmentOptionsActivity) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    AppTopBar(
        title = activity.viewModel.getPageTitle().orEmpty(),
        components = activity.composeComponents,
        navigationIconContentDescription = stringResource(R.string.accessibility_back),
        navigationIcon = activity.viewModel.getNavBackIcon().toBitmap().asImageBitmap(),
        onClickNavIcon = FinishOnBackAction(activity),
    )
  }
}
