package com.priveren.vc.common.ui.compose.component

import androidx.compose.runtime.Composable

internal object ComposableSingletons {

  /**
   * Keeps a single shared empty lambda instead of making a new one at each call.
   */
  internal object InformationCardKt {
    // Empty composable content used by the information card
    val emptyContent: @Composable () -> Unit = {}
  }
}
