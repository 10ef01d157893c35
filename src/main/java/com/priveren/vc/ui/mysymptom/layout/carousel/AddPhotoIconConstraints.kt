/*
 * Constraint block for the camera icon at the card's start edge, centred vertically. The label's
 * constraint block is given this icon's reference.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins its item to the parent's start edge and centres it vertically.
 */
internal object AddPhotoIconConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
