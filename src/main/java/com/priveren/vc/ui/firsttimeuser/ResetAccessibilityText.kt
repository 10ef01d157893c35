package com.priveren.vc.ui.firsttimeuser

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Resets what screen readers announce for this element to its own content: its descendants'
 * texts are merged into one announcement of this element, instead of each being read on its own.
 */
fun Modifier.resetAccessibilityText(): Modifier = this.semantics(mergeDescendants = true) {}
