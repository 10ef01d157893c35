package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.priveren.vc.common.ui.compose.theme.CoreUITheme

/**
 * Holds one shared composable lambda so the list reuses a single instance instead of allocating a
 * new one on every recomposition.
 */
object `ComposableSingletons$ProductSelectionScreenKt` {
    // List item that only adds vertical space, sized by the theme
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(CoreUITheme.dimensions.listItemSpacing))
    }
}
