/*
 * Composes one row of the saved logbook report list from a SavedLogbookReportItem, with a text
 * column on the start side and a status icon box aligned at the end. The column shows a status
 * label, the date range and the formatted creation date, each drawn through
 * ComposeComponents.textViewCompose. The label is dropped when the report is ready and already
 * viewed. Status text and icon come from the activity's base view model, and the created date
 * comes from its view model. An ERROR status switches both the label color and the icon tint to
 * the danger color. Each layout opens nested replaceable groups around a node, and these must be
 * closed in reverse order before the trace ends.
 */
package com.priveren.vc.ui.logbookreport

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.core.graphics.drawable.toBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.HcpReportStatus
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import reportcard.SavedLogbookReportItem

/**
 * The fields are captured from the enclosing SavedReportListRow call. dirty is used only as bits
 * shifted left by 24 and masked with 0x70000000 into each textViewCompose flag argument.
 */
@Suppress("kotlin:S100", "LongMethod", "CyclomaticComplexMethod")
internal class LogbookReportActivitySavedReportListRowClosure1x2(
    private val item: SavedLogbookReportItem,
    private val activity: LogbookReportActivity,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the composer is skipping and the changed bits permit a skip. In
        // that case skipToGroupEnd keeps what was composed before.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    643609320,
                    changed,
                    -1,
                    "com.priveren.vc.ui.logbookreport.LogbookReportActivity.SavedReportListRow.<anonymous>.<anonymous> (LogbookReportActivity.kt:468)"
                )
            }
            val arrangement = Arrangement
            val horizontalArrangement = arrangement.e()
            val modifier = Modifier
            val rowBaseModifier = SizeKt.B(SizeKt.n(modifier, 0.0f, 1, null), null, false, 3, null)
            // The horizontal padding reuses the VERTICAL_INSET spacing, which is the same amount
            // the column uses vertically when the status label is shown.
            val rowModifier = rowBaseModifier.padding(horizontal = ComposeSpacing.VERTICAL_INSET)

            // Row: text column on the start side, status icon box on the end side
            composer.startReplaceableGroup(693286680)
            val alignment = Alignment
            // The row's measure policy is built from the arrangement and vertical alignment chosen
            // above, inside the composition.
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.k(), composer, 6)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals
            // and written into the node below through the updater. The updater sets each value on
            // insert and again whenever it differs from the last one.
            val rowDensity = composer.consume(CompositionLocalsKt.getLocalDensity())
            val rowLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val rowViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val node = ComposeUiNode.Companion
            val rowConstructor = node.Constructor
            val rowMaterializer = LayoutKt.materializerOf(rowModifier)

            // Emitting a UI node requires the expected applier kind, so the check fails before any
            // node is touched.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from the constructor. On recomposition
            // the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val rowUpdater = Updater<ComposeUiNode>(composer)
            rowUpdater.set(rowMeasurePolicy, node.SetMeasurePolicy)
            rowUpdater.set(rowDensity, node.SetDensity)
            rowUpdater.set(rowLayoutDirection, node.SetLayoutDirection)
            rowUpdater.set(rowViewConfiguration, node.SetViewConfiguration)
            composer.enableReusing()
            // The row modifier is materialized onto the node before the row's children are emitted
            // inside the next group.
            rowMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            val isViewed = item.isViewed
            // isViewed is compared with == true, so a null counts as not viewed. Only a viewed
            // item whose status is READY switches to the compact layout.
            val isViewedAndReady = isViewed == true && item.status == HcpReportStatus.READY

            val verticalArrangement = arrangement.g()
            val horizontalAlignment = alignment.j()
            // Example: a viewed READY item gets ATTACHMENT_REMOVE_MARGIN vertical padding and no
            // status label. A viewed ERROR item, or an unviewed READY one, keeps VERTICAL_INSET
            // and the label.
            val columnModifier = SizeKt.D(modifier, null, false, 3, null).padding(
                vertical = if (isViewedAndReady) {
                    ComposeSpacing.ATTACHMENT_REMOVE_MARGIN
                } else {
                    ComposeSpacing.VERTICAL_INSET
                }
            )
            composer.startReplaceableGroup(-483455358)
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                verticalArrangement,
                horizontalAlignment,
                composer,
                54
            )
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(CompositionLocalsKt.getLocalDensity())
            val columnLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val columnViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val columnConstructor = node.Constructor
            val columnMaterializer = LayoutKt.materializerOf(columnModifier)

            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater<ComposeUiNode>(composer)
            columnUpdater.set(columnMeasurePolicy, node.SetMeasurePolicy)
            columnUpdater.set(columnDensity, node.SetDensity)
            columnUpdater.set(columnLayoutDirection, node.SetLayoutDirection)
            columnUpdater.set(columnViewConfiguration, node.SetViewConfiguration)
            composer.enableReusing()
            columnMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScope = ColumnScopeInstance
            // The optional label sits in its own replaceable group, so showing or hiding it does
            // not shift the slots of the texts that follow.
            composer.startReplaceableGroup(1309028062)
            // The status label is hidden once a ready report has been viewed
            if (!isViewedAndReady) {
                val statusText = activity.baseViewModelOf().reportStatusText(item.status)
                // An ERROR status gets the danger color and every other status gets the primary
                // color, for example a READY label that is not yet viewed is drawn in
                // PRIMARY_DEFAULT.
                val color =
                    if (item.status == HcpReportStatus.ERROR) ColorSheet.TYPE_ERROR_DANGER else ColorSheet.PRIMARY_DEFAULT
                // The flags combine defaultFlags shifted left by 27, a fixed mask and the dirty
                // bits. The final 284 is passed unchanged to every text call in this row.
                composeComponents.textViewCompose(
                    statusText,
                    SizeKt.F(modifier, null, false, 3, null).padding(bottom = ComposeSpacing.TEXT_SPACING),
                    0,
                    0,
                    null,
                    Weight.NORMAL,
                    Typography.CALLOUT,
                    color,
                    null,
                    composer,
                    (ComposeComponents.defaultFlags shl 27) or 0x1b0000 or ((dirty shl 24) and 0x70000000),
                    284
                )
            }
            composer.endReplaceableGroup()
            val dateRange = item.dateRange
            val dateRangeModifier =
                SizeKt.F(modifier, null, false, 3, null).padding(bottom = ComposeSpacing.TEXT_SPACING)
            // These flag parts are shared by the date range and created date calls. The status
            // label computes the same values inline.
            val stableFlags = ComposeComponents.defaultFlags
            val dirtyFlags = (dirty shl 24) and 0x70000000
            // The date range is always shown in BODY style and black, whatever the status.
            composeComponents.textViewCompose(
                dateRange,
                dateRangeModifier,
                0,
                0,
                null,
                Weight.NORMAL,
                Typography.BODY,
                ColorSheet.BLACK,
                null,
                composer,
                (stableFlags shl 27) or 0xdb0000 or dirtyFlags,
                284
            )
            // The created date is formatted by the activity's view model, not by the base view
            // model that supplies the status text and icon.
            val createdDateText = activity.viewModelOf().formatCreatedDate(item.createdDateText)
            composeComponents.textViewCompose(
                createdDateText,
                SizeKt.F(modifier, null, false, 3, null),
                0,
                0,
                null,
                Weight.NORMAL,
                Typography.CALLOUT,
                ColorSheet.BLACK_64,
                null,
                composer,
                0xdb0030 or (stableFlags shl 27) or dirtyFlags,
                284
            )
            // These calls close the column in reverse of opening order: its content group, its
            // node, then the two groups opened before the node. Any mismatch would leave the
            // composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // align is a RowScope member, so the box modifier is built with the row's scope as
            // receiver.
            val boxModifier = with(rowScope) {
                SizeKt.j(SizeKt.F(modifier, null, false, 3, null), 0.0f, 1, null).align(alignment.h())
            }
            composer.startReplaceableGroup(733328855)
            // Passing false means the box does not hand its minimum constraints down to its child.
            val boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.n(), false, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val boxDensity = composer.consume(CompositionLocalsKt.getLocalDensity())
            val boxLayoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection())
            val boxViewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration())
            val boxConstructor = node.Constructor
            val boxMaterializer = LayoutKt.materializerOf(boxModifier)

            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val boxUpdater = Updater<ComposeUiNode>(composer)
            boxUpdater.set(boxMeasurePolicy, node.SetMeasurePolicy)
            boxUpdater.set(boxDensity, node.SetDensity)
            boxUpdater.set(boxLayoutDirection, node.SetLayoutDirection)
            boxUpdater.set(boxViewConfiguration, node.SetViewConfiguration)
            composer.enableReusing()
            boxMaterializer.invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val boxScope = BoxScopeInstance
            // The icon is nullable. A status with no icon leaves the box empty, but the box node
            // is still emitted.
            val statusIcon: Drawable? = activity.baseViewModelOf().reportStatusIcon(item.status)
            composer.startReplaceableGroup(314260374)
            // The icon sits in its own group, so it can appear or disappear without disturbing the
            // slots that come after it.
            if (statusIcon != null) {
                // The tint follows the same rule as the label color, danger for ERROR and primary
                // otherwise, converted to a Compose color through composeBinding.
                val tint =
                    if (item.status == HcpReportStatus.ERROR) {
                        composeBinding.toComposeColor(ColorSheet.TYPE_ERROR_DANGER)
                    } else {
                        composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    }

                // Each time composition reaches this call, the drawable is rasterized to a bitmap
                // and wrapped as an ImageBitmap. Its content description is the view-report
                // accessibility string.
                IconKt.Icon(
                    statusIcon.toBitmap().asImageBitmap(),
                    StringResources_androidKt.stringResource(
                        R.string.accessibility_view_report,
                        composer,
                        0
                    ),
                    null,
                    tint,
                    composer,
                    8,
                    4
                )
            }
            // These calls close, in reverse order, the icon group, the box content group, the box
            // node and its two groups, then the row content group, the row node and its two
            // groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
