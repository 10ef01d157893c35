/*
 * Composable that renders one lazy-list row. It takes the item at the given index and passes it to
 * TreatmentItemRow, along with the activity's compose components and binding.
 */
package com.priveren.vc.ui.treatment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import model.TreatmentItems

class TreatmentItemContent(
    private val items: List<TreatmentItems>,
    private val activity: TreatmentOptionsActivity,
    private val selectedTreatmentItem: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override operator fun invoke(it: LazyItemScope, index: Int) {
    activity.TreatmentItemRow(
        items[index],
        activity.composeComponents,
        activity.composeBinding,
        activity,
        index,
        selectedTreatmentItem,
    )
  }
}
