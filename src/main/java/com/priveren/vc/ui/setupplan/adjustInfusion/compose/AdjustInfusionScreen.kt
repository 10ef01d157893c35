/*
 * Renders the adjust-infusion list as one lazy column driven by AdjustInfusionVM. It shows a
 * centred title, then one clickable block per infusion schedule (an edit caption and the localised
 * event date), or a single centred text when the observed list is empty or not yet delivered.
 * After that come the add-new button, a divider, the switch-phase card and a final item. A row tap
 * passes its schedule to onScheduleClick; the button and the card call their callbacks directly.
 * The schedule list is LiveData fetched once per view model and observed as Compose state, so each
 * new list recomposes the column.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.layouts.AppLocales
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SwitchPhaseCardLayout
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM
import com.priveren.vc.ui.setupplan.adjustInfusion.ComposableSingletonsAdjustInfusionsActivityKt
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The adjust-infusion screen: the planned infusions from today on (a tap opens [onScheduleClick]), the
 * empty-state text when there are none, the add-new button ([onAddNewClick]) and the card that switches to
 * the injection phase ([onSwitchPhaseClick]), and a spacer below.
 */
@Composable
fun AdjustInfusionScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    adjustInfusionVM: AdjustInfusionVM,
    onScheduleClick: (UserEventsInfusionSchedule) -> Unit,
    onAddNewClick: () -> Unit,
    onSwitchPhaseClick: () -> Unit,
) {
    // Keyed on the view model, so getInfusionSchedules is not called again on recomposition; the
    // observed state holds null until the LiveData has a value.
    val schedules = remember(adjustInfusionVM) { adjustInfusionVM.getInfusionSchedules() }.observeAsState()
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The title is a list item, so it scrolls away with the rows instead of staying fixed.
        item {
            composeComponents.textViewCompose(
                text = adjustInfusionVM.getInfusionName(),
                modifier = Modifier.fillMaxWidth().padding(horizontal = ComposeSpacing.horizontalPadding()),
                textAlign = TextAlign.Center,
                weight = Weight.LIGHT,
                typography = Typography.TITLE1,
                color = ColorSheet.BLACK
            )
            Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
        }
        // orEmpty turns a not-yet-delivered null into an empty list; for example, null becomes an
        // empty list and the empty-state text shows until schedules arrive.
        val list = schedules.value.orEmpty()
        if (list.isNotEmpty()) {
            // In each row, clickable comes before padding in the modifier chain, so the tap area
            // includes the horizontal padding. Rows carry no key and are identified by position.
            items(list) { schedule ->
                Column(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .clickable { onScheduleClick(schedule) }
                        .padding(horizontal = ComposeSpacing.horizontalPadding()),
                ) {
                    // Every row repeats the same edit caption from the view model above its own
                    // date.
                    composeComponents.textViewCompose(
                        text = adjustInfusionVM.getEditTitle(),
                        modifier = Modifier.fillMaxWidth(),
                        weight = Weight.NORMAL,
                        typography = Typography.CAPTION1,
                        color = ColorSheet.BLACK_64
                    )
                    // A missing event value or date yields an empty string; otherwise the millis
                    // are formatted with the view model's date format in the app locale.
                    composeComponents.textViewCompose(
                        text = schedule.eventValue?.eventDate?.let {
                            DateUtils.formatMillisLocalized(it, adjustInfusionVM.getDateFormat(), AppLocales.LOCALE)
                        }.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        weight = Weight.NORMAL,
                        typography = Typography.BODY,
                        color = ColorSheet.BLACK
                    )
                }
                // The spacer sits outside the clickable column, so the gap between rows does not
                // respond to taps.
                Spacer(Modifier.padding(ComposeSpacing.itemSpacing()))
            }
        } else {
            // Also shown before the first value arrives, because null counts as empty.
            item {
                composeComponents.textViewCompose(
                    text = adjustInfusionVM.getDeleteText(),
                    modifier = Modifier.fillMaxWidth().padding(ComposeSpacing.standardPadding),
                    textAlign = TextAlign.Center,
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK_64
                )
            }
        }
        // Always emitted, whatever the list holds, so add-new and switch-phase stay reachable when
        // there are no infusions.
        item {
            composeComponents.buttonWithIconText(
                onClick = onAddNewClick,
                text = adjustInfusionVM.getConfirmText(),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
            composeComponents.divider(
                color = ColorSheet.BLACK_20,
                thickness = ComposeSpacing.dividerHeight(),
                modifier = Modifier.padding(horizontal = ComposeSpacing.horizontalPadding()).fillMaxWidth()
            )
            Spacer(Modifier.padding(ComposeSpacing.sectionSpacing()))
            SwitchPhaseCardLayout(
                composeComponents,
                composeBinding,
                title = adjustInfusionVM.getInjectionPhaseText(),
                subTitle = adjustInfusionVM.getInjectionPhaseLabel(),
                buttonText = adjustInfusionVM.getReminderHint(),
                onButtonClick = onSwitchPhaseClick,
            )
        }
        // The last item takes a prebuilt composable value from
        // ComposableSingletonsAdjustInfusionsActivityKt, so no new content lambda is created on
        // recomposition.
        item(content = ComposableSingletonsAdjustInfusionsActivityKt.adjustInfusionItemContent)
    }
}
