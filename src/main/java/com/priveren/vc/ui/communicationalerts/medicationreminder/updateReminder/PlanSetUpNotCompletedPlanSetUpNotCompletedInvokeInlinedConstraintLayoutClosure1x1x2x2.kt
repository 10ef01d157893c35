/*
 * Builds the body of a ConstraintLayout: a subtitle text, then two row nodes that each hold one
 * Card. The scope is reset and three references are created before anything is placed. The two
 * constraint blocks that depend on another reference are remembered, keyed on that reference, so
 * they are rebuilt only when it changes. The first card's content comes from a closure given the
 * view model and components. The second card's content comes from CardContent, which also receives
 * dirty, the binding and the set-up callback. The helpers hash code is read before the reset and
 * compared at the end to decide whether onHelpersChanged runs.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Card
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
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
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM
import com.priveren.vc.ui.compose.ComposeComponents

import q.f_2
import q.g_2

/**
 * Carries what the layout body needs: the ConstraintLayout scope, the helpers callback, the view
 * model and components for both cards, the parent's dirty flags, the color binding and the
 * callback forwarded to CardContent.
 */
class PlanSetUpNotCompletedPlanSetUpNotCompletedInvokeInlinedConstraintLayoutClosure1x1x2x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: MedicationReminderVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val setUpMedicationReminder: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        g: Composer,
        i: Int,
    ) {
        composeLayout(g, i)
    }

    @Suppress("LongMethod", "UNCHECKED_CAST")
    fun composeLayout(
        g: Composer,
        i: Int,
    ) {
        // This is the same skip test as in CardContent, written with xor. For i = 6, 6 and 0xb is
        // 2 and 2 xor 2 is 0, so the body is skipped when the composer is skipping; any other
        // masked value recomposes it.
        if (((i and 0xb) xor 2) == 0 && g.skipping) {
            g.skipToGroupEnd()
        } else {
            // The hash code is captured before reset so the check at the end can tell whether the
            // helpers changed during this pass.
            val b1 = scope.helpersHashCode
            // reset runs before createRefs so the references are created anew on every pass
            // through this method.
            scope.reset()
            val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scope.createRefs()
            val subTitle: ConstrainedLayoutReference = refs.a()
            val exampleCard: ConstrainedLayoutReference = refs.d()
            val setUpCard: ConstrainedLayoutReference = refs.e()
            val label: String = viewModel.getSubTitle()
            val typography: Typography = Typography.BODY
            val sheet: ColorSheet = ColorSheet.BLACK_64
            val weight: Weight = Weight.LIGHT
            val f: Modifier.Companion = Modifier
            // TitleConstraints places the subtitle, which is styled as light BODY text in
            // BLACK_64.
            val e: Modifier = scope.constrainAs(f, subTitle, TitleConstraints)
            val e1: Modifier = PaddingKt.m(e, ComposeSpacing.largeSpacing(), 0f, 2, null)
            val a2: Int = h_2.b.a()
            // The changed flags follow CardContent: bits 4 to 6 of dirty move to bits 28 to 30, so
            // dirty = 0x20 contributes 0x20000000.
            composeComponents.textViewCompose(
                label,
                e1,
                0,
                0,
                h_2.g(a2),
                weight,
                typography,
                sheet,
                "subTitle",
                g,
                (ComposeComponents.defaultFlags shl 27) or 0x6db0000 or ((dirty shl 24) and 0x70000000),
                12,
            )

            val e3: Modifier =
                SizeKt.B(
                    SizeKt.n(f, 0f, 1, null),
                    null,
                    false,
                    3,
                    null,
                )

            // A new constraint block for exampleCard is built only when rememberedValue returns
            // Composer.Empty on first composition or when changed reports a different subTitle.
            // Otherwise the earlier instance is reused.
            g.startReplaceableGroup(1_157_296_644)
            val z = g.changed(subTitle)
            var o = g.rememberedValue()
            if (z || o === Composer.Empty) {
                o = PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x2x1(subTitle)
                g.updateRememberedValue(o)
            }
            g.endReplaceableGroup()
            // The cast is needed because rememberedValue returns an untyped value. exampleCard is
            // placed by the remembered block, and standard-spacing padding is added after it.
            val e4: Modifier =
                PaddingKt.m(
                    scope.constrainAs(
                        e3,
                        exampleCard,
                        o as (ConstrainScope) -> Unit,
                    ),
                    ComposeSpacing.standardSpacing(),
                    0f,
                    2,
                    null,
                )
            // The first row node follows the same create-or-reuse sequence as CardContent's
            // column, but with a row measure policy. The four groups opened from here close in
            // reverse order at the four calls after the Card.
            g.startReplaceableGroup(693_286_680)
            val a3 = Arrangement
            val d: Arrangement.d_2 = a3.f()
            val a4: Alignment.Companion = Alignment
            val a0: MeasurePolicy = rowMeasurePolicy(d, a4.k(), g, 0)
            g.startReplaceableGroup(-1_323_940_314)
            val d1: Density = g.consume(LocalDensity)
            val direction: LayoutDirection = g.consume(LocalLayoutDirection)
            val m1: ViewConfiguration = g.consume(LocalViewConfiguration)
            val i1: ComposeUiNode.Companion = ComposeUiNode.Companion
            val function: () -> ComposeUiNode = i1.Constructor
            val function1: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(e4)
            if (g.applier !is Applier<*>) {
                invalidApplier()
            }
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(function)
            } else {
                g.useNode()
            }
            g.disableReusing()
            val g1 = Updater<ComposeUiNode>(g)
            g1.set(a0, i1.SetMeasurePolicy)
            g1.set(d1, i1.SetDensity)
            g1.set(direction, i1.SetLayoutDirection)
            g1.set(m1, i1.SetViewConfiguration)
            g.enableReusing()
            function1.invoke(SkippableUpdater<ComposeUiNode>(g), g, 0)
            g.startReplaceableGroup(2_058_660_585)
            val a5: RowScope = RowScopeInstance
            // The first card's color is PRIMARY_LIGHT, and its shape is built from four
            // zeroSpacing values.
            val c1 = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)
            val shape: f_2 =
                g_2.d(
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                )
            // The first card carries test tag card%d_1. Its content is a composable lambda with
            // key 1_226_226_474 that wraps the closure given the view model and components.
            Card(
                TestTagModifiers.withTestTag(f, "card%d_1"),
                shape,
                c1,
                0L,
                null,
                0f,
                composableLambda(
                    g,
                    1_226_226_474,
                    true,
                    PlanSetUpNotCompletedPlanSetUpNotCompletedClosure1x1x2x2x3x1(viewModel, composeComponents),
                ),
                g,
                1_572_864,
                56,
            )
            g.endReplaceableGroup()
            g.endNode()
            g.endReplaceableGroup()
            g.endReplaceableGroup()
            val e5: Modifier =
                SizeKt.B(
                    SizeKt.n(f, 0f, 1, null),
                    null,
                    false,
                    3,
                    null,
                )
            // Same remember pattern, keyed on exampleCard. The ExampleCardConstraints it holds
            // places setUpCard below exampleCard.
            g.startReplaceableGroup(1_157_296_644)
            val z1 = g.changed(exampleCard)
            var o2 = g.rememberedValue()
            if (z1 || o2 === Composer.Empty) {
                o2 = ExampleCardConstraints(exampleCard)
                g.updateRememberedValue(o2)
            }
            g.endReplaceableGroup()
            val e6: Modifier = scope.constrainAs(e5, setUpCard, o2 as (ConstrainScope) -> Unit)
            // The second row node repeats the first one's sequence with the same arrangement and
            // alignment, and its groups close in reverse order after the second Card.
            g.startReplaceableGroup(693_286_680)
            val a01: MeasurePolicy = rowMeasurePolicy(a3.f(), a4.k(), g, 0)
            g.startReplaceableGroup(-1_323_940_314)
            val d3: Density = g.consume(LocalDensity)
            val direction1: LayoutDirection = g.consume(LocalLayoutDirection)
            val m2: ViewConfiguration = g.consume(LocalViewConfiguration)
            val function2: () -> ComposeUiNode = i1.Constructor
            val function3: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(e6)
            if (g.applier !is Applier<*>) {
                invalidApplier()
            }
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(function2)
            } else {
                g.useNode()
            }
            g.disableReusing()
            val g3 = Updater<ComposeUiNode>(g)
            g3.set(a01, i1.SetMeasurePolicy)
            g3.set(d3, i1.SetDensity)
            g3.set(direction1, i1.SetLayoutDirection)
            g3.set(m2, i1.SetViewConfiguration)
            g.enableReusing()
            function3.invoke(SkippableUpdater<ComposeUiNode>(g), g, 0)
            g.startReplaceableGroup(2_058_660_585)
            val c2 = composeBinding.toComposeColor(ColorSheet.PRIMARY_DARK)
            val shape1: f_2 =
                g_2.d(
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                    ComposeSpacing.zeroSpacing(),
                )
            // w supplies the large-spacing value passed second to the padding of the second card.
            val w: Float = ComposeSpacing.largeSpacing()
            // The second card uses the PRIMARY_DARK color and test tag card%d_2, with CardContent
            // as its content. The lambda key -1_037_345_069 is the same number CardContent passes
            // to traceEventStart.
            Card(
                TestTagModifiers.withTestTag(
                    SizeKt.B(
                        PaddingKt.n(
                            f,
                            ComposeSpacing.standardSpacing(),
                            w,
                            ComposeSpacing.standardSpacing(),
                            ComposeSpacing.mediumSpacing(),
                        ),
                        null,
                        false,
                        3,
                        null,
                    ),
                    "card%d_2",
                ),
                shape1,
                c2,
                0L,
                null,
                0f,
                composableLambda(
                    g,
                    -1_037_345_069,
                    true,
                    CardContent(
                        viewModel,
                        composeComponents,
                        dirty,
                        composeBinding,
                        setUpMedicationReminder,
                    ),
                ),
                g,
                1_572_864,
                56,
            )
            g.endReplaceableGroup()
            g.endNode()
            g.endReplaceableGroup()
            g.endReplaceableGroup()
            // onHelpersChanged runs only when the helpers hash code differs from the value taken
            // before reset.
            if (scope.helpersHashCode != b1) {
                onHelpersChanged()
            }
        }
    }
}
