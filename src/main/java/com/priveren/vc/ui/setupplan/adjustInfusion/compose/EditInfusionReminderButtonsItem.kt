/*
 * Renders the bottom action buttons of the infusion reminder list as one lazy-list item: a section
 * spacer, then BottomActionButtons fed by AdjustInfusionVM. Each button logs an analytics event
 * and posts Unit to one of the view model's LiveData triggers. The continue-enabled flag is
 * observed as Compose state, so the buttons recompose when it changes.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.distinctUntilChanged
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.BottomActionButtons
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Implements the item-content function type, so an instance can be passed where a LazyItemScope
 * item lambda is expected; the scope parameter is unused.
 */
internal class EditInfusionReminderButtonsItem(
    private val adjustInfusionVM: AdjustInfusionVM,
    private val composeComponents: ComposeComponents
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Spacer of section padding separating the list content from the bottom buttons.
        Spacer(Modifier.padding(ComposeSpacing.sectionPadding()))
        // The observed value is null until the LiveData first emits, and that null is handed to
        // the buttons unchanged.
        val continueEnabledState =
            adjustInfusionVM.continueEnabled.distinctUntilChanged().observeAsState()
        val eventTitle = adjustInfusionVM.getEventTitle()
        val continueEnabled = continueEnabledState.value
        val reminderDayLabel = adjustInfusionVM.getReminderDayLabel()
        BottomActionButtons(
            eventTitle,
            {
                // The event is logged before the click signal is sent, so it is recorded even if
                // handling the signal leaves the screen.
                adjustInfusionVM.trackScreenEvent(ScreenType.ADJUST_INFUSION_REMINDER, EventType.TAP_CONTINUE)
                // postValue delivers on the main thread later, so observers run only after this
                // handler has returned.
                adjustInfusionVM.timeClicked.postValue(Unit)
            },
            reminderDayLabel,
            {
                // This action logs TAP_DELETE but signals the date click, so the analytics event
                // and the signal name differ here.
                adjustInfusionVM.trackScreenEvent(ScreenType.ADJUST_INFUSION_REMINDER, EventType.TAP_DELETE)
                adjustInfusionVM.dateClicked.postValue(Unit)
            },
            continueEnabled,
            composeComponents
        )
    }
}
