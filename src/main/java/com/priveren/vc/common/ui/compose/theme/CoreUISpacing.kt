/*
 * Defines a fixed dp scale as data-class fields with defaults, and names screen-level spacings as
 * getters over that scale. Because the names are computed getters rather than stored fields, they
 * follow whatever scale values an instance was built or copied with. Equality and copy cover only
 * the scale fields. The call forms at the end return the same values as their matching properties.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing
 */
data class CoreUISpacing(
    val spacing0: Dp = 0.0.dp,
    val spacing2: Dp = 2.0.dp,
    val spacing4: Dp = 4.0.dp,
    val spacing6: Dp = 6.0.dp,
    val spacing8: Dp = 8.0.dp,
    val spacing10: Dp = 10.0.dp,
    val spacing12: Dp = 12.0.dp,
    val spacing16: Dp = 16.0.dp,
    val spacing18: Dp = 18.0.dp,
    val spacing20: Dp = 20.0.dp,
    val spacing22: Dp = 22.0.dp,
    val spacing24: Dp = 24.0.dp,
    val spacing28: Dp = 28.0.dp,
    val spacing32: Dp = 32.0.dp,
    val spacing36: Dp = 36.0.dp,
    val spacing40: Dp = 40.0.dp,
    val spacing44: Dp = 44.0.dp,
    val spacing48: Dp = 48.0.dp,
    val spacing72: Dp = 72.0.dp,
    val spacing98: Dp = 98.0.dp,
) {
    // Named spacings that the screens read, each one step of the scale above.
    val bottomPadding: Dp get() = spacing16
    /**
     * Many names share spacing16, so copy(spacing16 = 20.dp) moves all of them at once to 20dp,
     * including buttonSpacing, contentPadding and screenPadding.
     */
    val buttonSpacing: Dp get() = spacing16
    val cardCornerRadius: Dp get() = spacing12
    val chipPaddingHorizontal: Dp get() = spacing4
    /**
     * cardElevation shares spacing4 with chipPaddingHorizontal, so changing that one step changes
     * both a shadow and a padding.
     */
    val cardElevation: Dp get() = spacing4
    val componentPadding: Dp get() = spacing16
    val contentHorizontalPadding: Dp get() = spacing16
    val contentPadding: Dp get() = spacing16
    val contentVerticalPadding: Dp get() = spacing16
    val cornerRadius: Dp get() = spacing8
    val defaultSpacing: Dp get() = spacing16
    val dividerPadding: Dp get() = spacing16
    val edgePadding: Dp get() = spacing16
    val endSpacing: Dp get() = spacing16
    val fabElevation: Dp get() = spacing6
    val fabPadding: Dp get() = spacing16
    /**
     * This is the only value built from two steps: 48dp plus 8dp gives 56dp, and it follows either
     * step if a copy changes it.
     */
    val fabSize: Dp get() = spacing48 + spacing8
    val headerTopPadding: Dp get() = spacing24
    val horizontal: Dp get() = spacing16
    val horizontalPadding: Dp get() = spacing16
    val iconButtonCornerRadius: Dp get() = spacing24
    val iconButtonHorizontalPadding: Dp get() = spacing16
    val iconButtonSize: Dp get() = spacing48
    val iconSize: Dp get() = spacing24
    val iconTopPadding: Dp get() = spacing24
    val itemPadding: Dp get() = spacing16
    val itemSpacing: Dp get() = spacing8
    val l: Dp get() = spacing24
    val labelSpacing: Dp get() = spacing4
    val large: Dp get() = spacing24
    val m: Dp get() = spacing16
    val medium: Dp get() = spacing16
    val s: Dp get() = spacing8
    val screenPadding: Dp get() = spacing16
    val sectionBottomPadding: Dp get() = spacing24
    val sectionSpacing: Dp get() = spacing24
    val sheetCornerRadius: Dp get() = spacing16
    val sheetElevation: Dp get() = spacing8
    val sheetTopPadding: Dp get() = spacing16
    val small: Dp get() = spacing8
    val start: Dp get() = spacing16
    val textHorizontalPadding: Dp get() = spacing16
    val textPadding: Dp get() = spacing8
    val textPaddingHorizontal: Dp get() = spacing16
    val textPaddingVertical: Dp get() = spacing8
    val textSpacing: Dp get() = spacing8
    val titleSpacing: Dp get() = spacing8
    val topPadding: Dp get() = spacing16
    val topSpacing: Dp get() = spacing16
    val vertical: Dp get() = spacing16
    val verticalPadding: Dp get() = spacing16

    // The spacings that screens read as calls.
    fun contentHorizontalPadding(): Dp = contentHorizontalPadding
    fun contentVerticalPadding(): Dp = contentVerticalPadding
    fun itemSpacing(): Dp = itemSpacing
    fun titleSpacing(): Dp = titleSpacing
    // The same spacings read as calls (the study-info screens).
    fun screenPadding(): Dp = screenPadding
    fun cornerRadius(): Dp = cornerRadius
    fun bottomPadding(): Dp = bottomPadding
}
