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
import com.priveren.vc.common.ui.compose.component.bottomActionButtons
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.compose.ComposeComponents

internal class EditInfusionReminderScreenEditInfusionReminderScreenClosure1x1x1x1x3(
    private val adjustInfusionVM: AdjustInfusionVM,
    private val composeComponents: ComposeComponents
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Spacer of section padding separating the list content from the bottom buttons.
        Spacer(Modifier.padding(ComposeSpacing.sectionPadding()))
        val continueEnabledState =
            adjustInfusionVM.getContinueEnabled().distinctUntilChanged().observeAsState()
        val eventTitle = adjustInfusionVM.eventTitle
        val continueEnabled = continueEnabledState.value
        val reminderDayLabel = adjustInfusionVM.getReminderDayLabel()
        bottomActionButtons(
            eventTitle,
            {
                // The event is logged before the click signal is sent, so it is recorded even if
                // handling the signal leaves the screen.
                adjustInfusionVM.logAnalyticsEvent(ScreenType.ADJUST_INFUSION_REMINDER, EventType.TAP_CONTINUE)
                adjustInfusionVM.getTimeClicked().postValue(Unit)
            },
            reminderDayLabel,
            {
                // This action logs TAP_DELETE but signals the date click, so the analytics event
                // and the signal name differ here.
                adjustInfusionVM.logAnalyticsEvent(ScreenType.ADJUST_INFUSION_REMINDER, EventType.TAP_DELETE)
                adjustInfusionVM.getDateClicked().postValue(Unit)
            },
            continueEnabled,
            composeComponents
        )
    }
}
