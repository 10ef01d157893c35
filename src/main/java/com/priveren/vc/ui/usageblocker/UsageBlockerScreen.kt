package com.priveren.vc.ui.usageblocker

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Lint suppression for an unused Scaffold padding parameter; nothing in this function reads that
 * padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun UsageBlockerScreen(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    usageBlockerVM: UsageBlockerVM,
    baseUtilityProvider: BaseUtilityProvider,
    handleButtonClickEvent: () -> Unit = {},
    handleLinkClick: (linkTag: String, linkText: String) -> Unit = { _, _ -> },
) {
    // The whole layout sits inside DefaultTheme so the child components pick up its styling.
    DefaultTheme {
        // Every child is positioned by the constraint closures, so their order in the content
        // closure does not decide placement. The default callbacks do nothing, so a caller that
        // omits them gets a screen whose button and links have no effect.
        ConstraintLayout(
            modifier = Modifier
                .semantics { this.testTagsAsResourceId = true }
                .fillMaxSize()
                .background(color = composeBinding.color(ColorSheet.WHITE))
                .padding(horizontal = ComposeSpacing.M),
            content = UsageBlockerScreenUsageBlockerScreenInvokeInlinedConstraintLayoutClosure3x2(
                usageBlockerVM,
                composeComponents,
                composeBinding,
                handleButtonClickEvent,
                baseUtilityProvider,
                handleLinkClick,
            ),
        )
    }
}
