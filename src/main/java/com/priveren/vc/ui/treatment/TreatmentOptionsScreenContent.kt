/*
 * Builds the treatment options screen from two activity-backed parts. The body receives the
 * Scaffold's inner padding, so it can lay out its list below the top bar.
 */
package com.priveren.vc.ui.treatment

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Screen root: Scaffold with the treatment top bar and the item list as body.
 */
internal class TreatmentOptionsScreenContent(private val activity: TreatmentOptionsActivity) : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    Scaffold(
        topBar = { TopBarContent(activity).invoke() },
        content = { BodyContent(activity).invoke(it) },
    )
  }
}
