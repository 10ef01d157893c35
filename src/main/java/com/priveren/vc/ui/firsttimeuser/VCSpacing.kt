/*
 * Exposes grid spacings as raw floats for code that needs plain numbers rather than Dp.
 */
package com.priveren.vc.ui.firsttimeuser

import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * Spacing steps of the app's 4 dp grid (see [ComposeSpacing]) as plain numbers of dp: spacingNN is
 * NN grid steps, so spacing04 is 16 dp and spacing15 is 60 dp.
 */
object VCSpacing {
    private val step: Float = ComposeSpacing.xs.value

    val spacing04: Float = ComposeSpacing.x04.value
    /**
     * Derived from the xs step, whereas spacing04 is read from x04 directly.
     */
    val spacing15: Float = step * 15
}
