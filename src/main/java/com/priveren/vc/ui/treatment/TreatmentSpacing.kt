package com.priveren.vc.ui.treatment

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.priveren.vc.common.ui.compose.ComposeSpacing

/** Top inset of a treatment option row's texts. */
val ComposeSpacing.Companion.itemTop: Dp get() = 16.dp

/** Bottom inset of a treatment option row's texts. */
val ComposeSpacing.Companion.itemBottom: Dp get() = 16.dp

/** Width the one-line subtitle of a treatment option is cut to, leaving room for the arrow. */
val ComposeSpacing.Companion.subtitleWidth: Dp get() = 260.dp
