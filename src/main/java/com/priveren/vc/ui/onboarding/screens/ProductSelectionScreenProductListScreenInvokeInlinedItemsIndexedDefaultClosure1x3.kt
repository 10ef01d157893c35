/*
 * Draws one entry of an indexed lazy product list as a Function4 that receives the list scope, the
 * index, the composer and change flags. invoke hands everything to renderProductItem, which merges
 * per-argument change bits into one flag word and then either emits the card or takes the skip
 * path. Each card looks up its ProductConfig and its selected state by index. It then passes them,
 * with the shared view model, bindings and providers from the constructor, into a nested content
 * lambda.
 */
package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.TestTagKt

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents

import kotlin.jvm.functions.Function4

class ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x3(
    private val items: List<Any?>,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val itemsInlined: List<Any?>
) : Function4<d_2, Int, Composer?, Int, Unit> {

    override fun invoke(scope: d_2, index: Int, composer: Composer?, changed: Int) {
        renderProductItem(scope, index, composer, changed)
    }

    private fun renderProductItem(scope: d_2, index: Int, composer: Composer?, changed: Int) {
        // Bits under mask 14 of changed describe scope; when none are set, 4 or 2 is ORed in
        // depending on composer.P(scope), and the next step does the same for index under mask
        // 112, adding 32 or 16.
        val g = if ((changed and 14) == 0) changed or (if (composer!!.P(scope)) 4 else 2) else changed
        // Example: changed = 128 with P and d both false gives 128|2|16 = 146, which passes the
        // mask test below and leaves the choice to composer.i(); changed = 0 with both true gives
        // 36, so the card is emitted.
        val dirty = g or (if ((changed and 112) == 0) if (composer!!.d(index)) 32 else 16 else 0)
        // Skip the item when no inputs changed and the composer allows skipping
        if ((dirty and 731) != 146 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1091073711,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }
            // Throws if index is out of range or the entry is not a ProductConfig; only items is
            // indexed here, while itemsInlined is just forwarded.
            val item = items[index] as ProductConfig
            // Selection is keyed by position, so reordering items changes which card appears
            // selected.
            val isProductSelected = onBoardingViewModel.selectedProductIndices().contains(index)
            val composeModifier = TestTagKt.a(
                SizeKt.n(e_2.f, 0f, 1, null),
                TestTagModifiers.formatTag("card%d", index)
            )
            q_2.a(SizeKt.o(e_2.f, CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).itemSpacing()), composer, 0)
            // Selected cards use PRIMARY_DEFAULT and others WHITE; the content lambda gets the
            // constructor field dirty, not the local flags of the same name.
            androidx.compose.material.e_2.a(
                PaddingKt.m(
                    composeModifier, CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cardSpacing(), 0f, 2, null
                ),
                q.g_2.c(CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cornerRadius()),
                composeBinding.toComposeColor(
                    colorSheet = if (isProductSelected) ColorSheet.PRIMARY_DEFAULT else ColorSheet.WHITE
                ),
                0L,
                null,
                CoreUITheme.getSpacing(composer, CoreUITheme.ZERO).cardSpacing(),
                ComposableLambdaKt.b(
                    composer, -334660656, true, ProductSelectionScreenProductListScreenClosure1x3x1(
                        isProductSelected,
                        index, composeComponents, this.dirty, onBoardingViewModel, item, baseUtilityProvider,
                        itemsInlined, composeBinding
                    )
                ),
                composer, 1572864, 24
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
            return
        }
        // Reached only when the masked flags equal 146 and composer.i() returns true.
        composer.H()
    }
}
