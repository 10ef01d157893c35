/*
 * Fills a lazy list for the photo tips screen from a PhotoTipsVM: an image, a header, one row per
 * tip, then a privacy title and centered description. Used as list content, invoke hands the scope
 * to LazyColumnContent, which adds entries in display order.
 */
package com.priveren.vc.ui.phototips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Implements the function type LazyListScope.() -> Unit, so an instance can be passed wherever
 * list content of that type is expected.
 */
class PhotoTipsScreenPhotoTipsScreenClosure2x1(
    private val photoTipsVM: PhotoTipsVM,
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val dirty: Int
): LazyListScope.() -> Unit {

    override fun invoke(lazyListScops: LazyListScope) {
        LazyColumnContent(lazyListScops)
    }

    fun LazyColumnContent(lazyColumn: LazyListScope) {
        lazyColumn.apply {

            item {
                showPebblesImage(photoTipsVM, composeComponents, composeBinding)
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingLarge()))
            }

            item {
                showHeader(photoTipsVM.title.value, composeComponents)
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingSmall()))
            }

            // One row per element of photoTipsVM.items; when it is empty, the surrounding items
            // still render.
            items(photoTipsVM.items) {
                showPhotoTipsList(it, composeComponents, composeBinding)
            }

            // The leading medium spacer separates the privacy block from the last tip row.
            item {
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingMedium()))
                showTitle(photoTipsVM.privacyTitle.value, composeComponents)
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingMedium()))
                showDescription(photoTipsVM.privacyDescription.value, TextAlign.Center, composeComponents)
                Spacer(modifier = Modifier.padding(ComposeSpacing.spacingLarge()))
            }
        }
    }
}
