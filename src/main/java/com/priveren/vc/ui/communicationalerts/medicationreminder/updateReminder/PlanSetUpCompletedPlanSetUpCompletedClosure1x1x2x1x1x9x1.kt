/*
 * Fills the completed-plan reminder card. drawCardContent lays out a column of three rows of
 * textViewCompose calls fed from MedicationReminderVM, plus an arrow IconButton in the first row
 * when a bitmap is found. invoke forwards to drawCardContent, so an instance works as a (Composer,
 * Int) -> Unit function. Every child call gets flags derived from the dirty constructor value and
 * ComposeComponents.defaultFlags. Only the LiveData from getReminderTime is observed for changes;
 * the other getters are read once per pass.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.livedata.LiveDataAdapterKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

import res.StringResources_androidKt

/**
 * The constructor values are kept for every pass. viewModel supplies all the text, and
 * medicationReminder becomes the arrow button's click callback. dirty is only read through bit
 * shifts into the flag arguments of the child calls.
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
        // This is the same test as in PlanSetUpCompletedArrowIcon. With i = 2 or 6 the mask gives
        // 2, and if composer.i() is also true the composer.H() branch runs and no view-model
        // getter is called in this pass.
        if ((i and 0xb) == 2 && composer.i()) {
            composer.H()
        } else {
            // The trace start here and the trace end at the bottom of this branch are each guarded
            // by isTraceInProgress, so neither runs when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1968352981,
                    i,
                    -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanSetUpCompleted.kt:256)"
                )
            }
            // Outer column holding the three rows of the reminder card
            composer.x(-483455358)
            // modifier is the shared base. Each row builds its own chain from it, and the final
            // reminder-time text receives it directly as its second argument.
            val modifier = Modifier.f
            val arrangement = Arrangement.a
            val verticalArrangement = arrangement.g()
            val alignment = Alignment.a
            // Rows are emitted into this column in code order (header, details, time), so moving a
            // block moves its row on screen.
            val columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.j(), composer, 0)
            // Each layout block repeats the same steps. It reads three values through composer.n
            // and builds a materializer from its modifier. Then Updater.c stores the measure
            // policy and those three values against companion.d(), b(), c() and f(). A new row
            // should follow this same order.
            composer.x(-1323940314)
            val density = composer.n(CompositionLocalsKt.e())
            val layoutDirection = composer.n(CompositionLocalsKt.j())
            val viewConfiguration = composer.n(CompositionLocalsKt.n())
            val companion = ComposeUiNode.i
            val constructor = companion.a()
            val materializer = LayoutKt.materializerOf(modifier)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.D()
            if (composer.f()) {
                composer.G(constructor)
            } else {
                composer.p()
            }
            composer.E()
            val updater = Updater.a(composer)
            Updater.c(updater, columnPolicy, companion.d())
            Updater.c(updater, density, companion.b())
            Updater.c(updater, layoutDirection, companion.c())
            Updater.c(updater, viewConfiguration, companion.f())
            composer.c()
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val columnScope = ColumnScopeInstance.a
            // Header row: reminder title with an arrow button
            val headerArrangement = arrangement.e()
            val headerAlignment = alignment.h()
            // All three rows derive their base modifier from modifier by the same SizeKt.n then
            // SizeKt.B chain; they differ only in the padding call that follows.
            val headerModifier = SizeKt.B(SizeKt.n(modifier, 0.0f, 1, null), null, false, 3, null)
            val headerEndPadding = ComposeSpacing.contentPadding()
            val headerTopPadding = ComposeSpacing.contentPadding()
            // The header passes contentPadding three times and 0.0f fourth. The time row below
            // puts 0.0f second instead, and the details row uses rowVerticalPadding for its second
            // and fourth values.
            val headerRowModifier = PaddingKt.o(headerModifier, ComposeSpacing.contentPadding(), headerTopPadding, headerEndPadding, 0.0f, 8, null)
            composer.x(693286680)
            // Only the header row uses alignment.h() and passes 54; the other two rows use
            // alignment.k() and pass 6.
            val headerPolicy = RowKt.rowMeasurePolicy(headerArrangement, headerAlignment, composer, 54)
            composer.x(-1323940314)
            val headerDensity = composer.n(CompositionLocalsKt.e())
            val headerLayoutDirection = composer.n(CompositionLocalsKt.j())
            val headerViewConfiguration = composer.n(CompositionLocalsKt.n())
            val headerConstructor = companion.a()
            val headerMaterializer = LayoutKt.materializerOf(headerRowModifier)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.D()
            if (composer.f()) {
                composer.G(headerConstructor)
            } else {
                composer.p()
            }
            composer.E()
            val headerUpdater = Updater.a(composer)
            Updater.c(headerUpdater, headerPolicy, companion.d())
            Updater.c(headerUpdater, headerDensity, companion.b())
            Updater.c(headerUpdater, headerLayoutDirection, companion.c())
            Updater.c(headerUpdater, headerViewConfiguration, companion.f())
            composer.c()
            headerMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val rowScope = RowScopeInstance.a
            // The reminder text, like the alert label, dosing day and time label, is a plain
            // getter call. It is read once per pass and changes on screen only when this lambda
            // runs again.
            val reminder = viewModel.getReminder()
            val caption = Typography.CAPTION1
            val secondaryColor = ColorSheet.BLACK_64
            val componentsFlags = ComposeComponents.defaultFlags
            // dirtyFlags moves bits 4 to 6 of dirty up to bits 28 to 30 and drops the rest. For
            // example, dirty = 0x10 gives 0x10000000, and dirty = 0x80 gives 0.
            val dirtyFlags = dirty shl 24 and 0x70000000
            // Each textViewCompose call ORs at least these pieces: defaultFlags shifted so its bit
            // 0 lands on bit 27, the fixed 0xd80000, and dirtyFlags. With defaultFlags = 1 and
            // dirty = 0x10 the result is 0x18d80000.
            composeComponents.textViewCompose(reminder, null, 0, 0, null, null, caption, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            // The bitmap is looked up with the two resolved string resources, so the lookup
            // arguments follow the current resource configuration.
            val arrowIcon = composeBinding.getIconBitmap(
                StringResources_androidKt.stringResource(R.string.arrow_right, composer, 0),
                StringResources_androidKt.stringResource(R.string.module_global, composer, 0)
            )
            composer.x(1961714311)
            // When getIconBitmap returns null, no IconButton is emitted and the header holds only
            // the reminder text.
            if (arrowIcon != null) {
                // medicationReminder is the button's onClick. The content is a
                // PlanSetUpCompletedArrowIcon built anew each pass around the current bitmap. The
                // flags move bits 13 to 15 of dirty down to bits 1 to 3 and add 0x6000: dirty =
                // 0x6000 gives 0x6006, and dirty = 0x1000 gives 0x6000.
                IconButtonKt.IconButton(
                    medicationReminder,
                    null,
                    false,
                    null,
                    ComposableLambdaKt.composableLambda(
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
            // The header's four composer.x calls are matched here by four composer.O calls, with
            // composer.r in third place. The details, time and outer blocks each open with three x
            // calls and close with three O calls, with r in second place.
            composer.O()
            composer.O()
            composer.r()
            composer.O()
            composer.O()
            // Second row: alert label and dosing day
            val detailsModifier = SizeKt.B(SizeKt.n(modifier, 0.0f, 1, null), null, false, 3, null)
            val detailsTopPadding = ComposeSpacing.rowVerticalPadding()
            val detailsBottomPadding = ComposeSpacing.rowVerticalPadding()
            val detailsRowModifier = PaddingKt.n(detailsModifier, ComposeSpacing.contentPadding(), detailsTopPadding, ComposeSpacing.contentPadding(), detailsBottomPadding)
            val detailsArrangement = arrangement.e()
            composer.x(693286680)
            val detailsPolicy = RowKt.rowMeasurePolicy(detailsArrangement, alignment.k(), composer, 6)
            composer.x(-1323940314)
            val detailsDensity = composer.n(CompositionLocalsKt.e())
            val detailsLayoutDirection = composer.n(CompositionLocalsKt.j())
            val detailsViewConfiguration = composer.n(CompositionLocalsKt.n())
            val detailsConstructor = companion.a()
            val detailsMaterializer = LayoutKt.materializerOf(detailsRowModifier)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.D()
            if (composer.f()) {
                composer.G(detailsConstructor)
            } else {
                composer.p()
            }
            composer.E()
            val detailsUpdater = Updater.a(composer)
            Updater.c(detailsUpdater, detailsPolicy, companion.d())
            Updater.c(detailsUpdater, detailsDensity, companion.b())
            Updater.c(detailsUpdater, detailsLayoutDirection, companion.c())
            Updater.c(detailsUpdater, detailsViewConfiguration, companion.f())
            composer.c()
            detailsMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            // The alert label and dosing day share BODY but differ in color: BLACK_64 for the
            // label and BLACK for the value, the same pairing the time row uses.
            val alertOn = viewModel.getAlertOn()
            val body = Typography.BODY
            composeComponents.textViewCompose(alertOn, null, 0, 0, null, null, body, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            val dosingDay = viewModel.getDosingDay()
            val primaryColor = ColorSheet.BLACK
            composeComponents.textViewCompose(dosingDay, null, 0, 0, null, null, body, primaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            composer.O()
            composer.r()
            composer.O()
            composer.O()
            // Third row: time label and the observed reminder time
            val timeArrangement = arrangement.e()
            val timeModifier = SizeKt.B(SizeKt.n(modifier, 0.0f, 1, null), null, false, 3, null)
            val timeBottomPadding = ComposeSpacing.contentPadding()
            val timeRowModifier = PaddingKt.o(timeModifier, ComposeSpacing.contentPadding(), 0.0f, ComposeSpacing.contentPadding(), timeBottomPadding, 2, null)
            composer.x(693286680)
            val timePolicy = RowKt.rowMeasurePolicy(timeArrangement, alignment.k(), composer, 6)
            composer.x(-1323940314)
            val timeDensity = composer.n(CompositionLocalsKt.e())
            val timeLayoutDirection = composer.n(CompositionLocalsKt.j())
            val timeViewConfiguration = composer.n(CompositionLocalsKt.n())
            val timeConstructor = companion.a()
            val timeMaterializer = LayoutKt.materializerOf(timeRowModifier)
            if (composer.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.D()
            if (composer.f()) {
                composer.G(timeConstructor)
            } else {
                composer.p()
            }
            composer.E()
            val timeUpdater = Updater.a(composer)
            Updater.c(timeUpdater, timePolicy, companion.d())
            Updater.c(timeUpdater, timeDensity, companion.b())
            Updater.c(timeUpdater, timeLayoutDirection, companion.c())
            Updater.c(timeUpdater, timeViewConfiguration, companion.f())
            composer.c()
            timeMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            composeComponents.textViewCompose(viewModel.getTime(), null, 0, 0, null, null, body, secondaryColor, null, composer, (componentsFlags shl 27) or 0xd80000 or dirtyFlags, 318)
            // Only the reminder time is observed. observeAsState subscribes to the LiveData while
            // this call stays in the composition, so a new value triggers recomposition, and the
            // value is null while the LiveData holds none. This is also the only text call given
            // modifier, with 0x30 added to its flags and 316 in place of 318.
            composeComponents.textViewCompose(
                LiveDataAdapterKt.observeAsState(viewModel.getReminderTime(), composer, 8).value,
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
            composer.O()
            composer.r()
            composer.O()
            composer.O()
            composer.O()
            composer.r()
            composer.O()
            composer.O()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
