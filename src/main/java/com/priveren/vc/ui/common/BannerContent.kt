/*
 * Contract for a banner: a composable view plus optional background and accent colors.
 */
package com.priveren.vc.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BannerContent {

    @Composable
    fun BannerView()

    fun getBackgroundColor(): Color?

    fun getAccentColor(): Color?
}
