/*
 * Lays out the what's-new screen in one scrolling column built from the activity. The shared
 * compose components draw the close icon. The activity's own composables draw the pebbles image,
 * the header and the feature list, reading them from its view model.
 */
package com.priveren.vc.ui.whatsnew

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * The what's-new screen: the close icon (which finishes with a close event), the brand pebbles
 * image, the title and the list of new features of this version.
 */
@Composable
internal fun WhatsNewContent(activity: WhatsNewActivity) {
    // verticalScroll comes before padding, so the padding scrolls with the content.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(ComposeSpacing.contentPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // A new click handler is created on each composition. It holds only the activity, so each
        // instance does the same thing.
        activity.composeComponents.crossIcon(
            context = activity,
            onClick = WhatsNewCloseClick(activity)
        )
        // Only the image is centred; the close icon, the header and the list stay start-aligned.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            activity.PebblesImage()
        }
        // title.value is read during composition, so the header shows whatever the title holds
        // when the screen recomposes.
        activity.Header(header = activity.viewModel.title.value)
        activity.WhatsNewList(whatsNewList = activity.viewModel.getItems())
    }
}
