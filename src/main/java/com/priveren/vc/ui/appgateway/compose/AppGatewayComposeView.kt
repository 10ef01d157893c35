/*
 * Builds the app gateway screen as a full-size, white, vertically scrolling list of three items.
 * The first is an info icon button, the second a horizontal carousel, and the third the gateway
 * buttons. Data and callbacks come in from the caller: the info tap goes to appGatewayVM.showInfo,
 * while onSummaryBannerIconClick and summaryBannerVM are passed through to the buttons item.
 */
package com.priveren.vc.ui.appgateway.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.compose.ComposeComponents
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * The opt-in is required because HorizontalPager, rememberPagerState and testTagsAsResourceId are
 * marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AppGatewayComposeView(
    appGatewayVM: AppGatewayVM,
    summaryBannerVM: SummaryBannerVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    onSummaryBannerIconClick: () -> Unit,
) {
    // Setting testTagsAsResourceId on the container exposes the "icon_tap" and "icon" test tags
    // below as resource ids to UI test tools.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = composeBinding.toComposeColor(ColorSheet.WHITE))
            .semantics {
                // Sets a boolean semantics flag on the list container
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
    ) {
        item {
            // When getIconBitmap returns null, the whole row is skipped and the first item renders
            // nothing, so no info button appears.
            composeBinding.getIconBitmap(
                stringResource(R.string.infoIcon),
                stringResource(R.string.module_global),
            )?.let { bitmap: ImageBitmap ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                    // The button carries its own test tag, separate from the icon's, so taps and
                    // the icon image can be located independently in tests.
                    IconButton(
                        onClick = { appGatewayVM.showInfo() },
                        modifier = TestTagModifiers.withTestTag(Modifier, "icon_tap"),
                    ) {
                        Icon(
                            bitmap = bitmap,
                            contentDescription = stringResource(R.string.accessibility_app_information),
                            modifier = TestTagModifiers.withTestTag(Modifier, "icon"),
                            tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                        )
                    }
                }
            }
        }

        item {
            // A null item list leaves the carousel out; otherwise there is one page per item, so
            // three items give pages 0, 1 and 2.
            appGatewayVM.getCarouselSliderItems()?.let { items ->
                HorizontalPager(state = rememberPagerState(pageCount = { items.size })) { index: Int ->
                    SliderItem(items[index], composeComponents)
                }
            }
        }

        // AppGatewayButtonsItem returns a function that is invoked with this item's LazyItemScope
        // as its receiver.
        item(
            content = { AppGatewayButtonsItem(
                composeBinding,
                appGatewayVM,
                composeComponents,
                onSummaryBannerIconClick,
                summaryBannerVM,
            ).invoke(this) },
        )
    }
}
