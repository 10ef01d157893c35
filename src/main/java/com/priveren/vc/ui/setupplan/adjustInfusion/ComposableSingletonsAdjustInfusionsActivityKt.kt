/*
 * Keeps one composable lambda as a field of a singleton object, so every lazy list that uses it
 * shares one instance that emits a spacer padded by the shared item spacing.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.priveren.vc.common.ui.compose.ComposeSpacing

object ComposableSingletonsAdjustInfusionsActivityKt {

    /**
     * Lazy list item content that adds spacing to the adjust infusion list.
     */
    @JvmField
    val adjustInfusionItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.padding(
                ComposeSpacing.itemSpacing
            )
        )
    }
}
