/*
 * Supplies the treatment screen body as a composable that takes padding and renders the activity's
 * treatment list.
 */
package com.priveren.vc.ui.treatment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class BodyContent(private val activity: TreatmentOptionsActivity) : @Composable (PaddingValues) -> Unit {
  @Composable
  override operator fun invoke(it: PaddingValues) {
    // prepareTreatmentItems runs again on every recomposition of this body.
    activity.TreatmentItemsList(
        activity.prepareTreatmentItems(),
        activity.selectedTreatmentItemNav,
    )
  }
}
