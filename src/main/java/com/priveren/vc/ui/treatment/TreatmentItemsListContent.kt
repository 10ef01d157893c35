/*
 * Fills a LazyListScope with treatment rows, using TreatmentItemContentType for content types and
 * TreatmentItemContent to render each index.
 */
package com.priveren.vc.ui.treatment

import androidx.compose.foundation.lazy.LazyListScope
import model.TreatmentItems

/**
 * The list size sets the row count. Each row composition builds a new TreatmentItemContent over
 * the same list, activity and selection callback.
 */
internal class TreatmentItemsListContent(
    private val treatmentItems: List<TreatmentItems>,
    private val activity: TreatmentOptionsActivity,
    private val selectedTreatmentItem: (String) -> Unit,
) : (LazyListScope) -> Unit {
  // One row per treatment item, without keys.
  override operator fun invoke(scope: LazyListScope) =
      scope.items(
          treatmentItems.size,
          null,
          TreatmentItemContentType(treatmentItems),
          { index -> TreatmentItemContent(
              treatmentItems,
              activity,
              selectedTreatmentItem,
          ).invoke(this, index) },
      )
}
