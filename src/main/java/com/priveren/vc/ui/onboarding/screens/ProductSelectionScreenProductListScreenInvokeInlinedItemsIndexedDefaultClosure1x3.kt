package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.material.Card
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents

import kotlin.jvm.functions.Function4
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.testTag

class ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x3(
    private val items: List<Any?>,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val itemsInlined: List<Any?>
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        renderProductItem(scope, index, composer, changed)
    }

    private fun renderProductItem(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
        // Bits 14 hold the change state of the scope; when unknown, 4 marks it changed and 2 marks
        // it unchanged.
        val g = if ((changed and 14) == 0) changed or (if (composer!!.changed(scope)) 4 else 2) else changed
        // Bits 112 hold the change state of index; 32 means changed, 16 unchanged.
        val dirty = g or (if ((changed and 112) == 0) if (composer!!.changed(index)) 32 else 16 else 0)
        // Skip the item when no inputs changed and the composer allows skipping
        if ((dirty and 731) != 146 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }
            // The cast fails with ClassCastException if a list entry is not a ProductConfig.
            val item = items[index] as ProductConfig
            // Selection is tracked by list position, so reordering items changes which cards
            // appear selected.
            val isProductSelected = onBoardingViewModel.selectedProductIndices().contains(index)
            // The test tag embeds the index, for example "card2" for the third item.
            val composeModifier = Modifier.fillMaxWidth().testTag(TestTagModifiers.formatTag("card%d", index))
            // A spacer of itemSpacing height comes before every card, including the first.
            Spacer(Modifier.height(CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).itemSpacing()), composer, 0)
            // The card colour follows isProductSelected: PRIMARY_DEFAULT when selected, WHITE
            // otherwise.
            Card(
                composeModifier.padding(CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cardSpacing()),
                RoundedCornerShape(CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cornerRadius()),
                composeBinding.toComposeColor(
                    colorSheet = if (isProductSelected) ColorSheet.PRIMARY_DEFAULT else ColorSheet.WHITE
                ),
                0L,
                null,
                CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cardSpacing(),
                composableLambda(
                    composer, -334660656, true, ProductSelectionScreenProductListScreenClosure1x3x1(
                        isProductSelected,
                        index, composeComponents, this.dirty, onBoardingViewModel, item, baseUtilityProvider,
                        itemsInlined, composeBinding
                    )
                ),
                composer, 1572864, 24
            )
            // Closes the trace section opened above only while tracing is enabled.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // Reached only when skipping, so the previous output for this item is kept.
        composer.skipToGroupEnd()
    }
}
