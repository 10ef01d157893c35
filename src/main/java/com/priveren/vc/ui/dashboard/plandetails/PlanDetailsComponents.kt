package com.priveren.vc.ui.dashboard.plandetails

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.extensions.toSpannedHtml
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The HTML [text] shown in a web view on a transparent background, read out as [contentDescription].
 */
@Composable
fun ComposeComponents.webViewText(text: String, contentDescription: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                setBackgroundColor(Color.TRANSPARENT)
                this.contentDescription = contentDescription
            }
        },
        modifier = modifier,
        update = { it.loadDataWithBaseURL(null, text, "text/html", "utf-8", null) }
    )
}

/**
 * The screen's message (HTML, shown as its text): a body text with the screen's edge spacing around it.
 */
@Composable
fun ComposeComponents.messageView(modifier: Modifier = Modifier, message: String) {
    textViewCompose(
        text = message.toSpannedHtml().toString(),
        modifier = modifier.padding(ComposeSpacing.edgeSpacing()),
        weight = Weight.NORMAL,
        typography = Typography.BODY,
        color = ColorSheet.BLACK
    )
}
