package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.IconButton
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource

/**
 * Renders the reminder card body: a header row with the title and an arrow button, a row with the
 * alert label and dosing day, and a row with the time.
 */
internal class PlanSetUpCompletedPlanSetUpCompletedClosure1x1x2x1x1x9x1(
    private val composeComponents: ComposeComponents,
    private val viewModel: MedicationReminderVM,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val medicationReminder: () -> Unit
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        drawCardContent(p1, p2)
    }

    fun drawCardContent(composer: Composer, i: Int) {
        // Same skip rule as elsewhere: nothing changed and skipping is allowed, so the previous
        // content stays in place.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1968352981,
                    i,
                    -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanSetUpCompleted.kt:256)"
                )
            }
            // Outer column holding the three rows of the reminder card
            composer.startReplaceableGroup(-483455358)
            val modifier = Modifier
            val arrangement = Arrangement
            val verticalArrangement = arrangement.Top
            val alignment = Alignment
            val columnPolicy = columnMeasurePolicy(verticalArrangement, alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val materializer = materializerOf(modifier)
            // Layout nodes can only be emitted under a UI applier. Any other applier fails here
            // instead of later.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion the node is built from the constructor. On recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // The measure policy, density, layout direction and view configuration are written
            // through the updater, so the node picks up changes to them on recomposition.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(columnPolicy, companion.SetMeasurePolicy)
            updater.set(density, companion.SetDensity)
            updater.set(layoutDirection, companion.SetLayoutDirection)
            updater.set(viewConfiguration, companion.SetViewConfiguration)
            composer.enableReusing()
            materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScope = ColumnScopeInstance
            // Header row: reminder title with an arrow button
            val headerArrangement = arrangement.SpaceEvenly
            val headerAlignment = alignment.CenterVertically
            // Fills the parent's width and wraps height. The three rows use the same base sizing.
            val headerModifier = modifier.fillMaxWidth().wrapContentHeight()
            val headerEndPadding = ComposeSpacing.contentPadding()
            val headerTopPadding = ComposeSpacing.contentPadding()
            // The bottom padding is left defaulted (mask 8), so the title row sits directly on the
            // details row.
            val headerRowModifier = headerModifier.padding(start = ComposeSpacing.contentPadding(), top = headerTopPadding, end = headerEndPadding)
            composer.startReplaceableGroup(693286680)
            val headerPolicy = rowMeasurePolicy(headerArrangement, headerAlignment, composer, 54)
            composer.startReplaceableGroup(-1323940314)
            val headerDensity = composer.consume(LocalDensity)
            val headerLayoutDirection = composer.consume(LocalLayoutDirection)
            val headerViewConfiguration = composer.consume(LocalViewConfiguration)
            val headerConstructor = companion.Constructor
            val headerMaterializer = materializerOf(headerRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val headerUpdater = Updater<ComposeUiNode>(composer)
            headerUpdater.set(headerPolicy, companion.SetMeasurePolicy)
            headerUpdater.set(headerDensity, companion.SetDensity)
            headerUpdater.set(headerLayoutDirection, companion.SetLayoutDirection)
            headerUpdater.set(headerViewConfiguration, companion.SetViewConfiguration)
            composer.enableReusing()
            headerMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            val reminder = viewModel.getReminder()
            val caption = Typography.CAPTION1
            val secondaryColor = ColorSheet.BLACK_64
            val componentsFlags = ComposeComponents.defaultFlags
            // Shifts the caller's bits into the slot textViewCompose reads for its own parameters.
            // For example, dirty 0x10 becomes 0x10000000.
            val dirtyFlags = dirty shl 24 and 0x70000000
            // The 0xd80000 bits mark the style and colour arguments as static for each text call.
            composeComponents.textViewCompose(reminder, null, 0, 0, null, null, caption, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            // The arrow bitmap is looked up by resource name and module. If the lookup yields
            // null, the card is shown without the button.
            val arrowIcon = composeBinding.getIconBitmap(
                stringResource(R.string.arrow_right, composer, 0),
                stringResource(R.string.module_global, composer, 0)
            )
            // The button is wrapped in its own group so that its presence or absence does not
            // shift the slots of the following rows.
            composer.startReplaceableGroup(1961714311)
            if (arrowIcon != null) {
                IconButton(
                    medicationReminder,
                    null,
                    false,
                    null,
                    composableLambda(
                        composer, -1716094470, true,
                        PlanSetUpCompletedArrowIcon(
                            arrowIcon,
                            composeBinding
                        )
                    ),
                    composer,
                    dirty shr 12 and 0xe or 0x6000,
                    14
                )
            }
            // These closing calls end the conditional group, the row content, the node, and the
            // two row-setup groups, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Second row: alert label and dosing day
            val detailsModifier = modifier.fillMaxWidth().wrapContentHeight()
            val detailsTopPadding = ComposeSpacing.rowVerticalPadding()
            val detailsBottomPadding = ComposeSpacing.rowVerticalPadding()
            val detailsRowModifier = detailsModifier.padding(start = ComposeSpacing.contentPadding(), top = detailsTopPadding, end = ComposeSpacing.contentPadding(), bottom = detailsBottomPadding)
            val detailsArrangement = arrangement.SpaceEvenly
            composer.startReplaceableGroup(693286680)
            // Children are aligned vertically by alignment.Top. Unlike the header, no flags beyond
            // the arrangement are passed.
            val detailsPolicy = rowMeasurePolicy(detailsArrangement, alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val detailsDensity = composer.consume(LocalDensity)
            val detailsLayoutDirection = composer.consume(LocalLayoutDirection)
            val detailsViewConfiguration = composer.consume(LocalViewConfiguration)
            val detailsConstructor = companion.Constructor
            val detailsMaterializer = materializerOf(detailsRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(detailsConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val detailsUpdater = Updater<ComposeUiNode>(composer)
            detailsUpdater.set(detailsPolicy, companion.SetMeasurePolicy)
            detailsUpdater.set(detailsDensity, companion.SetDensity)
            detailsUpdater.set(detailsLayoutDirection, companion.SetLayoutDirection)
            detailsUpdater.set(detailsViewConfiguration, companion.SetViewConfiguration)
            composer.enableReusing()
            detailsMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The alert label and dosing day are read once per composition, so a change to them
            // shows only after something else recomposes the card.
            val alertOn = viewModel.getAlertOn()
            val body = Typography.BODY
            composeComponents.textViewCompose(alertOn, null, 0, 0, null, null, body, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            val dosingDay = viewModel.getDosingDay()
            val primaryColor = ColorSheet.BLACK
            composeComponents.textViewCompose(dosingDay, null, 0, 0, null, null, body, primaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Third row: time label and the observed reminder time
            val timeArrangement = arrangement.SpaceEvenly
            val timeModifier = modifier.fillMaxWidth().wrapContentHeight()
            val timeBottomPadding = ComposeSpacing.contentPadding()
            // The top padding is left defaulted (mask 2), so this row relies on the details row's
            // bottom padding for separation.
            val timeRowModifier = timeModifier.padding(start = ComposeSpacing.contentPadding(), end = ComposeSpacing.contentPadding(), bottom = timeBottomPadding)
            composer.startReplaceableGroup(693286680)
            val timePolicy = rowMeasurePolicy(timeArrangement, alignment.Top, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val timeDensity = composer.consume(LocalDensity)
            val timeLayoutDirection = composer.consume(LocalLayoutDirection)
            val timeViewConfiguration = composer.consume(LocalViewConfiguration)
            val timeConstructor = companion.Constructor
            val timeMaterializer = materializerOf(timeRowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(timeConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val timeUpdater = Updater<ComposeUiNode>(composer)
            timeUpdater.set(timePolicy, companion.SetMeasurePolicy)
            timeUpdater.set(timeDensity, companion.SetDensity)
            timeUpdater.set(timeLayoutDirection, companion.SetLayoutDirection)
            timeUpdater.set(timeViewConfiguration, companion.SetViewConfiguration)
            composer.enableReusing()
            timeMaterializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composeComponents.textViewCompose(viewModel.getTime(), null, 0, 0, null, null, body, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            composeComponents.textViewCompose(
                observeAsState(viewModel.getReminderTime(), composer, 8).value,
                modifier,
                0,
                0,
                null,
                null,
                body,
                primaryColor,
                null,
                composer,
                0xd80030 or (componentsFlags shl 27) or dirtyFlags,
                316
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Closes the outer column and its setup groups, which balances the first x calls of
            // this method.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
