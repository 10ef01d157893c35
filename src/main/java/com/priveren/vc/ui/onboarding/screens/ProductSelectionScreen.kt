/*
 * Renders the onboarding product picker as a scrollable list with a floating down-arrow button
 * over it. The products come from the onboarding view model, and nothing is drawn when that value
 * is null. One remembered LazyListState is shared by the list and the button. The button reads it
 * to set its fade and scrolls it when tapped. An AtomicInteger holding the product count is passed
 * to the header items, the trailing item and the button's scroll block. A tap launches the scroll
 * in a coroutine and logs a TAP_SCROLL event.
 */
package com.priveren.vc.ui.onboarding.screens

import android.annotation.SuppressLint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

@SuppressLint("ResourceType")
@Composable
fun ProductSelectionScreen(
    onBoardingViewModel: OnboardingActivityVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    baseUtilityProvider: BaseUtilityProvider
) {

    // Read on every recomposition. A null result skips the whole layout, while an empty list still
    // shows the fixed items and the button.
    val products = onBoardingViewModel.getProducts()
    // Remembered so the scroll position survives recomposition, and created here so the list and
    // the button see the same state.
    val listState = rememberLazyListState()

    // A new counter is built on each recomposition, starting at the product count, for example 3
    // for three products.
    products?.let { productList ->
        val itemCount = AtomicInteger(productList.size)
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxHeight()
                    .background(color = Color.White)
                    .align(Alignment.Center)
            ) {
                ProductListScreen(
                    onBoardingViewModel,
                    composeBinding,
                    composeComponents,
                    baseUtilityProvider,
                    listState,
                    productList,
                    itemCount
                )
            }
            // Placed after the Column so it is drawn on top. The Box's own scope is passed so the
            // button can align to the bottom centre of this Box.
            FloatingActionButtonView(onBoardingViewModel, composeBinding, this, listState, itemCount)
        }

    }
}

@Composable
private fun ProductListScreen(
    onBoardingViewModel : OnboardingActivityVM,
     composeBinding: ComposeBinding,
     composeComponents: ComposeComponents,
     baseUtilityProvider: BaseUtilityProvider,
    lazyListState: LazyListState,
    items: List<ProductConfig>,
    itemCount: AtomicInteger
)  {
    // Item order sets the indexes the fade logic relies on: index 0 and 1 are the two fixed items,
    // then the products, then the spacer and one trailing item. With N products, the total is N +
    // 4.
    LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        item { ProductSelectionScreenProductListScreenClosure1x1(composeComponents, onBoardingViewModel, itemCount).invoke(this) }
        item { ProductSelectionScreenProductListScreenClosure1x2(onBoardingViewModel, composeComponents, itemCount).invoke(this) }
        // The arguments are count, key and contentType. A null key means items are identified by
        // position, and the contentType comes from the product list.
        items(
            items.size,
            null,
            ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x2(items),
        ) { index ->
            ProductSelectionScreenProductListScreenInvokeInlinedItemsIndexedDefaultClosure1x3(
                items,
                onBoardingViewModel,
                composeBinding,
                composeComponents,
                baseUtilityProvider,
                items
            ).invoke(this, index)
        }

        item {
            // Keeps a gap between the last product and the trailing item.
            Spacer(modifier = Modifier.height(16.dp))
        }

        item { ProductSelectionScreenProductListScreenClosure1x4(onBoardingViewModel, composeComponents, itemCount).invoke(this) }
    }
}

/**
 * Builds the bottom-centre scroll button, whose alpha is derived from the shared list state.
 */
@Composable
private fun FloatingActionButtonView(onBoardingViewModel: OnboardingActivityVM, composeBinding: ComposeBinding, scope: BoxScope, lazyListState: LazyListState, itemCount: AtomicInteger) {
    // Tied to this composition, so a scroll launched from the click is cancelled if the button
    // leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // Fully visible at the top, fades out while the second item scrolls, hidden once the last item shows
    val fabAlphaValue by remember {
        // Re-evaluated only when the scroll values it reads change, and it triggers recomposition
        // only when the resulting alpha differs.
        derivedStateOf {
            when {
                // Checked first, so a list short enough to show its last item at once hides the
                // button even while index 0 is at the top.
                lazyListState.isLastItemVisible() -> 0f
                lazyListState.firstVisibleItemIndex == 0 -> 1f
                lazyListState.firstVisibleItemIndex == 1 -> {
                    // When no layout information is available yet, the button stays fully visible.
                    if (lazyListState.layoutInfo.visibleItemsInfo.isNotEmpty()) {
                        // The height comes from the last visible item, not from the partly
                        // scrolled item at index 1.
                        val lastHeight = lazyListState.layoutInfo.visibleItemsInfo.last().size
                        with(lazyListState) {
                            (firstVisibleItemScrollOffset + lastHeight) / (lastHeight.toFloat() * firstVisibleItemScrollOffset)
                        }
                    } else 1f
                }
                else -> 0f
            }
        }
    }
    Box(
        modifier = scope
            .run {
                // run gives access to BoxScope.align, which only exists inside a Box scope.
                Modifier
                    .align(Alignment.BottomCenter)
            }
            .alpha(fabAlphaValue)
            .padding(CoreUITheme.spacing.fabPadding)
    ) {
        // The scroll target is worked out by ProductSelectionFabScroll from the shared list state
        // and the counter. The log call passes an empty second argument.
        FloatingActionButton(onClick = {
                coroutineScope.launch(block = ProductSelectionFabScroll(lazyListState, itemCount))
                onBoardingViewModel.logEvent(EventType.TAP_SCROLL.value, "")
            },
            modifier = Modifier
                .size(CoreUITheme.spacing.fabSize)
                .testTag("button_downChevron")
                .border(
                    BorderStroke(ComposeSpacing.borderWidth, composeBinding.getColor(ColorSheet.WHITE)),
                    CircleShape
                ),
            shape = CircleShape,
            backgroundColor = composeBinding.getColor(ColorSheet.GENERIC_DEFAULT),
            elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = CoreUITheme.spacing.fabElevation
            ),
            content = {
                composeBinding.getImageBitmap(stringResource(R.string.downArrowFaqIcon))?.let { icon ->
                    Icon(
                        icon,
                        contentDescription = stringResource(R.string.accessibility_scroll_to_bottom),
                        tint = composeBinding.getColor(ColorSheet.WHITE)
                    )
                }
            })
    }
}

/**
 * Returns false when nothing is laid out, because lastOrNull then gives null.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // For example, with 3 products the list holds 7 items, so this is true once the item at index
    // 6 is among the visible items.
    return lastVisibleItem != null && lastVisibleItem.index == layoutInfo.totalItemsCount - 1
}
