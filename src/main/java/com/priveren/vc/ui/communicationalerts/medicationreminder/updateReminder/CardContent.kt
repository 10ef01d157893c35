/*
 * Composes a card body as a column node with three children: a title from getNotSetTitle, a body
 * from getBody, and a button labelled by getBeginButton. All three are drawn through
 * ComposeComponents. The class is a Function2 over a Composer and changed flags, so
 * composableLambda can wrap an instance and use it as a Card's content. The method first creates
 * or reuses the column node and sets its measure policy, density, layout direction and view
 * configuration. It then composes the children and closes every group it opened, in reverse order.
 * Bits of dirty are shifted into the changed flags given to each child.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.style.h_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds the view model, component factory, parent's dirty flags, color binding and set-up callback
 * so composeCardContent can read them when the Composer invokes this lambda.
 */
@Suppress("LongMethod", "LongParameterList")
internal class CardContent(
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val setUpMedicationReminder: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer calls this entry point; i carries the changed flags for this call.
     */
    override fun invoke(
        g: Composer,
        i: Int,
    ) {
        composeCardContent(g, i)
    }

    @Suppress("LongParameterList", "LongMethod")
    fun composeCardContent(
        g: Composer,
        i: Int,
    ) {
        // The group is skipped when the masked flags equal 2 and the composer allows skipping. For
        // i = 2, 2 and 0xb is 2, so the group is skipped; for i = 3 the result is 3, so the
        // content is composed again.
        if ((i and 0xb) == 2 && g.skipping) {
            g.skipToGroupEnd()
        } else {
            // Trace events are emitted only while tracing is active. The end event below uses the
            // same check, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1_037_345_069,
                    i,
                    -1,
                    "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpNotCompleted.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanSetUpNotCompleted.kt:206)",
                )
            }
            val f: Modifier.Companion = Modifier
            val e: Modifier = SizeKt.B(SizeKt.n(f, 0f, 1, null), null, false, 3, null)
            val vm: MedicationReminderVM = viewModel
            val components: ComposeComponents = composeComponents
            val i1: Int = dirty
            val binding: ComposeBinding = composeBinding
            val function: () -> Unit = setUpMedicationReminder

            // Four groups open here in order: replaceable, replaceable, reusable node,
            // replaceable. They close at the end in exactly the reverse order, and adding or
            // removing only one side breaks the composer's group bookkeeping.
            g.startReplaceableGroup(-483_455_358)
            val l: Arrangement.l_2 = Arrangement.g()
            val a: Alignment.Companion = Alignment
            // The column measure policy is built from the arrangement and alignment chosen just
            // above and is set on the node further down.
            val a0: MeasurePolicy = columnMeasurePolicy(l, a.j(), g, 0)
            g.startReplaceableGroup(-1_323_940_314)
            val d: Density = g.consume(LocalDensity)
            val direction: LayoutDirection = g.consume(LocalLayoutDirection)
            val m1: ViewConfiguration = g.consume(LocalViewConfiguration)
            val i2: ComposeUiNode.Companion = ComposeUiNode.Companion
            val function1: () -> ComposeUiNode = i2.Constructor
            val function2: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(e)
            if (g.applier !is Applier<*>) {
                invalidApplier()
            }
            g.startReusableNode()
            // On first composition the node is created with the ComposeUiNode constructor; on
            // later passes the node already at this position is reused.
            if (g.inserting) {
                g.createNode(function1)
            } else {
                g.useNode()
            }
            g.disableReusing()
            // Writes the measure policy and the three locals consumed above onto the node, between
            // disableReusing and enableReusing.
            val g1 = Updater<ComposeUiNode>(g)
            g1.set(a0, i2.SetMeasurePolicy)
            g1.set(d, i2.SetDensity)
            g1.set(direction, i2.SetLayoutDirection)
            g1.set(m1, i2.SetViewConfiguration)
            g.enableReusing()
            // Applies the materialized modifier e to the node before any child is composed.
            function2.invoke(SkippableUpdater<ComposeUiNode>(g), g, 0)
            g.startReplaceableGroup(2_058_660_585)
            val a2: ColumnScope = ColumnScopeInstance
            val s: String = vm.getNotSetTitle()
            val weight: Weight = Weight.NORMAL
            val typography: Typography = Typography.BODY
            val sheet: ColorSheet = ColorSheet.WHITE
            val e1: Modifier = SizeKt.F(SizeKt.n(f, 0f, 1, null), null, false, 3, null)
            val spacing: ComposeSpacing = ComposeSpacing
            val p: Float = spacing.standardSpacing()
            val e3: Modifier = PaddingKt.n(e1, spacing.standardSpacing(), p, spacing.standardSpacing(), spacing.titleBottomSpacing())
            val b1: h_2.a_2 = h_2.b
            val h: h_2 = h_2.g(b1.a())
            val defaultFlags: Int = ComposeComponents.defaultFlags
            // Moves bits 4 to 6 of dirty up to bits 28 to 30. For example, dirty = 0x50 gives
            // 0x50000000, and bits outside 0x70 are dropped.
            val i3: Int = (i1 shl 24) and 0x70000000
            // The title and the body use the same changed-flag expression, so both react to the
            // same bits of dirty.
            components.textViewCompose(s, e3, 0, 0, h, weight, typography, sheet, "card%d_2title", g, (defaultFlags shl 27) or 0x6db0000 or i3, 12)
            val s1: String = vm.getBody()
            val typography1: Typography = Typography.CALLOUT
            val e4: Modifier = PaddingKt.o(SizeKt.B(SizeKt.n(f, 0f, 1, null), null, false, 3, null), spacing.standardSpacing(), 0f, spacing.standardSpacing(), spacing.standardSpacing(), 2, null)
            components.textViewCompose(s1, e4, 0, 0, h_2.g(b1.a()), weight, typography1, sheet, "card%d_2subTitle", g, (defaultFlags shl 27) or 0x6db0000 or i3, 12)
            val s2: String? = vm.getBeginButton()
            // A null button text becomes an empty label instead of a failure.
            val s3: String = s2 ?: ""
            val weight1: Weight = Weight.BOLD
            val e5: Modifier = SizeKt.B(SizeKt.n(PaddingKt.o(f, spacing.standardSpacing(), 0f, spacing.standardSpacing(), spacing.mediumSpacing(), 2, null), 0f, 1, null), null, false, 3, null)
            val sheet1: ColorSheet = ColorSheet.PRIMARY_DEFAULT
            // The button gets setUpMedicationReminder and the label. Its first changed value moves
            // bits 13 to 15 of dirty into bits 1 to 3, so dirty = 0xE000 gives 0xE. Its second
            // changed value keeps bits 4 to 6 of dirty where they are.
            components.buttonView(
                function,
                s3,
                with(a2) {
                    // with(a2) brings ColumnScope into reach, which align needs. The modifier
                    // built from e5 and the PRIMARY_DEFAULT color is then aligned within the
                    // column.
                    BackgroundKt.d(e5, binding.toComposeColor(sheet1), null, 2, null).align(a.f())
                },
                false,
                sheet,
                null,
                sheet1,
                ColorSheet.BLACK_38,
                weight1,
                typography1,
                "card%d_1done",
                g,
                ((i1 shr 12) and 0xe) or 0x36d86000,
                (defaultFlags shl 3) or 6 or (i1 and 0x70),
                40,
            )
            g.endReplaceableGroup()
            g.endNode()
            g.endReplaceableGroup()
            g.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
