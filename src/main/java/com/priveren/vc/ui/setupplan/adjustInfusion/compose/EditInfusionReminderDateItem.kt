/*
 * Wraps EditDateAndReminderScreen as lazy-list item content, holding the components, view model
 * and fragment manager it needs so the list can add the whole editor as a single item.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Lazy-list item content that draws the date and reminder editor; the item scope is unused, so the
 * editor renders the same wherever the item sits.
 */
internal class EditInfusionReminderDateItem(
    private val composeComponents: ComposeComponents,
    private val adjustInfusionVM: AdjustInfusionVM,
    private val fragmentManager: FragmentManager
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // All three constructor values are forwarded untouched; this class keeps no state of its
        // own.
        EditDateAndReminderScreen(composeComponents, adjustInfusionVM, fragmentManager)
    }
}
