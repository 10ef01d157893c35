/*
 * Builds the constrained content inside a panel with rounded top corners. When it is not skipped,
 * it snapshots and resets the outer ConstraintLayoutScope, builds the panel modifier, and
 * remembers a Measurer, an inner scope and a remeasure flag. It then gets a measure policy and a
 * helpers callback from ConstraintLayoutKt.f and lays the child lambda out with LayoutKt.a. Last,
 * it reports any change in the outer helper hash.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.navigation.NavController
import com.priveren.vc.common.ui.compose.ComposeSpacing

class CarouselSymptomActivityDatePickerInlinedConstraintLayoutClosure2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val activity: CarouselSymptomActivity,
    private val navController: NavController
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        // Worked check: changedFlags 2 gives (2 and 11) = 2, and 2 xor 2 = 0, so the body is
        // skipped when the composer is skipping; changedFlags 3 gives 3 xor 2 = 1, so it runs.
        if ((changedFlags and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // The hash is captured before reset so it can be compared with the hash after the
            // content has been emitted.
            val previousHelpersHashCode = scope.helpersHashCode
            scope.reset()
            // The panel modifier applies ComposeSpacing insets, then a background whose shape
            // rounds only the two top corners by cornerRadius.
            val layoutModifier = SizeKt.j(
                PaddingKt.n(
                    Modifier,
                    ComposeSpacing.edgePadding(),
                    ComposeSpacing.headerTopPadding(),
                    ComposeSpacing.edgePadding(),
                    ComposeSpacing.edgePadding()
                ).background(
                    c0_2.b.f(),
                    RoundedCornerShape(
                        topStart = ComposeSpacing.cornerRadius(),
                        topEnd = ComposeSpacing.cornerRadius()
                    )
                ),
                0.0f,
                1,
                null
            )
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // Each remember block reads its slot and creates the object only when the slot holds
            // Composer.Empty, so the same Measurer, scope and flag survive recompositions instead
            // of being rebuilt on each pass.
            var rememberedMeasurer = composer.rememberedValue()
            if (rememberedMeasurer == Composer.Empty) {
                rememberedMeasurer = Measurer()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as Measurer
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == Composer.Empty) {
                rememberedScope = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val layoutScope = rememberedScope as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureRequester = composer.rememberedValue()
            if (remeasureRequester == Composer.Empty) {
                remeasureRequester = mutableStateOf(false)
                composer.updateRememberedValue(remeasureRequester)
            }
            composer.endReplaceableGroup()
            // The cast is needed because rememberedValue is untyped; this slot holds the
            // mutableStateOf(false) stored just above.
            @Suppress("UNCHECKED_CAST")
            val (measurePolicy, onLayoutHelpersChanged) = ConstraintLayoutKt.f(
                257,
                layoutScope,
                remeasureRequester as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            // The remembered measurer is attached through semantics, and the child lambda receives
            // the inner layoutScope and onLayoutHelpersChanged, not this class's own scope and
            // callback.
            LayoutKt.a(
                layoutModifier.semantics(
                    properties = CarouselSymptomActivityDatePickerLambdaInlinedConstraintLayoutClosure8x1(measurer)
                ),
                composableLambda(
                    composer,
                    -819894182,
                    true,
                    CarouselSymptomActivityDatePickerLambdaInlinedConstraintLayoutClosure8x2(
                        layoutScope,
                        0,
                        onLayoutHelpersChanged,
                        activity,
                        navController
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
            // onHelpersChanged runs only when the hash differs from the snapshot taken before
            // reset; an unchanged hash triggers no callback.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
