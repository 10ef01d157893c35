/*
 * Composes one lazy-list item that shows activity.viewModel.title inside a column layout node
 * built by hand with the composer's low-level calls. It opens groups, creates or reuses the node,
 * writes the measure policy and environment values into it, applies the modifier, emits the title
 * Text, and then closes everything in reverse order. The whole item is skipped through
 * skipToGroupEnd when the changed mask and composer.skipping allow it.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.style.h_2
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

internal class AdjustInfusionsActivityAdjustInfusionPlanContainerClosure1x1x2(
    private val activity: AdjustInfusionsActivity
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -438473332,
                    changed,
                    -1,
                    "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionPlanContainer.<anonymous>.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:310)"
                )

            // The outer modifier wraps SizeKt calls in PaddingKt.m, which adds
            // ComposeSpacing.standardPadding around the column.
            val modifier =
                PaddingKt.m(SizeKt.B(SizeKt.n(Modifier, 0.0f, 1, null), null, false, 3, null), 0.0f, ComposeSpacing.standardPadding, 1, null)
            val verticalArrangement = Arrangement.a.g()

            val horizontalAlignment = Alignment.a.f()

            // Column layout holding the plan title
            composer.startReplaceableGroup(-483455358)
            // The column's measure policy is built from the arrangement and alignment above and is
            // stored on the node through SetMeasurePolicy.
            val measurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
            composer.startReplaceableGroup(-1323940314)
            // These three values are read from composition locals and written to the node below
            // through SetDensity, SetLayoutDirection and SetViewConfiguration.
            val density = composer.consume(CompositionLocalsKt.e())
            val layoutDirection = composer.consume(CompositionLocalsKt.j())
            val viewConfiguration = composer.consume(CompositionLocalsKt.n())
            val factory = ComposeUiNode.Constructor
            val content = LayoutKt.b(modifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.e_2.c()
            }
            composer.startReusableNode()
            // On first composition the node is created from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Reusing is switched off while the updater writes node properties and is switched
            // back on right after.
            composer.disableReusing()
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.c(updater, density, ComposeUiNode.SetDensity)
            Updater.c(updater, layoutDirection, ComposeUiNode.SetLayoutDirection)
            Updater.c(updater, viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // Invokes the modifier-derived content with a SkippableUpdater over the composer
            // before any child is emitted.
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)

            activity.viewModel.title.let {
                // The title is passed as is, with light weight, body typography and the BLACK_64
                // colour; the flags argument combines ComposeComponents.defaultFlags shifted left
                // by 27 with fixed bits.
                activity.components.Text(
                    it,
                    PaddingKt.m(
                        Modifier,
                        ComposeSpacing.standardPadding,
                        0.0f,
                        2, null
                    ), 0, 0,
                    h_2.g(h_2.b.a()),
                    Weight.LIGHT,
                    Typography.BODY,
                    ColorSheet.BLACK_64,
                    null, composer, ComposeComponents.defaultFlags shl 27 or 0xdb0000, 268
                )
            }
            // The ends mirror the starts: content group, node, node group and column group.
            // Dropping or reordering one leaves the composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
