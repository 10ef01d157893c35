/*
 * Supplies the decoration content for a date-and-time text field. It receives the inner text field
 * and emits a box layout node whose modifier is clickable with a ripple, then places the inner
 * field inside that node. Clicks go to a separate handler object, built on each call from every
 * picker setting, callback and value this object holds. Every group and node started here is
 * closed in reverse order before invoke returns, so the composer calls must keep this order.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import dates.DateRange
import java.time.LocalDate

/**
 * Compose calls this with the inner text field, a composer and change flags. inputValue is passed
 * on to the click handler and is not read here.
 */
internal class ComposeComponentsCustomDateAndTimeTextFieldClosure2x2(
    private val interactionSource: MutableInteractionSource,
    private val isClickable: Boolean?,
    private val eventCallback: (() -> Unit),
    private val isTimePicker: Boolean?,
    private val fragmentManager: FragmentManager?,
    private val isDatePicker: Boolean?,
    private val dotDecoratorDateRangeList: List<DateRange<LocalDate>>,
    private val composeComponents: ComposeComponents,
    private val decoratedDateAccessibilityString: String,
    private val hour: Int,
    private val min: Int,
    private val timeCallback: (String, String) -> Unit,
    private val inputValue : MutableState<TextFieldValue>,
    private val date: LocalDate,
    private val dateValidator: CalendarConstraints.DateValidator,
    private val minimumDateString: String,
    private val dateCallback: (Long) -> Unit
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(
        innerTextField: Function2<Composer, Int, Unit>,
        composer: Composer,
        flags: Int,
    ) {
        var flags = flags
        // When the bits for innerTextField are unset, they are filled from composer.A: 4 if it
        // returns true, otherwise 2.
        if ((flags and 0xe) == 0) {
            flags = flags or (if (composer.A(innerTextField)) 4 else 2)
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping. For example,
        // 0x12 masks to 18 and may skip, while 0x14 masks to 16 and always recomposes.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bgModifier = PaddingKt.o(
                SizeKt.n(Modifier, 0.0f, 1, null),
                q0.g_2.i(12), 0.0f, 0.0f, 0.0f, 14, null
            ).clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(false, 0.0f, Color.b.f(), composer, 384, 3),
                enabled = isClickable != false,
                onClick = ComposeComponentsCustomDateAndTimeTextFieldClosure2x2x1(
                    eventCallback,
                    isTimePicker,
                    fragmentManager,
                    isDatePicker,
                    dotDecoratorDateRangeList,
                    composeComponents,
                    decoratedDateAccessibilityString,
                    hour,
                    min,
                    timeCallback,
                    inputValue,
                    date,
                    dateValidator,
                    minimumDateString,
                    dateCallback
                ),
            )

            // Box layout that hosts the inner text field
            val contentAlignment = Alignment.a.g()
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer, 6)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val constructor = ComposeUiNode.Constructor
            // Built from bgModifier, so the padding and click behaviour apply to the node emitted
            // below.
            val skippableContent = materializerOf(bgModifier)
            // The applier is checked before any node is created or reused.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new ComposeUiNode is created on first insertion. On recomposition the existing
            // node is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // The measure policy and the three composition-local values are written to the node
            // while reusing is disabled.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(density, ComposeUiNode.SetDensity)
            updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
            updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            skippableContent(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Only the innerTextField bits of flags are forwarded, so the child gets its own
            // change state.
            innerTextField.invoke(
                composer,
                flags and 0xe
            )
            // Closes in reverse order of opening: first the child group, then the node, then the
            // two outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }

}
