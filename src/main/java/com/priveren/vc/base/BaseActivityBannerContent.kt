/*
 * Turns an optional BannerContent into a composable lambda that draws the banner in DefaultTheme
 * on a Material surface. The surface's bottom padding, corner radius and elevation all come from
 * ComposeSpacing.
 */
package com.priveren.vc.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.ui.common.BannerContent

internal class BaseActivityBannerContent(
    private val banner: BannerContent?
) : @Composable () -> Unit {

    /** Shows [banner] in the default theme on a rounded, elevated surface. */
    @Composable
    override fun invoke() {
        // The banner is themed here so it renders the same whatever screen hosts it.
        DefaultTheme {
            // The Column has a single child here, so it only places the surface at its top start.
            Column {
                // The padding modifier is applied to the surface before its shadow and background,
                // so the bottom gap stays outside the visible card.
                Surface(
                    modifier = Modifier.padding(bottom = ComposeSpacing.bottomPadding),
                    shape = RoundedCornerShape(ComposeSpacing.cornerRadius),
                    elevation = ComposeSpacing.elevation
                ) {
                    // A null banner leaves the surface empty but still padded and elevated.
                    banner?.BannerView()
                }
            }
        }
    }
}
