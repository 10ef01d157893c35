package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.db.entity.UserEventsInfusionSchedule
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.SwitchPhaseCardLayout
import com.priveren.vc.samd.enums.MedicationPhase

/**
 * Builds the top-level LazyListScope content for the Adjust Infusion Plan screen.
 *
 * Rules:
 * - When schedules exist, render one item per schedule.
 * - When no schedules exist, render a placeholder item instead.
 * - Always render the action button, divider and phase-switch card, followed by a trailing item.
 */
internal class AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1(
    private val adjustInfusionList: State<List<UserEventsInfusionSchedule>?>,
    private val activity: AdjustInfusionsActivity
) : (LazyListScope) -> Unit {

    /**
     * Invoked by LazyColumn to populate the scope with list items.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {

        /** Render schedule items when schedules are present. */
        adjustInfusionList.value?.takeIf { it.isNotEmpty() }?.let { safeList ->
            items(safeList) { schedule ->
                activity.renderSchedule(schedule)
                // Each schedule row carries its own trailing spacer, so the gap also follows the
                // last schedule, before the action button item.
                Spacer(Modifier.padding(ComposeSpacing.itemSpacing()))
            }
        }
            /** Render placeholder item when list is null or empty. */
            ?: item(content = AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1x2(activity))

        /** Render action button, divider and phase-switch card. */
        item {
            // The button, divider and phase card share one lazy item, so they are always composed
            // and scrolled together as a single block.
            activity.composeComponents.buttonWithIconText(
                clickAction = AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1x3x1(activity),
                modifier = Modifier.fillMaxWidth(),
                image = activity.getString(R.string.circumscribedPlus),
                contentDescriptionId = activity.getString(R.string.module_global),
                buttonText = activity.viewModel.planTitle(),
                imagePlaceHolder = "",
                backgroundColorToken = ColorSheet.WHITE,
                borderColorToken = ColorSheet.PRIMARY_DEFAULT,
                textColorToken = ColorSheet.PRIMARY_DEFAULT,
                textSize = Weight.NORMAL,
                textStyle = Typography.BODY
            )

            // The section spacing appears on both sides of the divider, keeping the gaps above and
            // below it equal.
            Spacer(modifier = Modifier.padding(ComposeSpacing.sectionSpacing()))

            activity.composeComponents.divider(
                token = ColorSheet.BLACK_20,
                thickness = ComposeSpacing.dividerHeight(),
                modifier = Modifier
                    .padding(horizontal = ComposeSpacing.horizontalPadding())
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.padding(ComposeSpacing.sectionSpacing()))

            // On click, the phase is set to infusion first, then the pending selected event is
            // handled only if its second value is non-null, then edit success runs; reordering may
            // handle the event under the old phase.
            activity.composeComponents.SwitchPhaseCardLayout(
                activity.composeBinding,
                title = activity.viewModel.switchTitle(),
                subTitle = activity.viewModel.switchSubtitle(),
                caption = activity.viewModel.switchCaption(),
                onClickAction = {
                    activity.viewModel.setPhase(MedicationPhase.INFUSION_PHASE)
                    activity.selectedEvent.second?.let { activity.handleEvent(activity.eventKey, it) }
                    activity.onEditSuccess()

                }
            )
        }

        /** Trailing item. */
        item {
            // This item comes after the phase card, so it always renders last, whether or not
            // schedules exist.
            AdjustInfusionContentItem()
        }
    }
}
