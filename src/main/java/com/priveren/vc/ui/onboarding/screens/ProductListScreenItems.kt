/*
 * Builds the item content of the product selection list as callable classes that the lazy list
 * invokes: a title, a subtitle, one card per product, and a closing note. The title, subtitle and
 * note each increment a shared AtomicInteger when composed, and ProductSelectionFabScroll reads
 * that counter as its scroll target. Each product card takes its colours from the view model's
 * selected index set. A tap on the card goes to ProductSelectionChooseProduct, and a tap on its
 * summary line goes to ProductSelectionSafetyClick. Test tags build on each card's formatted card
 * tag, so UI tests can reach a card's title and summary.
 */
package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents
import java.util.concurrent.atomic.AtomicInteger

/*
 * The items of ProductListScreen (ProductSelectionScreen.kt) written as source. The files
 * ProductSelectionScreenProductListScreenClosure1x1.kt, ...Closure1x2.kt and
 * ...InvokeInlinedItemsIndexedDefaultClosure1x3.kt hold the compiled form of the first three (they call the
 * composables with an explicit Composer) and stay out of the build; these follow them: the same components,
 * texts, styles, tags and callbacks, in the same order.
 */

/** The list's title; it counts itself in [itemCount], the index the scroll button goes to. */
internal class ProductSelectionScreenProductListScreenClosure1x1(
    private val composeComponents: ComposeComponents,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val itemCount: AtomicInteger
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Receives the lazy item scope but draws plain centred text without using it.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        composeComponents.StyledText(
            onBoardingViewModel.productListTitle(),
            textAlign = TextAlign.Center,
            fontWeight = Weight.LIGHT,
            style = Typography.TITLE1,
            color = ColorSheet.BLACK,
            testTag = "title"
        )
        // Runs every time this item is composed, after the text is emitted; the same counter is
        // shared with the subtitle, the note and the scroll action.
        itemCount.incrementAndGet()
    }
}

/** A section space, then the list's subtitle; it counts itself in [itemCount]. */
internal class ProductSelectionScreenProductListScreenClosure1x2(
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeComponents: ComposeComponents,
    private val itemCount: AtomicInteger
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Spacer(Modifier.height(ComposeSpacing.sectionSpacing()))
        // The spacer and the text's vertical padding both use section spacing, so with spacing S
        // the subtitle has 2S above it and S below.
        composeComponents.StyledText(
            onBoardingViewModel.productListSubtitle(),
            Modifier.padding(vertical = ComposeSpacing.sectionSpacing()),
            textAlign = TextAlign.Center,
            fontWeight = Weight.LIGHT,
            style = Typography.BODY,
            color = ColorSheet.BLACK_64,
            testTag = "subTitle"
        )
        // Counted the same way as the title, once per composition of this item.
        itemCount.incrementAndGet()
    }
}

/** The content type of each product row (itemsIndexed's default: none). */
internal class ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x2(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Returning null for every index gives all product rows the same content type, so the lazy
     * list may reuse any row's composition for another.
     */
    override fun invoke(index: Int): Any? = null
}

/**
 * One product: an item space, then a card in the primary colour while the product is the chosen one (white
 * otherwise), tagged "card<index>".
 */
class ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x3(
    private val items: List<Any?>,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val itemsInlined: List<Any?>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a ProductConfig; any other element throws
        // ClassCastException here.
        val item = items[index] as ProductConfig
        // Read during composition; for example, with selected indices {2}, only card 2 is drawn in
        // the primary colour with white texts.
        val isProductSelected = onBoardingViewModel.selectedProductIndices().contains(index)
        Spacer(Modifier.height(ComposeSpacing.itemSpacing()))
        // The test tag comes before the padding in the chain, so the tagged node covers the card
        // including that padding; cardSpacing also serves as the elevation.
        Card(
            modifier = Modifier.fillMaxWidth().testTag(TestTagModifiers.formatTag("card%d", index))
                .padding(ComposeSpacing.cardSpacing()),
            shape = RoundedCornerShape(ComposeSpacing.cornerRadius()),
            backgroundColor = composeBinding.toComposeColor(
                colorSheet = if (isProductSelected) ColorSheet.PRIMARY_DEFAULT else ColorSheet.WHITE
            ),
            elevation = ComposeSpacing.cardSpacing(),
        ) {
            // Built with the selection flag read above, so the content's text colour and click
            // handler match the card's background.
            ProductSelectionScreenProductListScreenClosure1x3x1(
                isProductSelected, index, composeComponents, onBoardingViewModel, item, baseUtilityProvider,
                itemsInlined, composeBinding
            ).invoke()
        }
    }
}

/**
 * The card's content: tapping it chooses the product (ProductSelectionChooseProduct);
 * it shows the product's logo and name, and its summary-and-warning line opens the product's safety link
 * (ProductSelectionSafetyClick). Texts are white on the chosen card.
 */
internal class ProductSelectionScreenProductListScreenClosure1x3x1(
    private val isProductSelected: Boolean,
    private val index: Int,
    private val composeComponents: ComposeComponents,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val item: ProductConfig,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val itemsInlined: List<Any?>,
    private val composeBinding: ComposeBinding
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Pairs with the card background: white text on the primary colour, black on white.
        val textColor = if (isProductSelected) ColorSheet.WHITE else ColorSheet.BLACK
        // The clickable comes before the padding, so the padded area is part of the tap target as
        // well.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag is captured at composition; if this card was already selected, the
                    // handler leaves the set alone but still resets the onboarding data and logs
                    // the tap.
                    ProductSelectionChooseProduct(isProductSelected, onBoardingViewModel, index, item)
                        .invoke()
                }
                .padding(ComposeSpacing.cardSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When no bitmap comes back for the product's logo, the image is skipped and the
            // column starts with the title.
            composeBinding.getImageBitmap(onBoardingViewModel.productLogo(item.id))?.let { logo ->
                Image(bitmap = logo, contentDescription = item.title)
            }
            // The tag extends the card's formatted tag with "_title", so tests reach the title
            // through its card.
            composeComponents.StyledText(
                item.title,
                textAlign = TextAlign.Center,
                fontWeight = Weight.BOLD,
                style = Typography.HEADLINE,
                color = textColor,
                testTag = TestTagModifiers.formatTag("card%d", index) + "_title"
            )
            // An empty summary drops the whole line, and with it the safety link and its tag.
            if (item.summaryAndWarning.isNotEmpty()) {
                // This clickable is nested inside the column's, so a tap on the summary runs the
                // safety handler and not the product choice.
                composeComponents.StyledText(
                    item.summaryAndWarning,
                    Modifier
                        .padding(top = ComposeSpacing.itemSpacing())
                        .clickable {
                            ProductSelectionSafetyClick(onBoardingViewModel, item, baseUtilityProvider)
                                .invoke()
                        },
                    textAlign = TextAlign.Center,
                    fontWeight = Weight.NORMAL,
                    style = Typography.CAPTION1,
                    color = textColor,
                    testTag = TestTagModifiers.formatTag("card%d", index) + "_safety"
                )
            }
        }
    }
}

/** The note under the products (the scroll button's target); it counts itself in [itemCount]. */
internal class ProductSelectionScreenProductListScreenClosure1x4(
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeComponents: ComposeComponents,
    private val itemCount: AtomicInteger
) : @Composable (LazyItemScope) -> Unit {
    /**
     * Padded on all sides with section spacing, unlike the subtitle, which is padded only
     * vertically.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        composeComponents.StyledText(
            onBoardingViewModel.productListNote(),
            Modifier.padding(ComposeSpacing.sectionSpacing()),
            textAlign = TextAlign.Center,
            fontWeight = Weight.NORMAL,
            style = Typography.CAPTION1,
            color = ColorSheet.BLACK_64,
            testTag = "footer"
        )
        // Counted once per composition of the note, like the title and subtitle.
        itemCount.incrementAndGet()
    }
}
