/*
 * Lays out a bullet mark beside a column of caller content, both aligned to the top, so the bullet
 * sits level with the content's first line.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.priveren.vc.common.ui.compose.ComposeSpacing

/**
 * A bullet-point row: a bullet mark (not read out by screen readers) followed by [content].
 */
@Composable
fun BulletPointText(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // The end padding of iconTextSpacing is what separates the bullet from the content.
        Text(
            text = "\u2022",
            modifier = Modifier
                .padding(end = ComposeSpacing.iconTextSpacing)
                .clearAndSetSemantics {}
        )
        // Wrapping content in a column stacks several composables vertically, all indented past
        // the bullet.
        Column {
            content()
        }
    }
}
