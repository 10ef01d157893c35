/*
 * Renders a card icon as a composable lambda. Invoke reads the captured bitmap and binding, then
 * either calls composer.H or emits a material Icon with a localized description, a tagged modifier
 * and a tint resolved from the primary default colour.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.layout.F
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.o
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.O
import androidx.compose.runtime.Y
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.widgets.ModifierTags
import resources.StringIds
import text.ResourceText

/**
 * Holds the bitmap and binding that invoke reads on every call.
 */
internal class SuccessScreenComposeSuccessScreenComposeClosure5x1x2x8x1x1x1x2(
    private val icon: ImageBitmap,
    private val composeBinding: ComposeBinding,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask keeps bits 0, 1 and 3 of changed. With changed = 2 the result is 2, so
        // composer.i() is consulted; with changed = 3 the result is 3, so the else branch runs
        // directly.
        if ((changed and 0b1011) == 0b0010 && composer.i()) {
            composer.H()
        } else {
            if (O()) {
                // Starts a runtime trace section under this fixed key and source label, only when
                // O() returns true.
                traceEventStart(
                    -1776431991,
                    changed,
                    -1,
                    "com.priveren.vc.common.ui.compose.SuccessScreenCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SuccessScreenCompose.kt:313)",
                )
            }
            // Arguments are positional: bitmap, description, modifier, tint, then the composer and
            // two integer flags, 8 and 0.
            Icon(
                icon,
                ResourceText.stringOf(StringIds.cardIconDescription, composer, 0),
                ModifierTags.withTag(
                    Modifier.n().F(Alignment.Companion.f()).o(top = ComposeSpacing.cardMargin),
                    "card%d_icon",
                ),
                composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                composer,
                8,
                0,
            )
            // Guarded by the same O() check as the opening trace call, and runs after Icon.
            if (O()) {
                Y()
            }
        }
    }
}
