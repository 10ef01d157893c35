/*
 * Renders a scrollable photo-tips screen inside a Scaffold. The list shows a header, an intro
 * text, a composite brand image, one row per tip from the view model, and a closing text. A
 * floating button logs an analytics event and animates the list to a later item. The button's
 * visibility and its scroll target both come from the same list state that the LazyColumn uses.
 * Each private composable draws text through composeComponents.textViewCompose and draws images
 * through loadImageFromAssets, and it skips any image for which that call returns null.
 */
package com.priveren.vc.ui.phototips

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.digh.ltshared.ui.phone.PhotoTips
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM
import com.priveren.vc.ui.compose.ComposeComponents

import kotlinx.coroutines.launch

/**
 * The view model's title and text fields are read with .value during composition, so changes to
 * them recompose the screen.
 */
@Composable
fun PhotoTipsScreen(
    photoTipsVM: PhotoTipsVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
) {
    // The LazyColumn and the floating button share this one remembered state, so the button can
    // react to the scroll position and also move the list.
    val listState = rememberLazyListState()
    // The scroll-down button is shown only while the list is at its top and more content follows
    val scrollToBottomIconVisibility by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every change
        // of the scroll offset.
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.canScrollForward
        }
    }
    // The scope is tied to this composition. animateScrollToItem is a suspend function, so it
    // needs a coroutine, and leaving the screen cancels any running animation.
    val dispatcher = rememberCoroutineScope()
    Scaffold(
        floatingActionButton = {
            if (scrollToBottomIconVisibility) {
                FloatingActionButton(
                    onClick = {
                        baseUtilityProvider.logAnalyticsEvent(ScreenType.SYMPTOMS_PHOTO_TIPS, EventType.TAP_SCROLL)
                        dispatcher.launch {
                            // Index 2 is the third list item, the brand image, because the header
                            // is item 0 and the intro text is item 1. After the scroll,
                            // firstVisibleItemIndex becomes 2, the derived condition turns false,
                            // and the button disappears.
                            listState.animateScrollToItem(index = 2)
                        }
                    },
                    modifier = Modifier.size(ComposeSpacing.fabSize()),
                    backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                    content = {
                        composeComponents.loadImageFromAssets(
                            filename = PhotoTips.Images.below_arrow_icon
                        )?.let {
                            // If the arrow asset fails to load, the button still shows, but as an
                            // empty coloured circle.
                            Icon(
                                bitmap = it,
                                contentDescription = null,
                                tint = composeBinding.toComposeColor(ColorSheet.WHITE)
                            )
                        }
                    }
                )
            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeSpacing.screenHorizontalPadding()),
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = paddingValues,
            state = listState
        ) {
            // The order of these items fixes the indices that the scroll button relies on, so
            // inserting an item above the image shifts its target.
            item {
                Header(header = photoTipsVM.title.value, composeComponents = composeComponents)
            }
            item {
                Description(desc = photoTipsVM.privacyTitle.value, composeComponents = composeComponents)
            }
            item {
                PebblesImage(
                    photoTipsVM = photoTipsVM,
                    composeComponents = composeComponents,
                    composeBinding = composeBinding
                )
            }
            // No key is passed, so rows are identified by position. An empty list removes this
            // section, and the closing text then sits at index 3.
            items(photoTipsVM.items) {
                PhotoTipsList(
                    photoTipsItem = it,
                    composeComponents = composeComponents,
                    composeBinding = composeBinding
                )
            }
            // The Row centres the closing text horizontally within the full width.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Description(
                        desc = photoTipsVM.privacyDescription.value,
                        composeComponents = composeComponents
                    )
                }
            }
        }
    }
}

/**
 * Draws the screen title as large, normal-weight black text.
 */
@Composable
private fun Header(header: String, composeComponents: ComposeComponents) {
    val currentHeader = header
    composeComponents.textViewCompose(
        text = currentHeader,
        weight = Weight.NORMAL,
        typography = Typography.TITLE1,
        color = ColorSheet.BLACK
    )
}

/**
 * Draws secondary text in light weight and muted colour. textAlign defaults to Center, and every
 * call shown here keeps that default.
 */
@Composable
private fun Description(
    desc: String,
    textAlign: TextAlign = TextAlign.Center,
    composeComponents: ComposeComponents
) {
    val currentDesc = desc
    composeComponents.textViewCompose(
        text = currentDesc,
        textAlign = textAlign,
        weight = Weight.LIGHT,
        typography = Typography.CALLOUT,
        color = ColorSheet.BLACK_64
    )
}

/**
 * Stacks up to three centred layers inside a square sized by pebblesSize: the brand image, a white
 * circle, and the camera icon on top.
 */
@Composable
private fun PebblesImage(
    photoTipsVM: PhotoTipsVM,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
) {
    Box(
        modifier = Modifier
            .width(ComposeSpacing.pebblesSize())
            .height(ComposeSpacing.pebblesSize()),
        contentAlignment = Alignment.Center
    ) {
        // When no brand is selected, the brand image is skipped and only the circle and icon are
        // drawn.
        photoTipsVM.getSelectedBrand()?.let { selectedBrand ->
            val painter = composeComponents.loadImageFromAssets(
                filename = PhotoTips.Images.pebbles(brand = selectedBrand)
            )
            painter?.let {
                Image(
                    bitmap = it,
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
        }
        // Sized to cameraIconSize, the same value the camera icon uses for its layer, so the
        // circle forms the icon's backdrop.
        composeComponents.circularView(
            shape = CircleShape,
            colorSheet = ColorSheet.WHITE,
            modifier = Modifier
                .width(ComposeSpacing.cameraIconSize())
                .height(ComposeSpacing.cameraIconSize()),
            iconModifier = Modifier
                .width(ComposeSpacing.cameraIconSize())
                .height(ComposeSpacing.cameraIconSize())
        )
        // Drawn after the circle so that the Box places the icon above it.
        val painter = composeComponents.loadImageFromAssets(filename = PhotoTips.Images.photoTipsCameraIcon)
        painter?.let {
            Icon(
                bitmap = it,
                contentDescription = null,
                tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            )
        }
    }
}

/**
 * Lays out one tip as a row: a tinted icon on the left and, beside it, a column with the title and
 * the description.
 */
@Composable
private fun PhotoTipsList(
    photoTipsItem: PhotoTips.Item,
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        composeComponents.loadImageFromAssets(
            filename = photoTipsItem.iconFilename
        )?.let { painter ->
            Icon(
                bitmap = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = ComposeSpacing.iconTopPadding())
                    .width(width = ComposeSpacing.iconSize())
                    .height(height = ComposeSpacing.iconSize()),
                tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
            )
        }
        // padding(horizontal = x) adds x on both sides, so this Spacer is 2x wide. For example, a
        // value of 8 gives a 16-wide gap between the icon and the text.
        Spacer(modifier = Modifier.padding(horizontal = ComposeSpacing.horizontalPadding()))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(title = photoTipsItem.title, composeComponents = composeComponents)
            Description(
                desc = photoTipsItem.desc,
                composeComponents = composeComponents
            )
            // Padding on all sides gives this Spacer a height of twice sectionSpacing, which
            // separates consecutive tips.
            Spacer(modifier = Modifier.padding(ComposeSpacing.sectionSpacing()))
        }
    }
}

/**
 * Draws a tip's title as bold body text in black.
 */
@Composable
private fun Title(title: String, composeComponents: ComposeComponents) {
    val currentTitle = title
    composeComponents.textViewCompose(
        text = currentTitle,
        weight = Weight.BOLD,
        typography = Typography.BODY,
        color = ColorSheet.BLACK
    )
}
