/*
 * Implements a banner with a title and one text button, drawn inside the default theme; tapping
 * the button calls the supplied callback. Its colors come from the shared color sheet, converted
 * through the compose binding: white for the background and light primary for the accent.
 */
package com.priveren.vc.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.ui.common.compose.BannerWithTextButton
import com.priveren.vc.ui.compose.ComposeComponents

class FlareBanner(
    val title: String,
    val buttonText: String,
    val composeBinding: ComposeBinding,
    val composeComponents: ComposeComponents,
    private val onButtonTap: () -> Unit
) : BannerContent {

    @Composable
    override fun BannerView() =
        DefaultTheme {
            BannerWithTextButton(title, buttonText, composeBinding, composeComponents, onButtonTap)
        }

    /**
     * Both helper getters return non-null colors, so these nullable overrides always yield a
     * color.
     */
    override fun getBackgroundColor(): Color? {
        return getWhiteColor()
    }

    override fun getAccentColor(): Color? {
        return getPrimaryLightColor()
    }

    fun getPrimaryLightColor(): Color {
        return composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT)
    }

    fun getWhiteColor(): Color {
        return composeBinding.toComposeColor(ColorSheet.WHITE)
    }
}
