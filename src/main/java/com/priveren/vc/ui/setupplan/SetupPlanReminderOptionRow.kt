/*
 * Lazy list item content that draws the reminder checkbox at a given index through the activity's
 * checkBoxReminder; the row holds only the list and the activity.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import model.CheckBoxModel

/**
 * Renders one reminder checkbox row per index.
 */
class SetupPlanReminderOptionRow(
    private val items: List<Any?>,
    private val activity: SetupPlanAndPhasesActivity
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(itemScope: LazyItemScope, index: Int) = renderListItem(itemScope, index)

    /**
     * The index must lie inside items; an index out of range throws IndexOutOfBoundsException
     * before the cast is reached.
     */
    @Composable
    private fun renderListItem(itemScope: LazyItemScope, index: Int) {
        // Every item must be a CheckBoxModel; any other type throws ClassCastException here.
        activity.checkBoxReminder(items[index] as CheckBoxModel)
    }
}
