/*
 * Renders one reminder checkbox row per lazy-list index by picking the CheckBoxModel at that
 * position and handing it, with the shared components, binding and AdjustInfusionVM, to
 * CheckBoxReminder.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents
import model.CheckBoxModel

/**
 * Item content for the reminder checkbox list: one CheckBoxReminder per model, looked up by
 * position.
 */
class EditInfusionReminderOptionRow(
    private val items: List<CheckBoxModel>,
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val adjustInfusionVM: AdjustInfusionVM
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The index comes from the lazy list and must stay within this list, so the list passed in
        // must be the one whose size was given to the list.
        val checkboxModel = this.items.get(p2)
        // Every row gets the same components, binding and view model; only the model differs from
        // row to row.
        CheckBoxReminder(checkboxModel, composeComponents, composeBinding, adjustInfusionVM)
    }
}
