/*
 * Constraint block for the photo thumbnail frame. It takes the prompt text's spot, at the parent's
 * end and centred vertically, when a photo exists.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same end-pinned, vertically centred constraints as the object above.
 */
internal object AddPhotoFrameConstraints : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    with(scope) {
      end.linkTo(parent.end)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
